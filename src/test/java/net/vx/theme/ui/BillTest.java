/*
 * Records eleven coin transactions on the account, ten tasks and one redeemed code, then checks
 * paging on the Bill screen. The first page shows the 10 newest, with the code on top. Pulling up
 * at the end adds the 11th row, and a further pull gets an empty page that hides the footer.
 * Pulling down reloads page one. A refresh with the host unreachable closes the bar and keeps the
 * rows. pull makes the finger drags, and row reads a single field of a row.
 */
package net.vx.theme.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import com.sytetec.widget.simplepullview.SimplePullView;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.TestServer;
import net.vx.theme.common.C;
import net.vx.theme.manager.TaskManager;
import net.vx.theme.manager.WXAPIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Coin transactions: pages of 10 rows, by the cookie of the last page. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {

	/** A finger pulls the list up at its end (load more) or down at its start (refresh). */
	static void pull(ListView list, View v, boolean up) throws Exception {
		// Up goes to the last row and drags from y 350 to 50; down goes to the first row and drags
		// from 50 to 350.
		int end = up ? list.getCount() - 1 : 0;
		list.setSelection(end);
		// The drag must begin with the list already scrolled to that end, so this waits until the
		// end row is visible.
		TestServer.awaitRunning(() -> (up ? list.getLastVisiblePosition() : list.getFirstVisiblePosition()) == end);
		float y0 = up ? 350 : 50, y1 = up ? 50 : 350;
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y0, 0));
		// Twenty moves 10 ms apart, each a twentieth of the way; with y0 = 350 and y1 = 50, move
		// 10 is at y 200, and the finger lifts at 220 ms.
		for (int i = 1; i <= 20; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 50, y0 + (y1 - y0) * i / 20, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 50, y1, 0));
	}

	static String row(ListView list, int i, int id) {
		// Builds a fresh row view for position i, with no view to reuse, and reads the text of one
		// of its views.
		return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void pagesRefreshAndLoadMore() throws Exception {
		TestServer.startHome();
		// One reply per request, and each is awaited before the next is sent, so the transactions
		// are recorded in this order.
		TestServer.Reply[] replies = new TestServer.Reply[11];
		String[] tasks = { "check_in", "share_wechat", "share_wechat", "share_wechat", "share_circle", "share_circle",
				"share_circle", "share_weibo", "share_qzone", "share_yys" };
		for (int i = 0; i < 11; i++) {
			replies[i] = new TestServer.Reply();
			if (i < 10)
				TaskManager.get().doTask(tasks[i], replies[i]);
			else
				WXAPIHelper.get().chageMoney("WELCOME50", replies[i]);
			assertEquals("success", replies[i].await().kind);
		}

		Bill bill = Robolectric.buildActivity(Bill.class, new Intent(App.getApp(), Bill.class)).setup().visible().get();
		SimplePullView pull = (SimplePullView) bill.findViewById(R.id.bill_list_container);
		ListView list = (ListView) bill.findViewById(R.id.bill_list_listview);
		TestServer.awaitRunning(() -> list.getCount() == 10);
		// Rows run newest first: the code, worth 50, is on row 0.
		assertEquals("Code WELCOME50", row(list, 0, R.id.tv_bill_name));
		assertEquals(App.getApp().getString(R.string.bill_cost, 50), row(list, 0, R.id.tv_bill_cost));

		pull(list, pull, true);
		// After load more there are 11 rows, and the first child's top at -MAX_LENGHT shows that
		// the pull bar has closed again.
		TestServer.awaitRunning(() -> list.getCount() == 11 && pull.getChildAt(0).getTop() == -SimplePullView.MAX_LENGHT);
		// The oldest transaction, the 5-coin check-in, is row 10.
		assertEquals("Daily check-in", row(list, 10, R.id.tv_bill_name));
		assertEquals(App.getApp().getString(R.string.bill_cost, 5), row(list, 10, R.id.tv_bill_cost));
		// an empty page ends the paging
		pull(list, pull, true);
		// The third child turning GONE marks the end of paging once a page comes back empty.
		TestServer.awaitRunning(() -> pull.getChildAt(2).getVisibility() == View.GONE && pull.getChildAt(0).getTop() == -SimplePullView.MAX_LENGHT);
		assertEquals(11, list.getCount());

		pull(list, pull, false);
		// Refresh reloads only the first page, so the count drops back to 10 and the footer shows
		// again.
		TestServer.awaitRunning(() -> list.getCount() == 10 && pull.getChildAt(2).getVisibility() == View.VISIBLE);
		// offline: the refresh bar closes again, the rows stay
		C.WXTHEME_HOST = TestServer.deadHost();
		// The pull bar closing again, with the count still 10, shows that the failed refresh kept
		// the old rows.
		pull(list, pull, false);
		TestServer.awaitRunning(() -> pull.getChildAt(0).getTop() == -SimplePullView.MAX_LENGHT);
		assertEquals(10, list.getCount());
	}
}
