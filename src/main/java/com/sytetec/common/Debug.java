/*
 * Static logging front end over android.util.Log with overloads for each level, and each call
 * writes only while ConfigManager reports debug mode. The one-argument forms pass the class's own
 * tag to the two-argument form. The flag is read again on every call, so switching it at run time
 * affects the very next log line.
 */
package com.sytetec.common;

import android.util.Log;

import com.sytetec.manager.ConfigManager;

public class Debug {
	/**
	 * Default tag for the one-argument overloads, so their output appears under "Debug".
	 */
	static final String TAG = "Debug";

	public Debug() {
		// Unlike every static method here, this call is not gated by the debug flag.
		Log.v("", "");
	}

	public static void d(final String msg) {
		d(TAG, msg);
	}

	public static void d(final String tag, final String msg) {
		if (ConfigManager.get().isDebug()) {
			Log.d(tag, msg);
		}
	}

	public static void d(final String tag, final String msg, final Throwable t) {
		if (ConfigManager.get().isDebug()) {
			Log.d(tag, msg, t);
		}
	}

	public static void e(final String msg) {
		e(TAG, msg);
	}

	public static void e(final String tag, final String msg) {
		if (ConfigManager.get().isDebug()) {
			Log.e(tag, msg);
		}
	}

	public static void e(final String tag, final String msg, final Throwable t) {
		if (ConfigManager.get().isDebug()) {
			Log.e(tag, msg, t);
		}
	}

	public static void i(final String msg) {
		i(TAG, msg);
	}

	public static void i(final String tag, final String msg) {
		if (ConfigManager.get().isDebug()) {
			Log.i(tag, msg);
		}
	}

	public static void i(final String tag, final String msg, final Throwable t) {
		if (ConfigManager.get().isDebug()) {
			Log.i(tag, msg, t);
		}
	}

	public static void v(final String msg) {
		v(TAG, msg);
	}

	public static void v(final String tag, final String msg) {
		if (ConfigManager.get().isDebug()) {
			Log.v(tag, msg);
		}
	}

	public static void v(final String tag, final String msg, final Throwable t) {
		if (ConfigManager.get().isDebug()) {
			Log.v(tag, msg, t);
		}
	}

	public static void w(final String msg) {
		w(TAG, msg);
	}

	public static void w(final String tag, final String msg) {
		if (ConfigManager.get().isDebug()) {
			Log.w(tag, msg);
		}
	}

	public static void w(final String tag, final String msg, final Throwable t) {
		if (ConfigManager.get().isDebug()) {
			Log.w(tag, msg, t);
		}
	}
}
