/*
 * Robolectric tests of buying VIP with coins. open() starts Home through the test server, signs
 * up, redeems any given codes through WXAPIHelper, taps Home's VIP button, builds the Vip screen
 * from the intent that tap started, and waits until the cost text reads 300. Each test then taps
 * pay, confirms the dialog, and checks the buttons and the account. Every server call is awaited
 * through a TestServer.Reply or TestServer.await, so each step sees the answer to the one before
 * it.
 */
package net.vx.theme.ui;

import static net.vx.theme.ui.ThemeSteps.string;
import static net.vx.theme.ui.ThemeSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.view.View;

import net.vx.theme.R;
import net.vx.theme.TestServer;
import net.vx.theme.common.Env;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.newui.MissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** VIP: bought with coins only, on a new account (10 coupon coins). */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

	/** Home's VIP button, on a new account that has redeemed these codes, once the cost is shown. */
	static Vip open(String... codes) {
		Home home = TestServer.startHome();
		TestServer.Reply r = new TestServer.Reply();
		// Signing up first gives the redeem calls below a new account to credit.
		WXAPIHelper.get().signup(r);
		r.await();
		for (String code : codes) {
			TestServer.Reply c = new TestServer.Reply();
			WXAPIHelper.get().chageMoney(code, c);
			// A refused code fails the test here, instead of later as a wrong balance.
			assertEquals("success", c.await().kind);
		}
		home.findViewById(R.id.home_vip).performClick();
		Vip vip = ThemeSteps.next(Vip.class);
		// Waiting for the cost text means the price has arrived before any test taps pay.
		TestServer.await(() -> vip.tv_cost.getText().toString().equals(string(R.string.vip_cost, 300)));
		return vip;
	}

	@Test
	public void enoughCoinsBuyVip() {
		Vip vip = open("BIG1000");
		vip.btn_vip_pay.performClick();
		// Pay only opens a confirmation dialog; its positive button sends the purchase.
		tap(AlertDialog.BUTTON_POSITIVE);
		TestServer.await(() -> vip.btn_vip.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, vip.btn_vip_pay.getVisibility());
		TestServer.Reply r = new TestServer.Reply();
		WXAPIHelper.get().getAccountInfo(r);
		r.await();
		assertEquals(1, Env.get().getVip());
		// Worked numbers: BIG1000 plus the new account's 10 coupon coins is 1010, and VIP costs
		// 300, so 710 must remain across the plain and coupon balances.
		assertEquals(1010 - 300, Env.get().getBalance() + Env.get().getCouponBalance());
	}

	/** 5006 (too few coins) opens the no-coins dialog, which leads to the tasks; other errors toast. */
	@Test
	public void failedPurchases() {
		// With no codes the account holds only its 10 coupon coins, below the 300 cost, so the
		// no-funds dialog appears with 10 in its text.
		Vip vip = open();
		vip.btn_vip_pay.performClick();
		tap(AlertDialog.BUTTON_POSITIVE);
		ThemeSteps.awaitDialog(string(R.string.vip_result_failure_no_fund, 10));
		tap(AlertDialog.BUTTON_POSITIVE);
		ThemeSteps.started(MissionActivity.class.getName());
		assertFalse(Env.get().isVip());
		assertEquals(View.VISIBLE, vip.btn_vip_pay.getVisibility());

		// A replaced token makes the next purchase fail with an error other than too few coins,
		// which shows the generic failure toast and no dialog.
		Env.get().setToken("expired");
		vip.btn_vip_pay.performClick();
		tap(AlertDialog.BUTTON_POSITIVE);
		TestServer.await(() -> string(R.string.vip_result_failure).equals(ShadowToast.getTextOfLatestToast()));
	}
}
