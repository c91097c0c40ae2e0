// Stand-in for the game-wall ad SDK's entry point (net.quavavel.gamewall.api), which can't be had.
// The real SDK opens its ad web page; this one opens nothing and only logs the call.
package net.quavavel.gamewall.api;

import android.content.Context;
import android.util.Log;

public class YmGameWallSDKManager {
	private static YmGameWallSDKManager instance;

	private YmGameWallSDKManager() {
	}

	public static synchronized YmGameWallSDKManager getInstance(Context context) {
		if (instance == null) {
			instance = new YmGameWallSDKManager();
		}
		return instance;
	}

	public void showGameWall() {
		Log.i("YmGameWall", "game wall stand-in: nothing to show");
	}
}
