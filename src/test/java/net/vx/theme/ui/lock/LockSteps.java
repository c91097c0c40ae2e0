package net.vx.theme.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.Collections;

import com.sytetec.widget.locuspsw.Finger;
import com.sytetec.widget.locuspsw.LocusPassword;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.TestServer;
import net.vx.theme.ui.Discover;
import net.vx.theme.ui.Home;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Test support for the lock screens: a signed-up account (the lock's settings live in the
 * account's database), screens started with the callers' intents, patterns drawn on a screen's pad.
 */
final class LockSteps {

	private LockSteps() {
	}

	/** The app's start with the SD card in (the wallpaper folder): Splash, then Home, signed up. */
	static Home startApp() {
		TestServer.mountSdCard();
		return TestServer.startHome();
	}

	/** Home, Discover, the lock tile (the second built-in one): the screen it opens. */
	static Intent lockTile(Home home) {
		home.findViewById(R.id.home_discover).performClick();
		Discover discover = start(Discover.class, next(home));
		RecyclerView grid = (RecyclerView) discover.findViewById(R.id.fragment_discover_listview);
		grid.getChildAt(1).findViewById(R.id.iv_img).performClick();
		return next(discover);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the screen with the intent its caller sent, resumed and laid out. */
	static <T extends Activity> T start(Class<T> cls, Intent intent) {
		assertNotNull(cls.getSimpleName() + " not started", intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return activity;
	}

	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	static void draw(Activity activity, String pattern) {
		Finger.draw((LocusPassword) activity.findViewById(R.id.mLocusPassword), pattern);
		idle();
	}

	/** The next start of that activity since the last call (other starts skipped), or null. */
	static Intent started(Class<?> activity) {
		for (Intent i; (i = shadowOf(App.getApp()).getNextStartedActivity()) != null;)
			if (i.getComponent() != null && i.getComponent().getClassName().equals(activity.getName()))
				return i;
		return null;
	}

	/** Puts the package's app in front (as the running tasks show it) and lets a second pass. */
	static void front(String pkg) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(pkg, pkg + ".Main");
		ActivityManager am = (ActivityManager) App.getApp().getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setTasks(Collections.singletonList(task));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** The next start of that service since the last call (other services skipped), or null. */
	static Intent startedService(Class<?> service) {
		for (Intent i; (i = shadowOf(App.getApp()).getNextStartedService()) != null;)
			if (i.getComponent().getClassName().equals(service.getName()))
				return i;
		return null;
	}

	/** The pad's tip line. */
	static String tip(Activity activity) {
		return ((TextView) activity.findViewById(R.id.tv_menu_title)).getText().toString();
	}

	/**
	 * Sets the lock the user's way: the lock tile, the pattern twice on LocusSet, the answer to the first question
	 * on SecuritySet, then item `mode` of the mode dialog. Returns SecuritySet (LockHome is next).
	 */
	static SecuritySet setLock(Home home, String pattern, String answer, int mode) {
		LocusSet set = start(LocusSet.class, lockTile(home));
		draw(set, pattern);
		draw(set, pattern);
		SecuritySet security = start(SecuritySet.class, next(set));
		((EditText) security.findViewById(R.id.et_security_answer)).setText(answer);
		security.findViewById(R.id.btn_security_save).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(mode);
		idle();
		return security;
	}
}
