/*
 * Stand-in for the QQ open SDK (com.tencent.tauth / connect / open), which no registry serves. See
 * README. QQ's server, which the real request asks for the signed-in user's profile, can't be
 * reached: with a valid session the profile is computed from the session's openid (ret 0 and a
 * nickname); without one the request fails.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(IUiListener listener) {
		if (token == null || !token.isSessionValid())
			listener.onError(new UiError(-1, "not signed in", null));
		else {
			try {
				listener.onComplete(new JSONObject().put("ret", 0).put("msg", "")
						.put("nickname", "QQ " + token.getOpenId()));
			} catch (JSONException e) {
				listener.onError(new UiError(-4, "malformed response", e.getMessage()));
			}
		}
	}
}
