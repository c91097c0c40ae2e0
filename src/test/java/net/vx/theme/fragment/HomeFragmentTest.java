/*
 * Checks that when a load-more page fails because nothing listens at the backend's address, the
 * fragment's page count still reads the first page, so the next load-more asks for the same page
 * again.
 */
package net.vx.theme.fragment;

import net.vx.theme.R;
import net.vx.theme.TestServer;
import net.vx.theme.common.C;
import net.vx.theme.ui.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

	/** A later page that fails (offline) is asked for again by the next load-more. */
	@Test
	public void aFailedPageIsAskedForAgain() {
		TestServer.useBackend();
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		// A one-element array lets the lambda below store the fragment it finds, since a lambda
		// cannot assign a local variable.
		HomeFragment[] list = new HomeFragment[1];
		TestServer.awaitRunning(() -> (list[0] = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_content)) != null
				&& list[0].mList != null && !list[0].mList.isEmpty());
		// Only later requests fail: the first page has already loaded from the running backend.
		C.WXTHEME_HOST = TestServer.deadHost();
		list[0].onLoadMore();
		TestServer.awaitRunning(() -> list[0].page == 1);
	}
}
