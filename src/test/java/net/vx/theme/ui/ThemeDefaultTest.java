/*
 * Drives the official themes list. It waits for three themes and checks that they fill two rows,
 * then pages with onLoadMore and refreshes with onRefresh. Between these calls it swaps
 * C.WXTHEME_HOST between the live host and TestServer.deadHost to force failures. A last screen,
 * opened while the host is dead, must still show three themes from the cache.
 */
package net.vx.theme.ui;

import static net.vx.theme.ui.ThemeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.TestServer;
import net.vx.theme.common.C;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeDefaultTest {

	static ThemeDefault open() {
		return Robolectric.buildActivity(ThemeDefault.class, new Intent(App.getApp(), ThemeDefault.class)).setup().get();
	}

	/**
	 * The official themes two a row; more and refresh keep them; offline, a failed more is asked
	 * for again and page 1 comes from the cache.
	 */
	@Test
	public void officialThemesPagedAndCached() {
		start();
		ThemeDefault screen = open();
		await(() -> screen.mList.size() == 3);
		assertEquals(string(R.string.theme_title), text(screen, R.id.base_tilte));
		// Three themes at two per row make 2 rows, as (3 + 1) / 2.
		assertEquals(2, ((ListView) screen.findViewById(R.id.mListView)).getAdapter().getCount());
		View more = screen.mSimplePullView.getChildAt(2);
		assertEquals(View.VISIBLE, more.getVisibility());
		String host = C.WXTHEME_HOST;
		C.WXTHEME_HOST = TestServer.deadHost();
		screen.mSimplePullView.onLoadMore();
		// The failed load leaves page at 1, so the next onLoadMore asks for the same page again.
		await(() -> screen.page == 1);
		C.WXTHEME_HOST = host;
		screen.mSimplePullView.onLoadMore();
		// The footer hides once no further page comes; the list keeps its 3 themes, and a refresh
		// brings the footer back without adding any.
		await(() -> more.getVisibility() == View.GONE);
		assertEquals(3, screen.mList.size());
		screen.onRefresh();
		await(() -> more.getVisibility() == View.VISIBLE);
		assertEquals(3, screen.mList.size());

		C.WXTHEME_HOST = TestServer.deadHost();
		ThemeDefault offline = open();
		await(() -> offline.mList.size() == 3);
		assertFalse(offline.mList.get(2).getName().isEmpty());
	}
}
