/*
 * Error-only logging helpers that pass a message or a throwable to the inherited Logger.log at
 * error level under one fixed tag, gated by a static flag set to true.
 */
package net.quavavel.gamewall.util;

import android.util.Log;

import net.sdk.base.lib.util.log.Logger;

public class YmGameWallLog extends Logger {
	private static String TAG = "YmGameWallSDK";
	private static boolean enabled = true;

	public static void logError(String msg) {
		if (enabled)
			log(Log.ERROR, TAG, null, msg);
	}

	public static void logError(Throwable e) {
		if (enabled)
			log(Log.ERROR, TAG, e, null);
	}
}
