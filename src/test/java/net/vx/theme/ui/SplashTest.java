package net.vx.theme.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.concurrent.TimeUnit;

import net.vx.theme.App;
import net.vx.theme.TestServer;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.newui.MissionActivity;
import net.vx.theme.service.ThemeService;
import net.vx.theme.ui.lock.LockHome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start path: App, then Splash (online params, splash ad, deep links), then Home. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	/**
	 * The backend base address from useBackend; the splash image address is built under it.
	 */
	String host;

	@Before
	public void setUp() {
		host = TestServer.useBackend();
		// a first start: nothing synced yet (the singletons outlive a test method)
		OnlineParamsManager.get().setOpSyncTime(0);
		OnlineParamsManager.get().setOpVal("splash", "");
	}

	static void idle(int seconds) {
		// idleFor runs every main-looper task due within the given time, so delayed ticks fire
		// without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
	}

	static String started(Splash splash) {
		Intent next = shadowOf(splash).getNextStartedActivity();
		// Each call consumes one recorded start, so a second call returns null unless another
		// start happened in between.
		return next == null ? null : next.getComponent().getClassName();
	}

	static Splash start(Intent intent) {
		// setClass keeps the given intent's action and data while aiming it at Splash.
		return Robolectric.buildActivity(Splash.class, intent.setClass(App.getApp(), Splash.class)).setup().get();
	}

	@Test
	public void appThenSplashThenHome() {
		// App.onCreate ran to its last step (ThemeService) with the image loader set up.
		assertEquals(ThemeService.class.getName(),
				shadowOf(App.getApp()).getNextStartedService().getComponent().getClassName());
		assertTrue(ImageLoader.getInstance().isInited());

		Splash splash = start(new Intent(Intent.ACTION_MAIN));
		// With no stored splash, the countdown starts from 1.
		assertEquals("1", splash.countDown.getText().toString());
		// Splash asked for the online params; the reply is stored.
		TestServer.await(() -> OnlineParamsManager.get().getSplash() != null);
		// Home is not started before the countdown ends, even after the params arrived.
		assertNull(started(splash));
		idle(1);
		// One idle second ends the countdown, which starts Home and finishes the splash.
		assertEquals(Home.class.getName(), started(splash));
		assertTrue(splash.isFinishing());

		// The next start shows the stored splash image.
		Splash next = start(new Intent(Intent.ACTION_MAIN));
		// The splash view's tag holds the image address from the params the first start stored.
		assertEquals(host + "page/splash_ad", next.splash.getTag());
		TestServer.await(() -> next.splash.getDrawable() != null);
	}

	@Test
	public void aSecondResumeStartsHomeOnce() {
		ActivityController<Splash> c = Robolectric.buildActivity(Splash.class).setup();
		// The second resume must not schedule a second hand-off: after three seconds exactly one
		// Home start is recorded.
		c.pause().resume();
		idle(3);
		assertEquals(Home.class.getName(), started(c.get()));
		assertNull(started(c.get()));
	}

	@Test
	public void tappingTheAdOpensItOnHomeOnce() {
		String ad = host + "page/splash_ad";
		// A stored splash with a 3 second delay, so the countdown shows 3 and then 2 after one
		// idle second.
		OnlineParamsManager.get().setOpVal("splash", "{\"url\":\"" + ad + "\",\"delay\":3}");
		Splash splash = start(new Intent(Intent.ACTION_MAIN));
		assertEquals("3", splash.countDown.getText().toString());
		idle(1);
		assertEquals("2", splash.countDown.getText().toString());

		splash.splash.performClick();
		Intent home = shadowOf(splash).getNextStartedActivity();
		assertEquals(Home.class.getName(), home.getComponent().getClassName());
		// The tap starts Home at once with the ad address as its url extra, and the countdown
		// starts nothing more after that.
		assertEquals(ad, home.getStringExtra("url"));
		idle(5);
		assertNull(started(splash));

		// Home, built from that intent, passes the url on to MyWebView.
		Home h = Robolectric.buildActivity(Home.class, home).setup().get();
		Intent web = shadowOf(h).getNextStartedActivity();
		assertEquals(MyWebView.class.getName(), web.getComponent().getClassName());
		assertEquals(ad, web.getStringExtra("url"));
	}

	@Test
	public void deepLinksOpenTheirScreens() {
		// Each link is paired with the screen it should open; an unknown host falls back to Home.
		Object[][] links = { { "wxtheme://theme/7", ThemeInfo.class }, { "wxtheme://home", Home.class },
				{ "wxtheme://vip", Vip.class }, { "wxtheme://money", MissionActivity.class },
				{ "wxtheme://locus", LockHome.class }, { "wxtheme://nowhere", Home.class } };
		for (Object[] link : links) {
			Splash splash = start(new Intent(Intent.ACTION_VIEW, Uri.parse((String) link[0])));
			idle(5);
			Intent next = shadowOf(splash).getNextStartedActivity();
			assertNotNull((String) link[0], next);
			assertEquals((String) link[0], ((Class<?>) link[1]).getName(), next.getComponent().getClassName());
			// Only the theme link carries its number, 7, as the themeId extra.
			if (link[1] == ThemeInfo.class)
				assertEquals("7", next.getStringExtra("themeId"));
			// Exactly one screen is started per link.
			assertNull((String) link[0], started(splash));
		}
	}
}
