/*
 * Runs LockHome through Robolectric after a full lock setup with pattern 0125 and checks each
 * settings row. Rows that change the switch or the mode go through LocusVerify: verify opens it
 * from a row, and pass draws the right pattern and then hands LocusVerify's result back to home by
 * hand, since the runner does not deliver activity results between screens. Every helper reads the
 * field home, so the test sets it first.
 */
package net.vx.theme.ui.lock;

import static net.vx.theme.ui.lock.LockSteps.draw;
import static net.vx.theme.ui.lock.LockSteps.next;
import static net.vx.theme.ui.lock.LockSteps.start;
import static net.vx.theme.ui.lock.LockSteps.tip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.service.LockService;
import net.vx.theme.ui.MyWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LockHomeTest {

	LockHome home;

	/** Labels; switch and mode rows through LocusVerify; wallpaper, times and help rows. */
	@Test
	public void rowsSwitchAndMode() {
		// next takes the intent SecuritySet starts after the mode pick, so LockHome opens as it
		// does right after setup.
		home = start(LockHome.class, next(LockSteps.setLock(LockSteps.startApp(), "0125", "blue", 2)));
		assertEquals(home.getString(R.string.lock_message_opne_boot),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		assertEquals(home.getString(R.string.lock_info_switch_on), text(R.id.tv_locus_state));
		assertEquals(home.getString(R.string.lock_mode_1min), text(R.id.tv_locus_mode));

		LocusVerify verify = verify(R.id.ibtn_locus_state);
		draw(verify, "0123");
		// A wrong draw keeps LocusVerify open and only changes its tip.
		assertEquals(home.getString(R.string.pattern_error, 4), tip(verify));
		pass(verify);
		assertEquals(home.getString(R.string.lock_info_switch_off), text(R.id.tv_locus_state));
		assertEquals(LockService.class.getName(),
				shadowOf(App.getApp()).getNextStoppedService().getComponent().getClassName());

		pass(verify(R.id.btn_locus_mode));
		// Item 4 of the mode list is stored as 1800 s and shown with the 30-minute label.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
		assertEquals(1800, LocusManager.get().getLocusModeSec());
		assertEquals(home.getString(R.string.lock_mode_30min), text(R.id.tv_locus_mode));

		row(R.id.btn_wallpaper, LocusWallPaper.class);
		row(R.id.btn_wechattimes, WechatTimes.class);
		Intent help = row(R.id.btn_help, MyWebView.class);
		assertTrue(help.getStringExtra("url").endsWith("page/locus_help"));
	}

	String text(int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	LocusVerify verify(int row) {
		home.findViewById(row).performClick();
		return start(LocusVerify.class, next(home));
	}

	/** The right pattern; LocusVerify's result goes back to LockHome. */
	void pass(LocusVerify verify) {
		draw(verify, "0125");
		assertTrue(verify.isFinishing());
		// The result is handed over with the request intent, code and data LocusVerify set; idle
		// then lets LockHome apply it.
		shadowOf(home).receiveResult(verify.getIntent(), shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
		LockSteps.idle();
	}

	/**
	 * Returns the checked intent so a caller can also test its extras, as is done with the help
	 * url.
	 */
	Intent row(int row, Class<? extends Activity> screen) {
		home.findViewById(row).performClick();
		Intent intent = next(home);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}
}
