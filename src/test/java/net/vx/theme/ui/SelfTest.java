/*
 * Covers the My themes screen in two ways. A full flow from Home buys a theme through WXAPIHelper,
 * opens the screen, and uses the bought theme while the su command is pointed at /bin/false. A
 * lifecycle check then watches the static reference Self.get returns. The wxtheme.su system
 * property is read once into SU and written back after each test, because one test replaces it.
 */
package net.vx.theme.ui;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static net.vx.theme.ui.ThemeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import net.vx.theme.R;
import net.vx.theme.TestServer;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.ui.dialog.RootTips;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SelfTest {

	/**
	 * Captured when the class loads, before any test changes the property.
	 */
	static final String SU = System.getProperty("wxtheme.su");

	@After
	public void rootBack() {
		System.setProperty("wxtheme.su", SU);
	}

	/** My themes: the bought ones in the first tab; using one on a phone without root shows RootTips. */
	@Test
	public void boughtThemeUsedWithoutRootShowsRootTips() {
		Home home = start();
		install("com.tencent.mm", "6.3.15");
		TestServer.Reply bought = new TestServer.Reply();
		WXAPIHelper.get().buyTheme("6", bought); // Paper, 10 coins: what the sign-up gave
		assertEquals("success", bought.await().kind);
		home.findViewById(R.id.home_self).performClick();
		Self self = next(Self.class);
		ViewGroup tabs = (ViewGroup) ((ViewGroup) self.findViewById(R.id.tbp)).getChildAt(0);
		assertEquals(string(R.string.self_downloaded), ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals(string(R.string.self_uploaded), ((TextView) tabs.getChildAt(1)).getText().toString());
		// The list view is looked up again on every poll, because it can still be null when the
		// tab first shows.
		await(() -> list(self) != null && list(self).getAdapter().getCount() == 1);
		ListView list = list(self);

		// /bin/false always exits with failure, so any command run through this property fails.
		System.setProperty("wxtheme.su", "/bin/false");
		list.getAdapter().getView(0, null, list).findViewById(R.id.rootLeft).performClick();
		// Confirms the dialog that the row's rootLeft button opened.
		tap(BUTTON_POSITIVE);
		await(() -> ShadowDialog.getLatestDialog() instanceof RootTips);
		RootTips tips = (RootTips) ShadowDialog.getLatestDialog();
		// The tips dialog holds a single entry under view18, and its button6 opens the root_url
		// online value in MyWebView.
		assertEquals(1, ((ViewGroup) tips.findViewById(R.id.view18)).getChildCount());
		tips.findViewById(R.id.button6).performClick();
		assertEquals(OnlineParamsManager.get().getOpVal("root_url"), started(MyWebView.class.getName()).getStringExtra("url"));
	}

	/** A closed My themes screen is not kept for the DIY pages. */
	@Test
	public void closedScreenIsReleased() {
		ActivityController<Self> self = Robolectric.buildActivity(Self.class).setup();
		// Self.get returns the live instance while the screen exists and null once it is
		// destroyed.
		assertEquals(self.get(), Self.get());
		self.pause().stop().destroy();
		assertNull(Self.get());
	}
}
