/*
 * Tests of the DIY template list: what opening it does on accounts that may or may not add a DIY
 * theme, the grid's paging, pull to refresh and task button, and how templates open by price. Each
 * test begins with a new account, because the setup logs out before Home starts. call() sends one
 * WXAPIHelper request and returns the kind of its answer; drag() plays a synthetic touch gesture;
 * next() waits for any started activity while moving the main looper's clock forward.
 */
package net.vx.theme.ui.diy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.TestServer;
import net.vx.theme.common.Env;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.newui.MissionActivity;
import net.vx.theme.ui.Self;
import net.vx.theme.ui.Vip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TemplateListTest {

	@Before
	public void signup() {
		Env.get().logout(); // each test a new account (the JVM's singletons outlive a test)
		TestServer.startHome();
	}

	static TemplateList open() {
		return Robolectric.buildActivity(TemplateList.class, new Intent(App.getApp(), TemplateList.class)).setup().get();
	}

	/**
	 * The request fills the Reply, and await blocks until the server's answer arrives; its kind
	 * is, for example, "success".
	 */
	static String call(java.util.function.Consumer<TestServer.Reply> request) {
		TestServer.Reply r = new TestServer.Reply();
		request.accept(r);
		return r.await().kind;
	}

	/** isCanAddDIYTheme: VIP needed (4006, or no readable answer) asks to open VIP; another refusal sends to My themes. */
	@Test
	public void canAddAnswers() {
		// After one DIY theme the plain account is at its limit, so opening the list asks the user
		// to open VIP.
		call(r -> WXAPIHelper.get().createDIYTheme("1", r)); // a plain account may hold one DIY theme
		TemplateList a = open();
		TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.dialog_openVip), shadowOf(d).getMessage().toString());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button starts Vip and finishes the list.
		assertEquals(Vip.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());

		// 1010 coins cover the 300 VIP costs; the loop then brings the account to 10 DIY themes in
		// all.
		assertEquals("success", call(r -> WXAPIHelper.get().chageMoney("BIG1000", r)));
		assertEquals("success", call(r -> WXAPIHelper.get().buyVip(r)));
		for (int i = 1; i < 10; i++)
			call(r -> WXAPIHelper.get().createDIYTheme("1", r));
		// The reset makes the wait below see the new list's dialog, not the earlier one.
		ShadowAlertDialog.reset();
		a = open();
		TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		d = ShadowAlertDialog.getLatestAlertDialog();
		// A VIP account at 10 themes gets the over-limit dialog, which leads to Self.
		assertEquals(a.getString(R.string.dialog_DIY_overlimit), shadowOf(d).getMessage().toString());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Self.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	static void drag(View v, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		// A down at x 50, ten moves 10 ms apart and an up at 120 ms, then an idle so the handlers
		// the gesture posted run.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		for (int i = 1; i <= 10; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Templates in a grid, the next page near the end, pull to refresh, "get coins". */
	@Test
	public void gridPagesAndGetCoins() throws Exception {
		TemplateList a = open();
		RecyclerView grid = a.findViewById(R.id.mListView);
		TestServer.await(() -> grid.getAdapter().getItemCount() == 10);
		// An upward drag reaches the end of the grid and loads the next page, taking the count
		// from 10 to 12.
		drag(grid, 400, 50);
		TestServer.await(() -> grid.getAdapter().getItemCount() == 12);
		// The grid goes back to the top so the swipe layout will take a downward pull.
		grid.scrollToPosition(0);
		shadowOf(Looper.getMainLooper()).idle();
		SwipeRefreshLayout swipe = a.findViewById(R.id.swipe_container);
		drag(swipe, 50, 400);
		// The spinner reports the pull when its view animation ends, which Robolectric's runner never tells the view.
		Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
		circle.setAccessible(true);
		Method end = View.class.getDeclaredMethod("onAnimationEnd");
		end.setAccessible(true);
		end.invoke(circle.get(swipe));
		// The refresh reloads the first page, bringing the count back to 10.
		TestServer.await(() -> grid.getAdapter().getItemCount() == 10);
		a.findViewById(R.id.mTaskBtn).performClick();
		assertEquals(MissionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	/** The next activity the program starts, waited for with the looper's clock going along. */
	static Intent next() {
		Intent[] started = new Intent[1];
		TestServer.await(() -> {
			// Each check moves the clock 10 ms, so delayed posts get their turn while waiting.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			return (started[0] = shadowOf(App.getApp()).getNextStartedActivity()) != null;
		});
		return started[0];
	}

	static View cover(RecyclerView grid, int position) {
		return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_diytemplate_cover);
	}

	/** Price 0 opens the editor; a price above the coins is refused here; -1 opens it once the messenger reports the share. */
	@Test
	public void getByPrice() {
		DIYSaveTest.installMessenger();
		TemplateList a = open();
		RecyclerView grid = a.findViewById(R.id.mListView);
		TestServer.await(() -> grid.getAdapter().getItemCount() == 10);

		cover(grid, 0).performClick();
		// The price-0 template at position 0 starts the editor at once with id 1.
		assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("template_id", 0));

		cover(grid, 2).performClick(); // 30 coins, the new account has 10
		// Confirming the 30-coin template does not buy it: no toast appears, and the server still
		// reports 10 coupon coins.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestServer.await(() -> true);
		assertNull(ShadowToast.getLatestToast());
		assertEquals("success", call(r -> WXAPIHelper.get().getAccountInfo(r)));
		assertEquals(10, Env.get().getCouponBalance());

		cover(grid, 1).performClick(); // share to unlock
		// Position 1 is unlocked by sharing, so tapping it starts the messenger.
		assertEquals("com.tencent.mm", next().getPackage());
		TestServer.await(() -> true);
		// Nothing more starts until the messenger answers.
		assertNull(shadowOf(a).getNextStartedActivity());
		DIYSaveTest.messengerAnswers(0);
		// An errCode of 0 from the messenger opens the editor for template 2.
		assertEquals(2, next().getIntExtra("template_id", 0));
	}
}
