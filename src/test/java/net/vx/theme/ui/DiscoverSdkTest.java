/*
 * Checks two things Discover does with outside SDKs. On setup it puts a font-pack change callback
 * into FontPackCallbackHolder. It also shows a "Games" tile only when the online flag ouwan_open
 * is 1, and tapping that tile starts nothing. tile runs pending main-thread work, then searches
 * the grid's attached children for the tile with the matching label.
 */
package net.vx.theme.ui;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torberio.fontsdk.FontPackCallbackHolder;

import net.vx.theme.R;
import net.vx.theme.manager.OnlineParamsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fontserver.FontServer;

/** Discover's two SDK jobs besides the font manager: the font-pack callback and the game wall tile. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverSdkTest {

	/**
	 * Returns the image view of the tile labelled name, or null; only children already laid out in
	 * the RecyclerView are searched.
	 */
	static View tile(Discover discover, String name) {
		shadowOf(Looper.getMainLooper()).idle();
		RecyclerView grid = (RecyclerView) discover.findViewById(R.id.fragment_discover_listview);
		for (int i = 0; i < grid.getChildCount(); i++) {
			View item = grid.getChildAt(i);
			if (name.equals(((TextView) item.findViewById(R.id.tv_text)).getText().toString())) {
				return item.findViewById(R.id.iv_img);
			}
		}
		return null;
	}

	@Test
	public void discoverHandsTheFontPackCallbackToItsHolder() {
		// The holder is cleared first, so the callback read after setup must be the one Discover
		// set; with none set, the call below would throw NullPointerException.
		FontPackCallbackHolder.getInstance().setFontPackChangeFontCallBack(null);
		Robolectric.buildActivity(Discover.class).setup();
		// Passing a bundled font file and a domain must run without throwing.
		FontPackCallbackHolder.getInstance().getFontPackChangeCallBack()
				.changeFont(FontServer.DEFAULT_DATA + "/DejaVuSansMono-Oblique.ttf", "example.com");
	}

	@Test
	public void gameWallTileShowsOnlyWithTheOnlineFlagAndOpensNothing() {
		// Without the flag, no tile is labelled Games.
		assertNull(tile(Robolectric.buildActivity(Discover.class).setup().get(), "Games"));
		OnlineParamsManager.get().setOpVal("ouwan_open", "1");
		Discover discover = Robolectric.buildActivity(Discover.class).setup().get();
		tile(discover, "Games").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(discover).getNextStartedActivity());
	}
}
