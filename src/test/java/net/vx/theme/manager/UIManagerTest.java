/*
 * Checks that UIManager scales design lengths by screen width under a 360dp xxhdpi configuration,
 * which gives a width of 360 × 3 = 1080 px.
 */
package net.vx.theme.manager;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import net.vx.theme.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Design lengths (for a 720 px wide screen) scaled to a 1080 px wide one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class UIManagerTest {

	@Test
	public void lengthsScaleAndWrapContentPasses() {
		assertEquals(1080, UIManager.get().getScreenWidth());
		// 25 × 1080 / 720 = 37.5; the expected 37 shows that the fraction is dropped, not rounded.
		assertEquals(37, UIManager.get().getScaleLength(25));
		View view = new View(App.getApp());
		// WRAP_CONTENT passes through unchanged, while 100 becomes 100 × 1.5 = 150.
		UIManager.get().setViewScaleLength(view, ViewGroup.LayoutParams.WRAP_CONTENT, 100);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.getLayoutParams().width);
		assertEquals(150, view.getLayoutParams().height);
	}
}
