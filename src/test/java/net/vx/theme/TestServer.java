package net.vx.theme;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;

import net.vx.theme.common.C;
import net.vx.theme.common.Env;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.ui.Home;
import net.vx.theme.ui.Splash;

import backend.Backend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Test support: the backend stand-in (stubs/server) started once per JVM, and waiting for replies,
 * which Volley delivers on the (paused) main looper.
 */
public final class TestServer {

	public static final long TIMEOUT_MS = 10000;

	private TestServer() {
	}

	/**
	 * Starts the stand-in on a free port the first time in this JVM and points C.WXTHEME_HOST at
	 * it; returns its base URL (ending in '/'). Call it once the app exists (in @Before or a test).
	 */
	public static String useBackend() {
		String url = System.getProperty("wxtheme.backend");
		if (url == null) {
			try {
				url = Backend.start(0);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			System.setProperty("wxtheme.backend", url);
		}
		C.WXTHEME_HOST = url;
		return url;
	}

	/** A base URL on this machine where nothing listens, for "server down" cases. */
	public static String deadHost() {
		try (ServerSocket socket = new ServerSocket(0)) {
			return "http://localhost:" + socket.getLocalPort() + "/";
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A phone with its SD card in: mounts external storage and lets Env, which the app created
	 * while it was still "removed", see it (Env.hasSDCard gates the JSON cache and temp files).
	 */
	public static void mountSdCard() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		try {
			Field field = Env.class.getDeclaredField("hasSDCard");
			field.setAccessible(true);
			field.setBoolean(Env.get(), true);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Starts the app as a phone does: Splash (which loads the online params), then the Home it
	 * starts, which signs up on a first run. Returns Home once the online params and the account
	 * are there.
	 */
	public static Home startHome() {
		useBackend();
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		await(() -> OnlineParamsManager.get().getSplash() != null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Intent intent = shadowOf(splash).getNextStartedActivity();
		Home home = Robolectric.buildActivity(Home.class, intent).setup().get();
		await(() -> Env.get().isSignup());
		return home;
	}

	public interface Condition {
		boolean holds() throws Exception;
	}

	/**
	 * Runs the main looper's due tasks until the condition holds; fails after about TIMEOUT_MS
	 * (counted in real sleeps, not in the looper's clock).
	 */
	public static void await(Condition condition) {
		try {
			for (long waited = 0;; waited += 10) {
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.holds())
					return;
				if (waited > TIMEOUT_MS)
					throw new AssertionError("condition not met in " + TIMEOUT_MS + " ms");
				Thread.sleep(10);
			}
		} catch (AssertionError | RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Runs the main looper for ms in 10 ms frames, its clock moving with it: the pull bars'
	 * animation reposts itself at once, which idle() would run for ever, and Volley's ImageLoader
	 * hands its images on 100 ms later.
	 */
	public static void frames(int ms) {
		ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
		for (int t = 0; t < ms; t += 10) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(10));
			for (int i = 0; i < 50 && !looper.isIdle(); i++)
				looper.runOneTask();
		}
	}

	/** await, with the main looper's clock running (frames). */
	public static void awaitRunning(Condition condition) {
		try {
			for (long waited = 0; !condition.holds(); waited += 10) {
				if (waited > TIMEOUT_MS)
					throw new AssertionError("condition not met in " + TIMEOUT_MS + " ms");
				frames(10);
				Thread.sleep(10);
			}
		} catch (AssertionError | RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Records the first callback an OnResponseListener gets. */
	public static class Reply implements WXAPIHelper.OnResponseListener {
		/** "success", "error" or "cache"; null until a callback. */
		public String kind;
		public String body;

		void set(String kind, String body) {
			if (this.kind == null) {
				this.kind = kind;
				this.body = body;
			}
		}

		@Override
		public void onSuccess(String result) {
			set("success", result);
		}

		@Override
		public void onError(String result) {
			set("error", result);
		}

		@Override
		public void onCache(String result) {
			set("cache", result);
		}

		/** Waits for the callback and returns this. */
		public Reply await() {
			TestServer.await(() -> kind != null);
			return this;
		}
	}
}
