/*
 * End-to-end test of a DIY theme, from the template list to the messenger. A fake messenger
 * package is installed, coins are redeemed on the task screen, a template is bought, the editor
 * gets three cropped pictures, and the test checks the saved files, uses the theme and shares it.
 * Each later screen is built by hand from the intent the step before it started. installMessenger
 * and messengerAnswers are also used by TemplateListTest.
 */
package net.vx.theme.ui.diy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.io.File;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.TestServer;
import net.vx.theme.common.Env;
import net.vx.theme.manager.DIYManager;
import net.vx.theme.newui.MissionActivity;
import net.vx.theme.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DIYSaveTest {

	/**
	 * Static and public so other tests can reach the package; each call to installMessenger
	 * replaces it.
	 */
	public static PackageInfo messenger;

	/** The messenger, installed with its own data folder. */
	public static void installMessenger() {
		messenger = new PackageInfo();
		messenger.packageName = "com.tencent.mm";
		messenger.versionName = "6.3.13";
		messenger.applicationInfo = new ApplicationInfo();
		messenger.applicationInfo.packageName = "com.tencent.mm";
		// Using a theme writes into this folder, and buyEditSaveUse later checks for welcome.png
		// under it.
		messenger.applicationInfo.dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("mm").toString();
		shadowOf(App.getApp().getPackageManager()).installPackage(messenger);
	}

	/** The messenger's answer to a share: an Intent to WXEntryActivity. */
	public static void messengerAnswers(int errCode) {
		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		resp.errCode = errCode;
		Bundle b = new Bundle();
		resp.toBundle(b);
		// The response is serialised into a Bundle the same way the messenger sends it, so
		// WXEntryActivity reads errCode from the intent extras.
		Robolectric.buildActivity(WXEntryActivity.class, new Intent(App.getApp(), WXEntryActivity.class).putExtras(b)).setup();
	}

	@Before
	public void start() {
		installMessenger();
		// Saving writes the theme's pictures to files, so the SD card is mounted before Home
		// starts.
		TestServer.mountSdCard();
		TestServer.startHome();
	}

	/** Template list, buy with coins got by a redeem code, three pictures, save, use. */
	@Test
	public void buyEditSaveUse() throws Exception {
		TemplateList list = TemplateListTest.open();
		RecyclerView grid = list.findViewById(R.id.mListView);
		// The first page of the grid holds 10 templates.
		TestServer.await(() -> grid.getAdapter().getItemCount() == 10);

		list.findViewById(R.id.mTaskBtn).performClick();
		ActivityController<MissionActivity> mission = Robolectric.buildActivity(MissionActivity.class, shadowOf(list).getNextStartedActivity()).setup();
		((EditText) mission.get().findViewById(R.id.edit_code)).setText("WELCOME50");
		mission.get().findViewById(R.id.btn_change_code).performClick();
		TextView coins = mission.get().findViewById(R.id.tv_mission_coins);
		// 60 is the new account's 10 coupon coins plus the 50 from WELCOME50; the next wait checks
		// the 50 on its own.
		TestServer.await(() -> "60".equals(coins.getText().toString()));
		// The redeem reloads the account, so the app's account data holds the redeemed coins.
		TestServer.await(() -> Env.get().getBalance() == 50);
		// Destroying the task screen returns to the list, which the remaining steps use.
		mission.pause().stop().destroy(); // back to the list

		// Position 2 is the template with id 3, priced at 30 coins, which the 60 coins cover.
		grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_diytemplate_cover).performClick();
		AlertDialog buy = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(list.getString(R.string.template_buy_message, 30), shadowOf(buy).getMessage().toString());
		buy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent[] started = new Intent[1];
		// The purchase goes to the server first, so the editor's intent appears only after the
		// answer.
		TestServer.await(() -> (started[0] = shadowOf(list).getNextStartedActivity()) != null);
		assertEquals(3, started[0].getIntExtra("template_id", 0));

		DIY diy = Robolectric.buildActivity(DIY.class, started[0]).setup().get();
		// Page 2's info being set shows that the template's info has arrived.
		TestServer.await(() -> DIYTest.page(diy, 2).info != null);
		for (int i = 0; i < 3; i++) {
			Intent crop = DIYTest.choose(diy, i, R.drawable.ic_local_pic_default);
			DIYTest.cut(diy, crop, DIYTest.picture(1080, 1920));
		}
		diy.findViewById(R.id.saveBtn).performClick();
		// Saving starts DIYSave with a JSON "data" extra whose id names the temp folder.
		TestServer.await(() -> (started[0] = shadowOf(diy).getNextStartedActivity()) != null);
		JSONObject data = new JSONObject(started[0].getStringExtra("data"));
		String folder = DIYManager.get().getTempFolder(data.getInt("id"));
		// The three page images, a thumbnail and the theme's JSON must all be in the temp folder.
		for (String name : new String[] { "launcher.jpg", "chatlist.jpg", "chatting.jpg", "thumb.jpg", "diy_" + data.getInt("id") + ".json" })
			assertTrue(name, new File(folder, name).exists());

		DIYSave save = Robolectric.buildActivity(DIYSave.class, started[0]).setup().get();
		save.findViewById(R.id.btn_use).performClick();
		// Using the theme reports success in a dialog; after that the zip and the files in the
		// messenger's theme folder must exist.
		TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& save.getString(R.string.theme_use_success_tips).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertTrue(new File(folder, "diypack_" + data.getInt("id") + ".zip").exists());
		assertTrue(new File(messenger.applicationInfo.dataDir, "theme/r/drawable-hdpi/welcome.png").exists());

		save.findViewById(R.id.diy_share_wx).performClick(); // the thumbnail over the share picture, to the messenger
		// Sharing ends in an intent addressed to the messenger's package.
		TestServer.await(() -> (started[0] = shadowOf(App.getApp()).getNextStartedActivity()) != null && "com.tencent.mm".equals(started[0].getPackage()));
	}
}
