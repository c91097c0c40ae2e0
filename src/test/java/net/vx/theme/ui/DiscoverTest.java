/*
 * Goes from Home to Discover with the game wall flag on, taps each tile in grid order and records
 * the class of the activity each tap starts. Six tiles are expected, and the fifth, the game wall,
 * starts nothing. The test then checks two extras: the third tile's url is the home tips'
 * targetUrl, and the sixth tile's title is "Fonts".
 */
package net.vx.theme.ui;

import static net.vx.theme.ui.ThemeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.sytetec.zitimanager_lib.FontManagerListActivity;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.ui.diy.TemplateList;
import net.vx.theme.ui.lock.LocusSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

	/** Each tile opens its screen; the game wall shows when the online flag is 1 (its stand-in opens nothing). */
	@Test
	public void tilesOpenTheirScreens() {
		Home home = start();
		OnlineParamsManager.get().setOpVal("ouwan_open", "1");
		home.findViewById(R.id.home_discover).performClick();
		Discover discover = next(Discover.class);
		RecyclerView grid = (RecyclerView) discover.findViewById(R.id.fragment_discover_listview);
		// The order must match the grid's; null marks the tile whose tap starts nothing.
		String[] opens = { TemplateList.class.getName(), LocusSet.class.getName(), MyWebView.class.getName(),
				FontManagerListActivity.class.getName(), null, MyWebView.class.getName() };
		assertEquals(opens.length, grid.getAdapter().getItemCount());
		Intent[] started = new Intent[opens.length];
		for (int i = 0; i < opens.length; i++) {
			tapTile(discover, i);
			// getNextStartedActivity removes the intent it returns, so each tap reads only the
			// activity it started, or null.
			started[i] = shadowOf(App.getApp()).getNextStartedActivity();
			assertEquals(opens[i], started[i] == null ? null : started[i].getComponent().getClassName());
		}
		// The third tile opens MyWebView on the targetUrl from the online home tips.
		assertEquals(OnlineParamsManager.get().getHomeTips().optString("targetUrl"), started[2].getStringExtra("url"));
		assertEquals("Fonts", started[5].getStringExtra("title"));
		assertNull(started[4]);
	}
}
