/*
 * Drives MissionActivity on a new account in each test and checks the coins it shows, its toasts
 * and the screens it starts. open starts the app, signs up, marks the given packages as installed
 * and waits until the screen shows the account's 10 coins. Share and check-in tasks are finished
 * by faking the other app's answer: DIYSaveTest.messengerAnswers stands for the messenger, and
 * receiveResult carries QQ's answer. Further tests cover redeem codes, the help and service rows,
 * the coin plans and how plans are parsed. Each test ends by hiding the loading dialog.
 */
package net.vx.theme.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.TestServer;
import net.vx.theme.common.Env;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.manager.ProgressManager;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.model.PlanBean;
import net.vx.theme.ui.MyWebView;
import net.vx.theme.ui.diy.DIYSave;
import net.vx.theme.ui.diy.DIYSaveTest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Missions and buying coins, each on a new account (10 coupon coins). */
@RunWith(RobolectricTestRunner.class)
public class MissionActivityTest {

	/** The app started as a phone starts it, a new account, apps installed, then the task screen. */
	static MissionActivity open(String... packages) {
		TestServer.startHome();
		TestServer.Reply r = new TestServer.Reply();
		WXAPIHelper.get().signup(r);
		// Waits for sign-up to finish, so the account exists before the screen loads it.
		r.await();
		for (String pkg : packages) {
			PackageInfo info = new PackageInfo();
			info.packageName = pkg;
			// Each named package is registered as installed in Robolectric's package manager; a
			// call to open with no arguments leaves both QQ and the messenger absent.
			shadowOf(App.getApp().getPackageManager()).installPackage(info);
		}
		MissionActivity m = Robolectric.buildActivity(MissionActivity.class, new Intent(App.getApp(), MissionActivity.class)).setup().get();
		// The coin count is filled in asynchronously, so the wait runs until it reads 10, the new
		// account's coupon coins.
		TestServer.await(() -> coins(m) == 10);
		return m;
	}

	static int coins(MissionActivity m) {
		// Parses the coin label as shown; any text that is not a plain integer throws
		// NumberFormatException.
		return Integer.parseInt(((TextView) m.findViewById(R.id.tv_mission_coins)).getText().toString());
	}

