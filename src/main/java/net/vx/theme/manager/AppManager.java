package net.vx.theme.manager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import net.vx.theme.App;

/**
 * Facts about this app and other installed apps: meta-data, versions, channel.
 */
public class AppManager {
	static final String WECHAT_PACKAGE = "com.tencent.mm";

	static AppManager mAppManager;

	private AppManager() {
	}

	public static AppManager get() {
		if (mAppManager == null) {
			mAppManager = new AppManager();
		}
		return mAppManager;
	}

	/**
	 * Reads a manifest meta-data value of the package as text (numbers included); null when the
	 * key is absent. Throws when the package is not installed.
	 */
	public String getApplicationMetadata(Context context, String packageName,
			String key) throws PackageManager.NameNotFoundException {
		ApplicationInfo info = context.getPackageManager().getApplicationInfo(
				packageName, PackageManager.GET_META_DATA);
		if (info.metaData == null || info.metaData.get(key) == null) {
			return null;
		}
		return info.metaData.get(key).toString();
	}

	/**
	 * Version name of an installed package, "" when it is not installed.
	 */
	public String getAppVersionName(Context context, String packageName) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					packageName, 0);
			return info.versionName == null ? "" : info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public String getChannel() {
		return App.getApp().getChannel();
	}

	public String getVersionName() {
		return App.getApp().getAppVersion();
	}

	public boolean isAppExists(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void copyText(Context context, String text) {
		ClipboardManager cm = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText(null, text));
	}

	/**
	 * Starts WeChat's launcher screen; does nothing when WeChat is not installed.
	 */
	public void openWechat(Context context) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(
				WECHAT_PACKAGE);
		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * True when this version is newer than the one recorded by setAppLastVersionCode.
	 */
	public boolean isUpgurad() {
		return getVersionCode() > SharedPreManager.get().getAppLastVersionCode();
	}

	public void setAppLastVersionCode() {
		SharedPreManager.get().setAppLastVersionCode(getVersionCode());
	}

	int getVersionCode() {
		try {
			return App.getApp().getPackageManager()
					.getPackageInfo(App.getApp().getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
