/*
 * Stand-in for the QQ open SDK (com.tencent.tauth / connect / open), which no registry serves. See
 * README. It does the SDK's local part: keeps the app id and the session, checks that
 * QQ (com.tencent.mobileqq) is installed and starts QQ with each request; it never answers for QQ. A
 * request completes only when QQ's result reaches the calling activity's onActivityResult and is
 * handed to onActivityResult here: extras "response" (JSON text) on success, "error_code" and
 * "error_msg" on failure, RESULT_CANCELED for a cancel.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	private static final String QQ_PACKAGE = "com.tencent.mobileqq";
	private static final int REQUEST_LOGIN = 11101;
	private static final int REQUEST_SHARE_QQ = 11103;
	private static final int REQUEST_SHARE_QZONE = 11105;

	private final QQToken token;
	private final SparseArray<IUiListener> pending = new SparseArray<IUiListener>();

	private Tencent(String appId) {
		token = new QQToken(appId);
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	public QQToken getQQToken() {
		return token;
	}

	public boolean isSessionValid() {
		return token.isSessionValid();
	}

	public void logout(Context context) {
		token.setAccessToken(null, 0);
		token.setOpenId(null);
	}

	public void login(Activity activity, String scope, IUiListener listener) {
		Bundle params = new Bundle();
		params.putString("scope", scope);
		start(activity, "login", params, REQUEST_LOGIN, listener);
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		start(activity, "share_qq", params, REQUEST_SHARE_QQ, listener);
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		start(activity, "share_qzone", params, REQUEST_SHARE_QZONE, listener);
	}

	private void start(Activity activity, String action, Bundle params, int requestCode, IUiListener listener) {
		try {
			activity.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
		} catch (PackageManager.NameNotFoundException e) {
			listener.onError(new UiError(-6, "QQ is not installed", null));
			return;
		}
		Intent intent = new Intent(QQ_PACKAGE + "." + action);
		intent.setPackage(QQ_PACKAGE);
		intent.putExtras(params);
		intent.putExtra("app_id", token.getAppId());
		try {
			pending.put(requestCode, listener);
			activity.startActivityForResult(intent, requestCode);
		} catch (ActivityNotFoundException e) {
			pending.remove(requestCode);
			listener.onError(new UiError(-6, "QQ can not be started", null));
		}
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		IUiListener listener = pending.get(requestCode);
		if (listener == null)
			return false;
		pending.remove(requestCode);
		if (resultCode != Activity.RESULT_OK) {
			listener.onCancel();
			return true;
		}
		if (requestCode == REQUEST_LOGIN && data != null) {
			try {
				JSONObject jo = new JSONObject(data.getStringExtra("response"));
				token.setAccessToken(jo.getString("access_token"), jo.optLong("expires_in"));
				token.setOpenId(jo.optString("openid"));
			} catch (Exception e) {
				// no session; handleResultData below still reports the answer
			}
		}
		handleResultData(data, listener);
		return true;
	}

	public static boolean handleResultData(Intent data, IUiListener listener) {
		if (listener == null)
			return false;
		if (data == null) {
			listener.onCancel();
		} else if (data.getIntExtra("error_code", 0) != 0) {
			listener.onError(new UiError(data.getIntExtra("error_code", 0), data.getStringExtra("error_msg"), null));
		} else {
			try {
				listener.onComplete(new JSONObject(String.valueOf(data.getStringExtra("response"))));
			} catch (JSONException e) {
				listener.onError(new UiError(-4, "malformed response", e.getMessage()));
			}
		}
		return true;
	}
}
