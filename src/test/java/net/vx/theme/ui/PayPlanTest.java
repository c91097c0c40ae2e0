/*
 * Opens the coin plans screen against the test server that TestServer.startHome set up, waits
 * until its list holds three plans, then builds the third row's view and checks its title text.
 */
package net.vx.theme.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plans screen: the plans from getPlan. */
@RunWith(RobolectricTestRunner.class)
public class PayPlanTest {

	@Test
	public void listsThePlans() {
		TestServer.startHome();
		PayPlan plans = Robolectric.buildActivity(PayPlan.class, new Intent(App.getApp(), PayPlan.class)).setup().get();
		ListView list = (ListView) plans.findViewById(R.id.myListView);
		// The list fills asynchronously, so the count is polled rather than read right after
		// setup.
		TestServer.await(() -> list.getCount() == 3);
		TextView title = (TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.uwx_pay_money_item_title);
		assertEquals("1300 coins", title.getText().toString());
	}
}
