/*
 * Installs a font shipped as an APK. changeFont skips installation when the archive's package is
 * already present. Otherwise it launches the system installer on the local file and registers a
 * package-added receiver, handing it the archive's package name and a FontInstallCallback.
 * isApkPackageInstalled reads the archive's package name, saves it in the "pack" preferences, and
 * scans installed packages for a match.
 */
package com.elreria.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.elreria.sdk.receiver.InstallFontApkReceiver;
import com.torberio.fontsdk.bean.Font;

import java.util.List;

public final class ChangeFontImpl implements IChangeFont {

	@Override
	public void changeSuccessed(Context context) {
		return;
	}

	@Override
	public int changeFont(Context context, Font font) {
		// 避免重复安装
		if (isApkPackageInstalled(context, font.getFontLocalPath())) {
			// Already installed: the callback fires at once, no receiver is registered, and 1 is
			// still returned.
			FontInstallCallback.onFontInstalled(context);
			return 1;
		}

		String path = font.getFontLocalPath();
		font.getFontName();

		if (!isApkPackageInstalled(context, path)) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The installer gets a file URI built by prefixing the raw local path.
			intent.setDataAndType(Uri.parse("file://" + path),
					"application/vnd.android.package-archive");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}

		// 通过广播拿到安装内容的包名
		PackageInfo packageInfo = context.getPackageManager()
				.getPackageArchiveInfo(font.getFontLocalPath(),
						PackageManager.GET_ACTIVITIES);
		String packName = null;
		if (packageInfo != null) {
			packName = packageInfo.applicationInfo.packageName;
		}
		InstallFontApkReceiver receiver = new InstallFontApkReceiver(
				new FontInstallCallback(this, context, font));
		// Set statically, so each call replaces the previous name; it is null when the archive
		// cannot be parsed.
		InstallFontApkReceiver.setPackageName(packName);
		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		filter.addDataScheme("package");
		// The filter matches every added package with the "package" scheme, not just this font.
		context.registerReceiver(receiver, filter);

		return 1;
	}

	/**
	 * 检测安装状态.
	 * 
	 * @param context
	 *            context
	 * @param path
	 *            apk path
	 * @return installState 安装状态 true为安装，false为没有安装，
	 */
	static boolean isApkPackageInstalled(Context context, String path) {
		boolean flag = false;
		PackageManager pm = context.getPackageManager();
		PackageInfo info = pm.getPackageArchiveInfo(path,
				PackageManager.GET_ACTIVITIES);
		String packName = null;
		if (info != null) {
			packName = info.applicationInfo.packageName;
			// 保存包名
			SharedPreferences pack = context.getSharedPreferences("pack",
					Context.MODE_PRIVATE);
			// commit writes synchronously, before the scan, whether or not the package turns out
			// to be installed.
			pack.edit().putString("name", packName).commit();
		}

		List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
		PackageInfo[] packInfoArray = new PackageInfo[packageInfos.size()];
		packageInfos.toArray(packInfoArray);
		for (PackageInfo p : packInfoArray) {
			// An unparsable archive leaves packName null, equals(null) is false for every entry,
			// and the result is false.
			if (p.packageName.equals(packName)) {
				// 已经安装
				flag = true;
				break;
			}
		}
		return flag;
	}

}
