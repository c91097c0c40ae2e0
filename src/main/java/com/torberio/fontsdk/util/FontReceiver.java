package com.torberio.fontsdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.torberio.fontsdk.download.FontDownloadTask;
import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.callback.IChangeFont;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class FontReceiver {

	/**
	 * Deal with applying font from other application
	 * 
	 * @param context
	 * @param intent
	 */
	public static void applyFontFromIntent(Context context, Intent intent) {
		// extract the right, MD5 json, and app key
		String MD5_From_Other_App = intent.getStringExtra("MD5");
		String appkey_From_Other_App = intent.getStringExtra("appkey");
		String json_From_Other_App = intent.getStringExtra("json");
		String right_From_Other_App = intent.getStringExtra("right");
		String callerPackage = intent.getPackage();

		if (MD5_From_Other_App == null
				|| appkey_From_Other_App == null
				|| json_From_Other_App == null
				|| right_From_Other_App == null
				|| callerPackage == null) {
			return;
		}

		Font font;
		try {
			// decrypt the right
			String right = new DesCipher(callerPackage).decrypt(right_From_Other_App);

			// validate the sign between the right and established sign
			String base = appkey_From_Other_App + callerPackage + right;
			String compare = FontDownloadTask.getMD5Pass(base);
			if (!MD5_From_Other_App.equals(compare)) {
				// Validate Failure
				return;
			}

			// parse the json
			font = FontDownloadTask.parseFontJson(json_From_Other_App);

			// do double check, if font key in json is equals to right
			if (!right.equals(font.getFontKey())) {
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		// read the FontChangerName from config file
		String FontChangerName = null;
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(context.getAssets().open("fontsdk.config")));
			String readLine = "";
			while ((readLine = br.readLine()) != null) {
				if (!readLine.startsWith("#")) {
					String[] values = readLine.split("=");
					if (values.length > 1) {
						FontChangerName = values[1];
					}

				}
			}
			br.close();
			if (FontChangerName == null) {
				// not find the class name of customer
				return;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		// using reflection to turn FontChanger's name into object
		try {
			Object fontChangerObj = Class.forName(FontChangerName)
					.newInstance();
			IChangeFont fontChanger = (IChangeFont) fontChangerObj;
			fontChanger.ChangeFont(font);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 检测是否安装了指定包名的应用
	 * 
	 * @param packageName
	 * @return
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		PackageInfo packageInfo = null;
		try {
			Log.i("FontSDKLOG", "the applicaton is "+ context.toString() + ", the package name is " + packageName);
			packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			// 未安装
		}
		return (packageInfo == null) ? false : true;
	}

	/**
	 * 检测指定包名已安装应用程度的版本号，版本号的定义同AndroidManifest
	 * 
	 * @param packageName
	 *            包名
	 * @return
	 */
	public static int getPackageVersionCode(Context context, String packageName) {
		int versionCode = 0;
		try {
			Log.i("FontSDKLOG", "the applicaton is "+ context.toString() + ", the package name is " + packageName);
			versionCode = context.getPackageManager().getPackageInfo(
					packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionCode;
	}
}
