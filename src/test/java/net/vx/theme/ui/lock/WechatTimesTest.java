/*
 * Checks the open-count screen against data written two ways: two opens through LocusManager for
 * today, and 31 earlier days inserted straight into the account's wxtheme.db under the app info
 * folder. The list shows a header with today's count, then one row per day for 30 days with today
 * first. The share path installs the messenger package, starts the share and feeds a default
 * response to WXEntryActivity.
 */
package net.vx.theme.ui.lock;

import static net.vx.theme.ui.lock.LockSteps.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.common.Env;
import net.vx.theme.manager.FileManager;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WechatTimesTest {

	/**
	 * Kept long so that i * DAY, up to 31 days or about 2.68 billion ms, does not overflow int.
	 */
	static final long DAY = 24 * 3600 * 1000L;

	/** Today's count and the last 30 days, newest first; the share goes to the messenger. */
	@Test
	public void countsAndShare() {
		LockSteps.startApp();
		LocusManager.get().openWechat(); // no lock mode: each open only counts
		LocusManager.get().openWechat();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(FileManager.get().getAppInfoFolder() + Env.get().getUsername()
				+ "/wxtheme.db", null, SQLiteDatabase.OPEN_READWRITE);
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
		// Days 1 to 31 back get counts 101 to 131. The list holds only 30 days, so day 31 is left
		// out, and the last row, 29 days back, shows 129.
		for (int i = 1; i <= 31; i++) // earlier days' opens
			db.execSQL("insert into wechattimes (date, count) values (?, ?)",
					new Object[] { day.format(new Date(System.currentTimeMillis() - i * DAY)), 100 + i });
		db.close();

		WechatTimes times = start(WechatTimes.class, new Intent(App.getApp(), WechatTimes.class));
		ListView list = (ListView) times.findViewById(R.id.lv_list);
		assertEquals("2", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_count)).getText());
		assertEquals(1 + 30, list.getAdapter().getCount());
		View today = list.getAdapter().getView(1, null, list);
		assertEquals(new SimpleDateFormat("MM-dd").format(new Date()), ((TextView) today.findViewById(R.id.tv_date)).getText());
		assertEquals("2", ((TextView) today.findViewById(R.id.tv_times)).getText());
		assertEquals("129", ((TextView) list.getAdapter().getView(30, null, list).findViewById(R.id.tv_times)).getText());

		PackageInfo messenger = new PackageInfo();
		messenger.packageName = "com.tencent.mm";
		shadowOf(App.getApp().getPackageManager()).installPackage(messenger);
		times.findViewById(R.id.btn_share).performClick();
		// Item 1 of the share dialog sends to the messenger, as the check on the next start shows.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("com.tencent.mm", shadowOf(times).getNextStartedActivity().getPackage());
		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		Bundle answer = new Bundle();
		// A Resp left at its defaults is written into the bundle and delivered to WXEntryActivity,
		// which leads to the share_success toast.
		resp.toBundle(answer);
		Robolectric.buildActivity(WXEntryActivity.class, new Intent(App.getApp(), WXEntryActivity.class).putExtras(answer)).setup();
		LockSteps.idle();
		assertEquals(times.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
	}
}
