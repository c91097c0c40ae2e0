/*
 * One lazily created instance exposes the native df method, which takes two path strings and
 * returns a string.
 */
package net.vx.theme.manager;

public class CryptoManager {

	private static CryptoManager mCryptoManager;

	private CryptoManager() {

	}

	// Implemented in native code
	public native String df(String disPath, String decPath);

	public static CryptoManager get() {

		if (mCryptoManager == null) {
			mCryptoManager = new CryptoManager();
		}

		return mCryptoManager;
	}

}
