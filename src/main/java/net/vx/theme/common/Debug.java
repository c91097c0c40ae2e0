package net.vx.theme.common;

import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import net.vx.theme.App;

/**
 * The app's log helper: the library's debug log plus error reports to analytics.
 */
public class Debug extends com.sytetec.common.Debug {
	static final String TAG = "Debug";

	public static void reportError(String msg) {
		Log.e(TAG, String.valueOf(msg));
		MobclickAgent.reportError(App.getApp(), msg);
	}

	public static void reportError(Throwable t) {
		Log.e(TAG, String.valueOf(t), t);
		MobclickAgent.reportError(App.getApp(), t);
	}
}
