/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): the members the app
 * calls. The real SDK sends sessions, events and error reports to Umeng's servers; this one keeps
 * nothing and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onEvent(Context context, String eventId) {
	}

	public static void onEvent(Context context, String eventId,
			HashMap<String, String> params) {
	}

	public static void reportError(Context context, String error) {
	}

	public static void reportError(Context context, Throwable error) {
	}
}
