/*
 * Drives the Mine screen after the app has started, with storage mounted, a 2048-byte file in the
 * theme folder and debug_link pointing at the current host. rowsWork checks the screens and pages
 * the rows open, the recommended apps and the clearing of the cache. The bind test tries the
 * chooser's three ways: QQ, the messenger and phone. For the messenger it covers a cancel, a
 * sign-in that OAuthServer serves as a proxy, and a failure with the host unreachable; logout
 * follows and makes a new account. messengerAnswers delivers sign-in replies as an intent to
 * WXEntryActivity.
 */
package net.vx.theme.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.io.File;
import java.nio.file.Files;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.TestServer;
import net.vx.theme.common.C;
import net.vx.theme.common.Env;
import net.vx.theme.manager.FileManager;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.wxapi.WXEntryActivity;

import oauthserver.OAuthServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older "me" screen: nothing starts it, so the tests start it once the app is up. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the sign-in server stand-in speaks TLS through the JDK's own provider
public class MineTest {

	Mine mine;

	@Before
	public void setUp() throws Exception {
		TestServer.mountSdCard();
		TestServer.startHome();
		File cached = new File(FileManager.get().getThemeFolder(), "t1");
		// 2048 zero bytes give the cache label a size that ends in K.
		Files.write(cached.toPath(), new byte[2048]);
		// Set before the screen is built, from the host in use, so the debug row opens that host's
		// page/debug.
		OnlineParamsManager.get().setOpVal("debug_link", C.WXTHEME_HOST + "page/debug");
		mine = Robolectric.buildActivity(Mine.class, new Intent(App.getApp(), Mine.class)).setup().get();
	}

	String text(int id) {
		return ((TextView) mine.findViewById(id)).getText().toString();
	}

	Intent click(int id) {
		mine.findViewById(id).performClick();
		// Returns the activity the click started, or null if it started none.
		return shadowOf(mine).getNextStartedActivity();
	}

