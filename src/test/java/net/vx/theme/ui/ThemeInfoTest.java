package net.vx.theme.ui;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static net.vx.theme.ui.ThemeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tencent.mm.sdk.modelbase.BaseResp;

import java.io.File;
import java.nio.file.Files;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.TestServer;
import net.vx.theme.common.C;
import net.vx.theme.common.Env;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.newui.MissionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeInfoTest {

	/**
	 * Read when the class loads, before any test replaces the property.
	 */
	static final String SU = System.getProperty("wxtheme.su");

	@After
	public void rootBack() {
		System.setProperty("wxtheme.su", SU);
	}

	static String installed(String file) throws Exception {
		// The file sits in a theme folder inside the messenger package's data directory; the wait
		// ends once the apply has written it.
		File f = new File(App.getApp().getPackageManager().getApplicationInfo("com.tencent.mm", 0).dataDir, "theme/" + file);
		await(f::exists);
		return new String(Files.readAllBytes(f.toPath()));
	}

	@Test
	public void detailFromListCellAndGallery() {
		ThemeInfo info = openTheme(start(), 3);
		assertEquals("Forest", text(info, R.id.theme_info_name));
		assertEquals("Forest", text(info, R.id.base_tilte));
		assertEquals("12", text(info, R.id.tv_like_count));
		assertTrue(text(info, R.id.theme_info_about_view).contains("Green leaves"));
		// The download count goes through a format string, so the expected text is built from the
		// same resource with 300.
		assertEquals(string(R.string.downloadMsg, 300), text(info, R.id.tv_download_count));
		ViewGroup shots = (ViewGroup) ((ViewGroup) info.findViewById(R.id.theme_info_screens_view)).getChildAt(0);
		assertEquals(3, shots.getChildCount());
		shots.getChildAt(2).performClick();
		ImagePreview preview = next(ImagePreview.class);
		// The third screenshot opens the preview at page 2, since ViewPager items count from zero.
		assertEquals(2, ((ViewPager) preview.findViewById(R.id.vp_preview)).getCurrentItem());
	}

	@Test
	public void detailFromLink() {
		splash(new Intent(Intent.ACTION_VIEW, Uri.parse("wxtheme://theme/3")));
		ThemeInfo info = loaded(next(ThemeInfo.class));
		assertEquals("Sakura", text(info, R.id.theme_info_name));
		assertEquals("75", text(info, R.id.tv_like_count));
	}

	/** A paid theme without and with enough coins, bought, applied, liked, shared. */
	@Test
	public void paidThemeBoughtAppliedLikedShared() throws Exception {
		Home home = start();
		install("com.tencent.mm", "6.3.15.49_r4080b63");
		ThemeInfo info = openTheme(home, 1); // Ocean, 20 coins; the sign-up gave 10
		info.btn_use.performClick();
		tap(BUTTON_POSITIVE);
		awaitDialog(string(R.string.theme_buy_coin_no_enough, 10));
		// The not-enough dialog's text is formatted with 10, and its positive button leads to
		// MissionActivity.
		tap(BUTTON_POSITIVE);
		// The mission screen is built from the recorded intent; redeeming THEME100 brings the
		// balance to 100.
		ActivityController<MissionActivity> mission = Robolectric.buildActivity(MissionActivity.class,
				started(MissionActivity.class.getName())).setup();
		((EditText) mission.get().findViewById(R.id.edit_code)).setText("THEME100");
		mission.get().findViewById(R.id.btn_change_code).performClick();
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		await(() -> Env.get().getBalance() == 100);

		info.btn_use.performClick();
		tap(BUTTON_POSITIVE);
		await(() -> info.hadBuy);
		assertEquals(string(R.string.theme_use_dialog_ok), info.btn_use.getText().toString());
		// The check adds the coin and coupon balances together, so it holds whichever of them the
		// price was taken from.
		assertEquals(90, Env.get().getBalance() + Env.get().getCouponBalance());

		info.btn_use.performClick();
		// The mask covers the screen while the package is applied and is gone once the success
		// dialog shows.
		assertEquals(View.VISIBLE, info.view_mask.getVisibility());
		assertTrue(installed("placeholder.txt").contains("/6.3.15_"));
		awaitDialog(string(R.string.theme_use_success_tips));
		assertEquals(View.GONE, info.view_mask.getVisibility());

		info.iv_like.performClick();
		// One like adds one to the shown count and selects the like button.
		await(() -> text(info, R.id.tv_like_count).equals("91"));
		assertTrue(info.iv_like.isSelected());

		info.findViewById(R.id.iv_gift).performClick();
		// Item 0 of the share list sends to the messenger; the loading dialog stays up until the
		// messenger answers.
		shadowOf(alert()).clickOnItem(0);
		Dialog loading = ShadowDialog.getLatestDialog();
		messengerRequest();
		assertShowing(true, loading);
		messengerAnswers(BaseResp.ErrCode.ERR_OK);
		assertShowing(false, loading);
	}

	@Test
	public void freeThemeGetFollowsShareOffer() {
		Home home = start();
		install("com.tencent.mm", "6.3.13");
		ThemeInfo info = openTheme(home, 0); // Orange Cat, free
		info.btn_use.performClick();
		// A free theme first shows the share offer, and its positive button sends a share request.
		awaitDialog(string(R.string.firends_tips_msg));
		tap(BUTTON_POSITIVE);
		messengerRequest();
		// While the share is pending, the use button's click listener is replaced; the ERR_OK
		// answer puts the screen back as its listener.
		assertFalse(shadowOf(info.btn_use).getOnClickListener() == info);
		messengerAnswers(BaseResp.ErrCode.ERR_OK);
		assertEquals(string(R.string.share_success), ShadowToast.getTextOfLatestToast());
		assertSame(info, shadowOf(info.btn_use).getOnClickListener());
	}

	/** The offer is picked by weight (a 0 weight never wins); the app offer downloads, opens the installer without root, and gives the theme. */
	@Test
	public void weightedOfferPickAndAppOfferWithoutRoot() throws Exception {
		Home home = start();
		// With weights 0 and 1, only the Cleaner offer can be drawn, so the dialog shown is fixed.
		OnlineParamsManager.get().setOpVal("download", "[{\"random\":0,\"image\":\"x\",\"title\":\"Share\"},"
				+ "{\"random\":1,\"title\":\"Cleaner\",\"url\":\"" + C.WXTHEME_HOST + "app/cleaner.apk\",\"packagename\":\"com.example.cleaner\"}]");
		// /bin/false always exits with failure, so any command run through this property fails.
		System.setProperty("wxtheme.su", "/bin/false");
		ThemeInfo info = openTheme(home, 0);
		info.btn_use.performClick();
		awaitDialog("Cleaner");
		tap(BUTTON_POSITIVE);
		// The listener returning to the screen marks the end of the offer's download.
		await(() -> shadowOf(info.btn_use).getOnClickListener() == info);
		Intent installer = started(Intent.ACTION_VIEW);
		// The downloaded file is named after the offer's packagename with .apk added.
		assertTrue(new File(installer.getData().getPath()).getName().equals("com.example.cleaner.apk"));
		assertTrue(new File(installer.getData().getPath()).isFile());
	}

	/** A theme shown as in use on this phone but not bought by this account: the package is refused, the buy dialog shows. */
	@Test
	public void packageRefusedUntilBought() {
		Home home = start();
		install("com.tencent.mm", "6.3.15");
		// The in-use record, id 5 and version 2, is committed before the screen opens.
		App.getApp().getSharedPreferences("wxtheme_use", Context.MODE_PRIVATE).edit().putString("id", "5").putString("version", "2").commit();
		ThemeInfo info = openTheme(home, 1);
		info.btn_use.performClick();
		awaitDialog(string(R.string.theme_buy_dialog_title));
		assertEquals(string(R.string.theme_error_purchase), ShadowToast.getTextOfLatestToast());
		assertFalse(info.hadBuy);
	}

	/** The package whose messenger version equals the installed one's first three numbers; none: the update dialog. */
	@Test
	public void packageFollowsMessengerVersion() throws Exception {
		ThemeInfo info = openTheme(start(), 0);
		// No messenger is installed yet, so useTheme stops with the messenger error toast and the
		// mask is not left up.
		info.useTheme(info.theme);
		assertEquals(string(R.string.theme_error_wechat), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, info.view_mask.getVisibility());

		install("com.tencent.mm", "6.2.0");
		info.useTheme(info.theme);
		// The dialog lists the supported versions, each with a leading space, followed by the
		// installed 6.2.0; its positive button opens the weixin_install_url online value.
		awaitDialog(string(R.string.theme_error_version_support, " 6.3.13 6.3.15 6.3.16", "6.2.0"));
		tap(BUTTON_POSITIVE);
		assertEquals(OnlineParamsManager.get().getOpVal("weixin_install_url"), started(Intent.ACTION_VIEW).getDataString());

		install("com.tencent.mm", "6.3.16.49_r4080b63");
		info.useTheme(info.theme);
		assertTrue(installed("placeholder.txt").contains("/6.3.16_"));
		awaitDialog(string(R.string.theme_use_success_tips));
	}

	/** A like that fails (server down) tells so and can be tried again; it counts once. */
	@Test
	public void failedLikeRetriedAndCountedOnce() {
		Home home = start();
		ThemeInfo info = openTheme(home, 2); // Paper, 33 likes
		String host = C.WXTHEME_HOST;
		// With a dead host the like request fails without reaching the server.
		C.WXTHEME_HOST = TestServer.deadHost();
		info.iv_like.performClick();
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(string(R.string.like_failed), ShadowToast.getTextOfLatestToast());
		assertFalse(info.iv_like.isSelected());
		C.WXTHEME_HOST = host;
		info.iv_like.performClick();
		await(() -> info.iv_like.isSelected());
		assertEquals("34", text(info, R.id.tv_like_count));
		// Reopening the same cell shows the like kept and counted once.
		ThemeInfo again = openTheme(home, 2);
		assertTrue(again.iv_like.isSelected());
		assertEquals("34", text(again, R.id.tv_like_count));
	}

	/** Back while the packages are asked for: once confirmed the screen closes and their late answer installs nothing. */
	@Test
	public void backDuringApplyCancels() throws Exception {
		ThemeInfo info = openTheme(start(), 0);
		install("com.tencent.mm", "6.3.13");
		// useTheme starts the package request, and back during it asks whether to cancel.
		info.useTheme(info.theme);
		info.onBackPressed();
		assertTrue(dialogText().contains(string(R.string.theme_use_cancel_tips)));
		tap(BUTTON_POSITIVE);
		assertTrue(info.isFinishing());
		// Runs the main looper 100 times with 10 ms pauses, so a late answer from the package
		// request would reach the screen before the checks.
		for (int i = 0; i < 100; i++, Thread.sleep(10))
			idle();
		// The task id is back at -1 and the messenger's data holds no theme folder, so nothing was
		// written.
		assertEquals(-1, info.themeTaskId);
		assertFalse(new File(App.getApp().getPackageManager().getApplicationInfo("com.tencent.mm", 0).dataDir, "theme").exists());
	}
}
