package net.vx.theme.manager;

import android.content.Context;
import android.telephony.TelephonyManager;

import net.vx.theme.App;

/**
 * Device facts: the device id (IMEI) and whether an app is installed.
 */
public class PhoneManager {
	static PhoneManager mPhoneManager;

	private PhoneManager() {
	}

	public static PhoneManager get() {
		if (mPhoneManager == null) {
			mPhoneManager = new PhoneManager();
		}

		return mPhoneManager;
	}

	/**
	 * The device id from TelephonyManager; null when the device has none.
	 */
	public String getDeviceId() {
		TelephonyManager telephonyManager = (TelephonyManager) App.getApp()
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}

	public static boolean checkAPPExist(Context context, String packageName) {
		return AppManager.get().isAppExists(context, packageName);
	}
}