	static void install(String pkg) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		shadowOf(App.getApp().getPackageManager()).installPackage(info);
	}

	@Test
	public void rowsWork() {
		// Opening the screen already shows a dialog with the str_binds_tip message.
		assertEquals(mine.getString(R.string.str_binds_tip), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals("local 1.0 ID:" + Env.get().getUserId(), text(R.id.tv_app_info));
		int[] rows = { R.id.view_vip, R.id.view_pay_record, R.id.view_theme_self, R.id.view_theme_default };
		Class<?>[] screens = { Vip.class, Bill.class, Self.class, ThemeDefault.class };
		for (int i = 0; i < rows.length; i++)
			assertEquals(screens[i].getName(), click(rows[i]).getComponent().getClassName());
		Intent help = click(R.id.view_help);
		assertEquals(MyWebView.class.getName(), help.getComponent().getClassName());
		assertEquals(C.WXTHEME_HOST + "page/help", help.getStringExtra("url"));
		assertEquals(C.WXTHEME_HOST + "page/debug", click(R.id.view_debug).getStringExtra("url"));

		ViewGroup apps = mine.findViewById(R.id.view_rec_apps);
		// The recommended apps load asynchronously; the wait runs until four entries are there.
		TestServer.await(() -> apps.getChildCount() == 4);
		assertEquals(View.VISIBLE, apps.getVisibility());
		apps.getChildAt(0).performClick();
		// The first app opens the backend's fonts.apk URL as the data of the started intent.
		assertEquals(C.WXTHEME_HOST + "app/fonts.apk", shadowOf(mine).getNextStartedActivity().getDataString());

		// Before clearing, the label shows a size in K; afterwards it is empty and the cached file
		// is deleted.
		assertTrue(text(R.id.tv_cache).endsWith("K"));
		mine.findViewById(R.id.view_cache).performClick();
		assertEquals("", text(R.id.tv_cache));
		assertFalse(new File(FileManager.get().getThemeFolder(), "t1").exists());
	}

	/** The chooser offers bind_way's three ways; a device without an id gets a warning instead. */
	@Test
	public void bindChooserThreeWaysThenLogout() throws Exception {
		// Without a device id, the bind button shows a warning instead of the chooser; setting an
		// id below lets the chooser open.
		mine.findViewById(R.id.btn_bind).performClick();
		assertEquals(mine.getString(R.string.str_binds_nodevice),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		shadowOf((TelephonyManager) App.getApp().getSystemService(Activity.TELEPHONY_SERVICE)).setDeviceId("861234567890123");

		install("com.tencent.mobileqq");
		chooseWay(1);
		Intent qq = shadowOf(mine).getNextStartedActivityForResult().intent;
		assertEquals("com.tencent.mobileqq", qq.getPackage());
		// A cancelled answer from QQ closes the loading dialog and shows str_verify_failed.
		shadowOf(mine).receiveResult(qq, Activity.RESULT_CANCELED, null);
		TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(mine.getString(R.string.str_verify_failed), ShadowToast.getTextOfLatestToast());

		install("com.tencent.mm");
		chooseWay(2);
		Intent wechat = shadowOf(mine).getNextStartedActivity();
		assertEquals("com.tencent.mm", wechat.getPackage());
		// Opening the messenger leaves the loading dialog showing until the messenger answers; the
		// user's cancel closes it.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		messengerAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null, null);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// the messenger's sign-in: its answer carries a code and the request's state; the app
		// trades the code at the messenger's server (its stand-in) and binds the user it names
		OAuthServer.start(0, TestServer.useBackend()).useAsProxy();
		chooseWay(2);
		wechat = shadowOf(mine).getNextStartedActivity();
		// The answer must carry back the state the request put in mmsdk.auth.state, together with
		// a code.
		messengerAnswers(BaseResp.ErrCode.ERR_OK, "code-1", wechat.getStringExtra("mmsdk.auth.state"));
		TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
		TestServer.Reply account = new TestServer.Reply();
		WXAPIHelper.get().getAccountInfo(account);
		assertEquals("success", account.await().kind);
		assertTrue(Env.get().getNickName().startsWith("User ")); // from the sign-in server, stored by the backend

		// the backend down: the binding fails, and the sign-in says so
		C.WXTHEME_HOST = TestServer.deadHost();
		// With the backend unreachable, the code cannot be bound, so the dialog closes and
		// str_verify_failed is shown.
		chooseWay(2);
		wechat = shadowOf(mine).getNextStartedActivity();
		messengerAnswers(BaseResp.ErrCode.ERR_OK, "code-2", wechat.getStringExtra("mmsdk.auth.state"));
		TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(mine.getString(R.string.str_verify_failed), ShadowToast.getTextOfLatestToast());
		// The backend is set again so that the phone binding below can reach it.
		TestServer.useBackend();

		chooseWay(0);
		// After the phone number is verified, the account row shows it and the bind row is hidden.
		SettingTest.verifyPhone("13900139000");
		TestServer.await(() -> "13900139000".equals(text(R.id.tv_account)));
		assertEquals(View.GONE, mine.findViewById(R.id.view_bind).getVisibility());

		String uid = Env.get().getUserId();
		// Logging out shows the bind row again and hides logout, and a new account with a
		// different user id replaces the old one in the app info.
		mine.findViewById(R.id.btn_logout).performClick();
		assertEquals(View.VISIBLE, mine.findViewById(R.id.view_bind).getVisibility());
		assertFalse(mine.findViewById(R.id.btn_logout).isShown());
		TestServer.await(() -> text(R.id.tv_app_info).equals("local 1.0 ID:" + Env.get().getUserId()));
		assertNotEquals(uid, Env.get().getUserId());
	}

	/** The messenger's answer to a sign-in, delivered as it delivers it: an Intent to WXEntryActivity. */
	static void messengerAnswers(int errCode, String code, String state) {
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.errCode = errCode;
		resp.code = code;
		resp.state = state;
		Bundle answer = new Bundle();
		// toBundle writes the answer's fields into the Bundle in the form the SDK reads when
		// WXEntryActivity starts.
		resp.toBundle(answer);
		// setup runs WXEntryActivity's creation, which receives the answer from its intent extras.
		Robolectric.buildActivity(WXEntryActivity.class, new Intent(App.getApp(), WXEntryActivity.class).putExtras(answer)).setup();
	}

	void chooseWay(int which) {
		// Resets the toasts so that a later check sees only the toast from this attempt.
		ShadowToast.reset();
		mine.findViewById(R.id.btn_bind).performClick();
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		// The chooser's items must be exactly the bind_way array; which picks an item by its index
		// there.
		assertArrayEquals(mine.getResources().getStringArray(R.array.bind_way), shadowOf(chooser).getItems());
		shadowOf(chooser).clickOnItem(which);
	}
}
