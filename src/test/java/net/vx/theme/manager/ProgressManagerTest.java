/*
 * Checks that ProgressManager keeps a single loading dialog, reading each shown dialog back
 * through Robolectric's record of the latest one. The test shows twice and expects the second
 * dialog to replace the first. It hides twice and expects the extra hide to pass quietly. Last, it
 * shows on a finished activity and expects no new dialog to be made.
 */
package net.vx.theme.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The one loading dialog: a second show replaces the first; hiding is safe at any time. */
@RunWith(RobolectricTestRunner.class)
public class ProgressManagerTest {

	@Test
	public void aSecondShowReplacesTheFirstAndHideIsAlwaysSafe() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Clears any loading dialog still open, so that the first show below makes a new one.
		ProgressManager.hideLoading();
		ProgressManager.showLoading(activity, "one");
		Dialog first = ShadowDialog.getLatestDialog();
		ProgressManager.showLoading(activity, "two", false);
		Dialog second = ShadowDialog.getLatestDialog();
		assertFalse(first.isShowing());
		assertTrue(second.isShowing());

		ProgressManager.hideLoading();
		// A second hide, with nothing showing, must not throw.
		ProgressManager.hideLoading();
		assertFalse(second.isShowing());

		activity.finish();
		// Once the activity has finished, a show makes no dialog, so the latest dialog is still
		// the second one.
		ProgressManager.showLoading(activity, "three");
		assertSame(second, ShadowDialog.getLatestDialog());
	}
}
