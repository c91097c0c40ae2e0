/*
 * Stand-in for the Umeng update SDK (com.umeng.update.UmengUpdateAgent): the member the app calls.
 * The real SDK asks Umeng's servers for a newer version and offers it; this one finds none.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void update(Context context) {
	}
}
