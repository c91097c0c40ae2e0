/*
 * Holds the app ID that QzoneManager reads once, when it builds its client.
 */
package net.vx.theme.qqzone;

public class QzoneConstans {
	public static String getAppID() {
		return mAppID;
	}

	public static void setAppID(String mAppID) {
		QzoneConstans.mAppID = mAppID;
	}

	private static String mAppID = null;

	private QzoneConstans() {

	}
}
