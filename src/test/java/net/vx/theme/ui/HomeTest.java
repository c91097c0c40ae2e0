package net.vx.theme.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sytetec.widget.simplepullview.SimplePullView;

import java.io.File;

import net.vx.theme.R;
import net.vx.theme.TestServer;
import net.vx.theme.common.C;
import net.vx.theme.common.Env;
import net.vx.theme.common.MD5;
import net.vx.theme.manager.FileManager;
import net.vx.theme.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Home: the first sign-up, the theme list with pull to refresh and load more, the ways in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	static ListView list(Home home) {
		return (ListView) home.findViewById(R.id.actual_listview1);
	}

	/** A finger drag over the view from y0 to y1, in small steps. */
	static void drag(View v, float y0, float y1) {
		long t = SystemClock.uptimeMillis();
		float x = v.getWidth() / 2f;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
		for (int i = 1; i <= 20; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 20, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y1, 0));
		TestServer.frames(1000);
	}

	@Test
	public void firstRunSignsUpAndTheNextStartKeepsTheAccount() {
		TestServer.useBackend();
		Env.get().logout();
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		TestServer.await(() -> Env.get().isSignup() && list(home).getCount() > 0);
		Env env = Env.get();
		String id = env.getUserId(), username = env.getUsername();
		assertFalse(env.getToken().isEmpty() || env.getRand().isEmpty() || username.isEmpty());
		assertEquals(0, env.getBalance());
		assertEquals(10, env.getCouponBalance());
		assertEquals(0, env.getVip());
		// UserManager.setUser opened the account's own database.
		assertEquals(MD5.md5(username), UserManager.get().getUser());
		assertTrue(new File(FileManager.get().getAppInfoFolder() + username, "wxtheme.db").isFile());

		ActivityController<Home> next = Robolectric.buildActivity(Home.class).setup();
		TestServer.await(() -> list(next.get()).getCount() > 0);
		assertEquals(id, Env.get().getUserId());
		// re-made by the system (its list fragment too), it shows the list again
		next.recreate();
		TestServer.await(() -> list(next.get()).getCount() > 0);
	}

	@Test
	public void listRefreshesLoadsMoreAndOpensTheWaysIn() throws Exception {
		// Offline: the list stays empty, and a pull's refresh bar closes again when it fails.
		C.WXTHEME_HOST = TestServer.deadHost();
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		TestServer.awaitRunning(() -> home.findViewById(R.id.listview) != null);
		SimplePullView pull = (SimplePullView) home.findViewById(R.id.listview);
		drag(pull, 50, 350);

		TestServer.awaitRunning(() -> pull.getChildAt(0).getTop() == -SimplePullView.MAX_LENGHT);
		assertEquals(0, list(home).getCount());

		// Back online: pulling down loads the first page (8 themes, two a row).
		TestServer.useBackend();
		drag(pull, 50, 350);
		TestServer.awaitRunning(() -> list(home).getCount() == 4);
		View first = list(home).getChildAt(0);
		assertEquals("Orange Cat", ((TextView) first.findViewById(R.id.uwx_main_grid_item_title)).getText().toString());
		assertEquals(View.VISIBLE, pull.getChildAt(2).getVisibility());

		// Once the refresh bar is closed, a tap on a theme, through the pull view, opens it.
		TestServer.awaitRunning(() -> pull.getChildAt(0).getTop() == -SimplePullView.MAX_LENGHT);
		long t = SystemClock.uptimeMillis();
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pull.getWidth() / 4f, 100, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, pull.getWidth() / 4f, 100, 0));
		TestServer.frames(100);
		assertEquals(ThemeInfo.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		// At the end of the list, pulling up asks for page 2, which is empty: no more to load.
		list(home).setSelection(3);
		TestServer.frames(1000);
		drag(pull, 350, 50);
		TestServer.awaitRunning(() -> pull.getChildAt(2).getVisibility() == View.GONE);
		assertEquals(4, list(home).getCount());

		int[] ways = { R.id.home_discover, R.id.home_self, R.id.home_vip, R.id.home_setting };
		Class<?>[] screens = { Discover.class, Self.class, Vip.class, Setting.class };
		for (int i = 0; i < ways.length; i++) {
			home.findViewById(ways[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
