/*
 * Stand-in for the QQ open SDK (com.tencent.tauth / connect / open), which no registry serves. See
 * README. Reading the signed-in user's profile needs QQ's server, which the stand-in
 * does not reach: the request fails without a session and reports the missing server otherwise.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(IUiListener listener) {
		if (token == null || !token.isSessionValid())
			listener.onError(new UiError(-1, "not signed in", null));
		else
			listener.onError(new UiError(-2, "QQ server not reachable", null));
	}
}
