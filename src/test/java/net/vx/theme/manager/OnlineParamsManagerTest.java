/*
 * Feeds one reply to OnlineParamsResponseListener and reads it back through OnlineParamsManager.
 * Well-formed values come out typed, the string "1" as the int 1, and last_modify lands in
 * SharedPreManager's times. The malformed home_tips string, the non-numeric app_install_wp and the
 * keys the reply lacks give each getter's default.
 */
package net.vx.theme.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The typed getters over what OnlineParamsResponseListener stored, and their defaults. */
@RunWith(RobolectricTestRunner.class)
public class OnlineParamsManagerTest {

	@Test
	public void gettersReadTheStoredReplyAndFallBack() throws Exception {
		new OnlineParamsResponseListener(WXAPIHelper.get()).onResponse("{\"last_modify\":42,\"splash\":{\"delay\":3},"
				+ "\"home_tips\":\"{broken\",\"ouwan_open\":\"1\",\"app_install_wp\":\"no\",\"qiniu_host\":\"h/\"}");
		OnlineParamsManager op = OnlineParamsManager.get();
		assertEquals(42, SharedPreManager.get().getOpTimes("last_modify"));
		assertEquals(3, op.getSplash().getInt("delay"));
		assertEquals("h/", op.getQiniuHost());
		assertEquals(1, op.getOuWanOpen());
		// bad or missing values: null, an empty object, "" or 0, as each getter promises
		assertNull(op.getHomeTips());
		assertNull(op.getDownLoadInfo());
		assertNull(op.getDebugLink());
		assertEquals(0, op.getThemeShare().length());
		assertEquals(0, op.getRootAds().length());
		assertEquals("", op.getShareAD());
		// "no" is not a number, so this falls back to 0.
		assertEquals(0, op.getAppInstallWp());
		assertEquals(0, op.getWpPlayIsOpen());
		assertEquals("d", op.getOpVal("coins_help", "d"));
	}
}
