/*
 * Builds Test2 through Robolectric's full setup lifecycle and checks that it did not finish itself
 * during create, start or resume.
 */
package net.vx.theme.ui;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import net.vx.theme.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The debug screen Test2: declared, nothing starts it; it opens. */
@RunWith(RobolectricTestRunner.class)
public class Test2Test {

	@Test
	public void opens() {
		Test2 screen = Robolectric.buildActivity(Test2.class, new Intent(App.getApp(), Test2.class)).setup().get();
		assertFalse(screen.isFinishing());
	}
}
