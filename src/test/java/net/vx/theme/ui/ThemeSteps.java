package net.vx.theme.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.TestServer;
import net.vx.theme.common.Env;
import net.vx.theme.manager.FileManager;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.newui.fragment.adapter.DiscoverAdapter;
import net.vx.theme.newui.fragment.adapter.DiscoverHolder;
import net.vx.theme.utils.TaskCC;
import net.vx.theme.wxapi.WXEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test support for the theme screens: the app started as a phone starts it, screens started with
 * the intents the program gave, a fake messenger package, and the messenger's answer delivered to
 * WXEntryActivity.
 */
final class ThemeSteps {

	private ThemeSteps() {
	}

	/** Runs what is due on the main looper (a bounded step: the pull bars' animation never idles). */
	static void idle() {
		TestServer.frames(10);
	}

	static void await(TestServer.Condition condition) {
		TestServer.awaitRunning(condition);
	}

	/**
	 * A phone that starts the app for the first time: the singletons that hold a former test's
	 * account or folders (all tests of a class share the JVM) are dropped, the SD card is in.
	 */
	static void freshPhone() {
		try {
			for (Class<?> c : new Class<?>[] { Env.class, FileManager.class, TaskCC.class })
				for (Field f : c.getDeclaredFields())
					if (f.getType() == c && Modifier.isStatic(f.getModifiers())) {
						f.setAccessible(true);
						f.set(null, null);
					}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		Env.get().init(App.getApp());
		TestServer.mountSdCard();
		TestServer.useBackend();
	}

	/** Splash (with this intent) until its delay is over, after the online params have arrived. */
	static Splash splash(Intent intent) {
		freshPhone();
		Splash splash = Robolectric.buildActivity(Splash.class, intent.setClass(App.getApp(), Splash.class)).setup().get();
		await(() -> OnlineParamsManager.get().getDownLoadInfo() != null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return splash;
	}

	/** The program's start: Splash, then Home signed up and showing the theme list. */
	static Home start() {
		splash(new Intent(Intent.ACTION_MAIN));
		Home home = next(Home.class);
		await(() -> list(home) != null && list(home).getAdapter().getCount() > 0);
		return home;
	}

	/** Taps the cover of the index-th theme of a list of theme pairs and opens the detail it starts. */
	static ThemeInfo openTheme(Activity activity, int index) {
		ListView list = list(activity);
		View row = list.getAdapter().getView(index / 2, null, list);
		row.findViewById(index % 2 == 0 ? R.id.uwx_main_grid_item_left : R.id.uwx_main_grid_item_right)
				.findViewById(R.id.uwx_main_grid_item).performClick();
		return loaded(next(ThemeInfo.class));
	}

	/** Waits for getThemeInfo's answer (it sets the like button up). */
	static ThemeInfo loaded(ThemeInfo info) {
		await(() -> info.isLike || info.iv_like.hasOnClickListeners());
		return info;
	}

	/** Taps the index-th tile of Discover's grid. */
	static void tapTile(Discover discover, int index) {
		RecyclerView grid = (RecyclerView) discover.findViewById(R.id.fragment_discover_listview);
		DiscoverAdapter adapter = (DiscoverAdapter) grid.getAdapter();
		DiscoverHolder tile = adapter.onCreateViewHolder(grid, 0);
		adapter.onBindViewHolder(tile, index);
		tile.iv_img.performClick();
		idle();
	}

	static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.actual_listview1);
	}

	/** The activity the program started last of that class (others started since are skipped), set up. */
	static <T extends Activity> T next(Class<T> cls) {
		return Robolectric.buildActivity(cls, started(cls.getName())).setup().get();
	}

	/** The next started intent to that class or package (others skipped); fails if none. */
	static Intent started(String classOrPackage) {
		idle();
		for (Intent i; (i = shadowOf(App.getApp()).getNextStartedActivity()) != null;) {
			if (i.getComponent() != null ? i.getComponent().getClassName().equals(classOrPackage)
					: classOrPackage.equals(i.getPackage()) || classOrPackage.equals(i.getAction()))
				return i;
		}
		throw new AssertionError("nothing started: " + classOrPackage);
	}

	/** Waits until the messenger got a request (through the SDK stand-in) and returns it. */
	static Intent messengerRequest() {
		Intent[] found = new Intent[1];
		await(() -> (found[0] = shadowOf(App.getApp()).getNextStartedActivity()) != null
				&& "com.tencent.mm".equals(found[0].getPackage()));
		return found[0];
	}

	/** The messenger's answer to a share, as it sends it: an Intent to the app's WXEntryActivity. */
	static void messengerAnswers(int errCode) {
		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		resp.errCode = errCode;
		Bundle b = new Bundle();
		resp.toBundle(b);
		Robolectric.buildActivity(WXEntryActivity.class, new Intent(App.getApp(), WXEntryActivity.class).putExtras(b)).setup();
		idle();
	}

	/** An installed app (the messenger is com.tencent.mm), with its own data folder. */
	static PackageInfo install(String pkg, String versionName) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.versionName = versionName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists(pkg).toString();
		shadowOf(App.getApp().getPackageManager()).installPackage(info);
		return info;
	}

	static AlertDialog alert() {
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotNull(d);
		return d;
	}

	/** Taps a button of the latest dialog (AlertDialog.BUTTON_POSITIVE, ...). */
	static void tap(int button) {
		alert().getButton(button).performClick();
		idle();
	}

	/** Title and message of the latest dialog, once one showing holds that text. */
	static AlertDialog awaitDialog(String part) {
		await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && alert().isShowing()
				&& dialogText().contains(part));
		return alert();
	}

	static String dialogText() {
		ShadowAlertDialog d = shadowOf(alert());
		return d.getTitle() + "|" + d.getMessage();
	}

	static String string(int id, Object... args) {
		return App.getApp().getString(id, args);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void assertShowing(boolean showing, Dialog dialog) {
		assertEquals(showing, dialog != null && dialog.isShowing());
	}
}
