/*
 * Exercises the Setting screen as opened from Home's setting button: the app and messenger version
 * lines, the recommended app rows, cache size and cleaning, phone binding through the SMS dialog,
 * logout, the help and root pages, and the results that come back from btn_bind_qq's login app.
 * setUp mounts the SD card and starts Home for every test. openSetting then builds Setting from
 * the intent Home recorded, so the screen starts with whatever extras a real click would pass. The
 * static helpers write filler files of a given size, read a TextView's text, and fill in and
 * confirm the SMS dialog's single EditText.
 */
package net.vx.theme.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.TestServer;
import net.vx.theme.common.C;
import net.vx.theme.common.Env;
import net.vx.theme.manager.FileManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	/**
	 * Set fresh in setUp for every test; openSetting needs it to read the activity Home started.
	 */
	Home home;

	@Before
	public void setUp() {
		TestServer.mountSdCard();
		home = TestServer.startHome();
	}

	Setting openSetting() {
		home.findViewById(R.id.home_setting).performClick();
		// Under Robolectric, Home only records the intent; the Setting activity is built from it
		// here.
		Intent intent = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(Setting.class, intent).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void write(String folder, int bytes) throws Exception {
		// The file name carries its size: write(folder, 600) creates f600 holding 600 zero bytes,
		// and mkdirs first creates a missing user folder.
		File f = new File(folder, "f" + bytes);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), new byte[bytes]);
	}

	/** The user types the number into the SMS page and confirms it. */
	static void verifyPhone(String number) {
		AlertDialog page = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(page).getView()).setText(number);
		page.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** Apps and cache, with the phone binding that shows the logout button. */
	@Test
	public void appsCacheBindPhoneAndLogout() throws Exception {
		FileManager fm = FileManager.get();
		String user = Env.get().getUsername();
		// Theme and temp files go into per-user subfolders, named by the folder path plus the
		// username; 600 + 300 + 124 = 1024 bytes count as cache, while the 5000 DIY bytes do not.
		write(fm.getThemeFolder() + user, 600);
		write(fm.getTempFolder() + user, 300);
		write(fm.getImageFolder(), 124);
		write(fm.getDIYFolder(), 5000); // not cache
		Setting s = openSetting();
		String uid = Env.get().getUserId();
		// The info line joins a version text and the current user id; it is checked again after
		// logout against the new id.
		assertEquals("local 1.0 ID:" + uid, text(s, R.id.tv_app_info));
		// No messenger package is installed in this test, so nothing follows the label.
		assertEquals("微信版本:", text(s, R.id.tv_wechat_info));
		assertFalse(s.findViewById(R.id.btn_exit).isShown());

		LinearLayout apps = s.findViewById(R.id.ll_app);
		TestServer.await(() -> apps.getVisibility() == View.VISIBLE);
		assertEquals(4, apps.getChildCount()); // two rows, each with its divider
		// Index 2 is the second row, after the first row and its divider.
		assertEquals("Quick Cleaner", ((TextView) apps.getChildAt(2).findViewById(R.id.tv_app_name)).getText());
		apps.getChildAt(2).performClick();
		// The row opens its download address, built from WXTHEME_HOST, with ACTION_VIEW.
		Intent view = shadowOf(s).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(C.WXTHEME_HOST + "app/cleaner.apk", view.getDataString());

		// The 1024 cache bytes written above are enough for the size to be shown in K.
		assertTrue(text(s, R.id.tv_cache).endsWith("K")); // ours and the images the app keeps
		s.findViewById(R.id.rl_clean).performClick();
		// After cleaning, the label is emptied rather than set to zero.
		assertEquals("", text(s, R.id.tv_cache));
		assertEquals(0, fm.getFolderSize(new File(fm.getThemeFolder())) + fm.getFolderSize(new File(fm.getTempFolder()))
				+ fm.getFolderSize(new File(fm.getImageFolder())));
		// Cleaning empties the image folder but keeps the folder itself, and leaves the DIY
		// folder's 5000 bytes alone.
		assertTrue(new File(fm.getImageFolder()).isDirectory());
		assertEquals(5000, fm.getFolderSize(new File(fm.getDIYFolder())));

		s.findViewById(R.id.btn_bind_phone).performClick();
		verifyPhone(""); // the backend refuses it
		// The binding request is asynchronous; the dialog closing marks its end, after which the
		// failure toast and the unbound text are checked.
		TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(s.getString(R.string.bind_user_unsuccessfully), ShadowToast.getTextOfLatestToast());
		assertEquals(s.getString(R.string.bind_phone_none), text(s, R.id.tv_bind_phone));
		s.findViewById(R.id.btn_bind_phone).performClick();
		verifyPhone("13800138000");
		// A valid number appears on screen and is stored in Env once the backend accepts it.
		TestServer.await(() -> "13800138000".equals(text(s, R.id.tv_bind_phone)));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("13800138000", Env.get().getPhoneNum());

		// Logout clears the phone binding and hides the exit button at once; a new sign-up then
		// completes asynchronously, so the user id changes and the info line follows it.
		s.findViewById(R.id.btn_exit).performClick();
		assertEquals(s.getString(R.string.bind_phone_none), text(s, R.id.tv_bind_phone));
		assertFalse(s.findViewById(R.id.btn_exit).isShown());
		TestServer.await(() -> Env.get().isSignup());
		assertNotEquals(uid, Env.get().getUserId());
		assertEquals("local 1.0 ID:" + Env.get().getUserId(), text(s, R.id.tv_app_info));
		assertFalse(Env.get().isBindPhoneNum());
	}

	@Test
	public void helpRootAndMessengerVersion() {
		// Only the package name and versionName are set, and that is enough for the screen to show
		// the version.
		PackageInfo mm = new PackageInfo();
		mm.packageName = "com.tencent.mm";
		mm.versionName = "6.3.16.49_r1";
		shadowOf(App.getApp().getPackageManager()).installPackage(mm);
		Setting s = openSetting();
		// The full versionName is shown as is, suffix included.
		assertEquals("微信版本:6.3.16.49_r1", text(s, R.id.tv_wechat_info));

		s.findViewById(R.id.tv_new).performClick();
		Intent help = shadowOf(s).getNextStartedActivity();
		assertEquals(MyWebView.class.getName(), help.getComponent().getClassName());
		assertEquals(C.WXTHEME_HOST + "page/help", help.getStringExtra("url"));
		s.findViewById(R.id.tv_root).performClick();
		// The root help page is another MyWebView url under the same host.
		assertEquals(C.WXTHEME_HOST + "page/root", shadowOf(s).getNextStartedActivity().getStringExtra("url"));
	}

	/** QQ answers the login in onActivityResult; a cancel and an error fail, an answer binds. */
	@Test
	public void qqBindingEndsTheOverlayOnEveryOutcome() {
		PackageInfo qq = new PackageInfo();
		qq.packageName = "com.tencent.mobileqq";
		shadowOf(App.getApp().getPackageManager()).installPackage(qq);
		Setting s = openSetting();
		// null stands for a cancelled login: it is delivered as RESULT_CANCELED with no data,
		// while the other two come back as RESULT_OK.
		Intent cancel = null;
		Intent error = new Intent().putExtra("error_code", -1);
		// The openid Q1 in this response becomes the stored id, and the name shown is "QQ Q1".
		Intent answer = new Intent().putExtra("response", "{\"openid\":\"Q1\",\"access_token\":\"T\",\"expires_in\":3600}");
		for (Intent result : new Intent[] { cancel, error, answer }) {
			// Reset so each round reads its own toast and not one left by the round before.
			ShadowToast.reset();
			s.findViewById(R.id.btn_bind_qq).performClick();
			Intent login = shadowOf(s).getNextStartedActivityForResult().intent;
			assertEquals("com.tencent.mobileqq", login.getPackage());
			// The loading overlay is up while the login activity is out; every outcome must close
			// it.
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			shadowOf(s).receiveResult(login, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
			TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
			// The failed rounds leave the binding text at none; only the answer round binds.
			if (result != answer) {
				assertEquals(s.getString(R.string.bind_user_unsuccessfully), ShadowToast.getTextOfLatestToast());
				assertEquals(s.getString(R.string.none), text(s, R.id.tv_bind_qq));
			}
		}
		assertEquals("Q1", Env.get().getQQid());
		assertEquals("QQ Q1", Env.get().getQQname());
		assertEquals("QQ Q1", text(s, R.id.tv_bind_qq));
		// Once an account is bound, the exit button shows.
		assertTrue(s.findViewById(R.id.btn_exit).isShown());
	}
}