	static void awaitToast(String text) {
		// Toasts come from asynchronous replies, so this polls until the latest toast has exactly
		// this text.
		TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	static String string(int id, Object... args) {
		return App.getApp().getString(id, args);
	}

	/** The app's one loading dialog outlives the test's screens: close it within the test. */
	@After
	public void closeLoading() {
		ProgressManager.hideLoading();
	}

	static Intent next(Activity a) {
		// Runs the main thread's queued work first, so that a started activity posted by a click
		// is recorded before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void checkInCreditsOnlyWhenTheMessengerAnswers() {
		MissionActivity m = open("com.tencent.mm");
		// Check-in opens a confirming dialog; its positive button sends the share request to the
		// messenger.
		m.findViewById(R.id.ll_mission_lottery).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		awaitMessengerRequest();
		// The request alone pays nothing: the count stays at 10 until the messenger answers.
		assertEquals(10, coins(m));

		// Answer code 0 counts as success; the count goes from 10 to 15 and the toast names the 5
		// coins.
		DIYSaveTest.messengerAnswers(0);
		TestServer.await(() -> coins(m) == 15);
		awaitToast(string(R.string.checkin_success, 5));
	}

	/** Waits for the share request to the messenger; share pictures are loaded first. */
	static Intent awaitMessengerRequest() {
		// A one-slot array lets the polling lambda hand out the intent it found.
		Intent[] sent = new Intent[1];
		TestServer.await(() -> {
			// Each poll moves the main looper forward 100 ms, giving the share pictures time to
			// load before the intent is sent.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return (sent[0] = shadowOf(App.getApp()).getNextStartedActivity()) != null;
		});
		assertEquals("com.tencent.mm", sent[0].getPackage());
		return sent[0];
	}

	/** An answer reaches only the listener of the request that set it: a DIY picture share's pays no task. */
	@Test
	public void laterShareAnswerDoesNotRepeatTheTask() throws Exception {
		MissionActivity m = open("com.tencent.mm");
		OnlineParamsManager.get().setOpVal("task_share_image", "logo"); // the bundled icon: the link still names the user
		m.findViewById(R.id.tv_mission_share_circular).performClick();
		// The shared page link ends with the current user's id.
		assertTrue(awaitMessengerRequest().getStringExtra("mmsdk.webpage").endsWith("uid=" + Env.get().getUserId()));
		DIYSaveTest.messengerAnswers(0);
		// Finishing this share task pays 3 coins, which the toast names.
		awaitToast(string(R.string.task_complete, 3));

		// A thumbnail taken from the backend is saved to a temporary file and handed to DIYSave as
		// the thumb path in its data extra.
		File thumb = File.createTempFile("thumb", ".png");
		try (InputStream in = new URL(TestServer.useBackend() + "img/thumb.png?w=72&h=128").openStream()) {
			Files.copy(in, thumb.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		String data = new JSONObject().put("thumb", thumb.getPath()).toString();
		DIYSave save = Robolectric.buildActivity(DIYSave.class, new Intent(App.getApp(), DIYSave.class).putExtra("data", data)).setup().get();
		save.findViewById(R.id.diy_share_wx).performClick();
		awaitMessengerRequest();
		// Resetting the toasts means any toast after this point must come from the second answer.
		ShadowToast.reset();
		DIYSaveTest.messengerAnswers(0);
		Thread.sleep(500); // time for a task request, were one sent
		TestServer.Reply account = new TestServer.Reply();
		WXAPIHelper.get().getAccountInfo(account);
		assertEquals("success", account.await().kind);
		// 10 + 3 = 13: only the first share paid, and the DIY share's answer added nothing.
		assertEquals(13, Env.get().getCouponBalance());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void qzoneShareCreditsWhenQQAnswers() {
		MissionActivity m = open("com.tencent.mobileqq");
		m.findViewById(R.id.tv_mission_share_qzone).performClick();
		// QQ is started for a result, so the wait watches the queue of activities started for
		// result.
		TestServer.await(() -> shadowOf(m).peekNextStartedActivityForResult() != null);
		Intent toQQ = shadowOf(m).getNextStartedActivityForResult().intent;
		assertEquals("com.tencent.mobileqq", toQQ.getPackage());
		// QQ's answer comes back as the result, with ret 0 in the response extra, and the task
		// pays 2 coins.
		shadowOf(m).receiveResult(toQQ, Activity.RESULT_OK, new Intent().putExtra("response", "{\"ret\":0}"));
		awaitToast(string(R.string.task_complete, 2));
	}

	/** Coins shown are balance + coupon: the code's 50 go to the balance, beside the 10 coupon coins. */
	@Test
	public void redeemCodeAddsCoins() {
		MissionActivity m = open();
		((EditText) m.findViewById(R.id.edit_code)).setText(" WELCOME50 ");
		// The typed code has spaces around it and is still accepted.
		m.findViewById(R.id.btn_change_code).performClick();
		awaitToast(string(R.string.code_tips, "50"));
		// The screen shows 60 as soon as the toast appears, before Env's balance has caught up.
		assertEquals(60, coins(m));
		// Once Env holds the balance of 50, the count stays at 60 rather than adding the 50 twice.
		TestServer.await(() -> Env.get().getBalance() == 50);
		assertEquals(60, coins(m));
	}

	@Test
	public void redeemCodeErrors() {
		MissionActivity m = open();
		// An empty field is refused at once with alert_input_code, with no wait, because no
		// request is made.
		m.findViewById(R.id.btn_change_code).performClick();
		assertEquals(string(R.string.alert_input_code), ShadowToast.getTextOfLatestToast());
		((EditText) m.findViewById(R.id.edit_code)).setText("NO-SUCH-CODE");
		m.findViewById(R.id.btn_change_code).performClick();
		// For an unknown code the toast shows the server's message, and the coins stay at 10.
		awaitToast("unknown code");
		assertEquals(10, coins(m));
	}

	@Test
	public void helpPageMoneyWallAndFeedback() {
		MissionActivity m = open();
		m.findViewById(R.id.btn_help).performClick();
		Intent help = next(m);
		assertEquals(MyWebView.class.getName(), help.getComponent().getClassName());
		// The help row opens MyWebView on the backend's coins_help page.
		assertEquals(TestServer.useBackend() + "page/coins_help", help.getStringExtra("url"));
		m.findViewById(R.id.tv_mission_service).performClick();
		// The service row starts no activity.
		assertNull(next(m));
		assertEquals(View.GONE, m.findViewById(R.id.ll_mission_yxfx).getVisibility());

		OnlineParamsManager.get().setOpVal("app_install_wp", "1");
		// The flag is set after the first screen was built, so a second MissionActivity is made to
		// show the row.
		MissionActivity walls = Robolectric.buildActivity(MissionActivity.class).setup().get();
		assertEquals(View.VISIBLE, walls.findViewById(R.id.ll_mission_yxfx).getVisibility());
		walls.findViewById(R.id.ll_mission_yxfx).performClick();
		assertNull(next(walls));
	}

	@Test
	public void buyingCoinsStaysUnpaid() {
		MissionActivity m = open();
		// The three coin plans load asynchronously; the cost row is checked once they are in.
		TestServer.await(() -> m.mPlanBeans.size() == 3);
		assertEquals(View.VISIBLE, m.findViewById(R.id.ll_mission_cost).getVisibility());
		m.findViewById(R.id.ll_mission_cost).performClick();
		// The intent the cost row started builds CoinsActivity, so the new screen receives
		// whatever that intent carries.
		CoinsActivity c = Robolectric.buildActivity(CoinsActivity.class, next(m)).setup().get();
		ListView list = (ListView) c.findViewById(R.id.lv_coins);
		assertEquals(3, list.getAdapter().getCount());
		// Passing the first row as the view to reuse checks that a recycled row is rebound to the
		// second plan.
		View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list); // a recycled row
		assertEquals("600 coins", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
		row.findViewById(R.id.btn_buy).performClick();
		// The failed purchase is seen only as an "error" entry in the log under the tag adapter.
		TestServer.await(() -> ShadowLog.getLogsForTag("adapter").size() > 0);
		assertEquals("error", ShadowLog.getLogsForTag("adapter").get(0).msg);
		TestServer.Reply r = new TestServer.Reply();
		WXAPIHelper.get().getAccountInfo(r);
		assertEquals("success", r.await().kind);
		// Balance plus coupon is still 10, so no coins were added.
		assertEquals(10, Env.get().getBalance() + Env.get().getCouponBalance());
	}

	/** Plans: code and name are needed (one bad row fails the list), the numbers default to 0. */
	@Test
	public void planParsing() throws Exception {
		// The second plan has only a code and a name, and each number it lacks reads as 0.
		ArrayList<PlanBean> plans = PlanBean.parse(new JSONArray(
				"[{\"id\":2,\"code\":\"c600\",\"name\":\"600 coins\",\"value\":500,\"cost\":600,\"coupon\":60},{\"code\":\"c\",\"name\":\"n\"}]"));
		assertEquals("code = c600 ,name = 600 coins ,value = 500 ,cost = 600 ,id = 2 ,coupon = 60", plans.get(0).toString());
		assertEquals("code = c ,name = n ,value = 0 ,cost = 0 ,id = 0 ,coupon = 0", plans.get(1).toString());
		// CoinsActivity gets them back from a parcel
		Parcel p = Parcel.obtain();
		// Written as a typed list and read back through CREATOR; equal toString output shows that
		// all six fields survive the parcel.
		p.writeTypedList(plans);
		p.setDataPosition(0);
		assertEquals(plans.toString(), p.createTypedArrayList(PlanBean.CREATOR).toString());
		try {
			// The second object lacks name, so the whole parse throws JSONException; fail runs
			// only if it returns.
			PlanBean.parse(new JSONArray("[{\"code\":\"c\",\"name\":\"n\"},{\"code\":\"c\"}]"));
			fail();
		} catch (JSONException expected) {
		}
	}
}
