/*
 * Stand-in for the Umeng feedback SDK (com.umeng.fb.FeedbackAgent): the members the app calls.
 * The real SDK opens its own feedback screen and syncs replies with Umeng's servers; this one
 * opens nothing and syncs nothing.
 */
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {

	public FeedbackAgent(Context context) {
	}

	public void startFeedbackActivity() {
	}

	public void sync() {
	}
}
