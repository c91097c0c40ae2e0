/*
 * Detects Xiaomi/MIUI devices from build properties and, on them, tries to open a MIUI permission
 * screen for this app, then launches a caller-supplied hint Intent over it. Each candidate screen
 * is checked with isExistsIntent before launch, so an explicit Intent that resolves to nothing is
 * skipped instead of started.
 */
package net.vx.theme.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 根据不同系统处理的类
 * 
 */
public class SystemModelManager {
	static SystemModelManager mSystemModelManager;

	private SystemModelManager() {
	}

	public static SystemModelManager get() {
		if (mSystemModelManager == null) {
			mSystemModelManager = new SystemModelManager();
		}

		return mSystemModelManager;
	}

	/**
	 * 此Intent是否能找到对应的Activity
	 * 
	 * @param context
	 * @param intent
	 * @return
	 */
	boolean isExistsIntent(Context context, Intent intent) {
		// True when at least one activity resolves the Intent.
		return context.getPackageManager().queryIntentActivities(intent,
				PackageManager.GET_ACTIVITIES).size() > 0;
	}

	/**
	 * 是否为MIUI系统
	 * 
	 * @param context
	 * @return
	 */
	public boolean isMiui(Context context) {
		// Manufacturer and brand must equal xiaomi ignoring case, while the model only needs to
		// contain xiaomi or miui; the context argument is not read.
		return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
				|| "xiaomi".equalsIgnoreCase(Build.BRAND)
				|| Build.MODEL.toLowerCase().contains("xiaomi")
				|| Build.MODEL.toLowerCase().contains("miui");
	}

	/**
	 * 是否成功进入权限管理
	 * 
	 * @param context
	 * @param authIntent
	 *            权限设置Intent
	 * @param switchIntent
	 *            权限开关Intent
	 * @return
	 */
	public boolean openAutoStartManager(Context context, Intent authIntent,
			Intent switchIntent) {
		boolean isSuccess = true;

		// MIUI
		if (isMiui(context)) {
			// An exception anywhere in this first attempt, including starting authIntent, falls
			// through to the autostart screen below.
			try {

				Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
				intent.setClassName("com.android.settings",
						"com.miui.securitycenter.permission.AppPermissionsEditor");

				if (isExistsIntent(context, intent)) {
					try {
						// If the package lookup fails, the uid extra is simply omitted and the
						// editor is still launched.
						intent.putExtra(
								"extra_package_uid",
								context.getPackageManager().getPackageInfo(
										context.getPackageName(), 0).applicationInfo.uid);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					intent.putExtra("extra_pkgname", context.getPackageName());
					context.startActivity(intent);

					// Started after the settings screen so the hint appears on top of it.
					context.startActivity(authIntent);// 权限提示
			
					return isSuccess;
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				Intent intent = new Intent();
				intent.setComponent(new ComponentName("com.miui.securitycenter",
						"com.miui.permcenter.autostart.AutoStartManagementActivity"));

				if (isExistsIntent(context, intent)) {
					context.startActivity(intent);
					context.startActivity(switchIntent);// 权限提示
					return isSuccess;
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Reached on non-MIUI devices, or when neither screen resolves or launches without an
		// exception.
		return false;
	}
}
