/*
 * Saves one theme package under version 1, then the same package under version 2. The first
 * saveTheme returns true and the second false. Afterwards the helper's database must report no
 * open transaction. init first binds the helper to the app and user u1.
 */
package net.vx.theme.db;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.vx.theme.App;
import net.vx.theme.model.MThemePackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	/** A package met again under a new version is refused, and the database stays writable. */
	@Test
	public void aRefusedThemeRowLeavesNoTransactionOpen() {
		DatabaseHelper helper = DatabaseHelper.get();
		helper.init(App.getApp(), "u1");
		MThemePackage pkg = new MThemePackage();
		pkg.setId("p1");
		pkg.setThemeId("t1");
		pkg.setVersion(1);
		pkg.setWechatversion("6.3.13");
		assertTrue(helper.saveTheme(pkg, "Paper"));
		pkg.setVersion(2);
		assertFalse(helper.saveTheme(pkg, "Paper"));
		assertFalse(helper.db.get().inTransaction());
	}
}
