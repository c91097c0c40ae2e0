/*
 * Stand-in for the QQ open SDK (com.tencent.tauth / connect / open), which no registry serves. See
 * README. The session of a QQ sign-in.
 */
package com.tencent.connect.auth;

import android.text.TextUtils;

public class QQToken {
	private final String appId;
	private String accessToken;
	private String openId;
	private long expireTime;

	public QQToken(String appId) {
		this.appId = appId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAccessToken(String accessToken, long expiresInSeconds) {
		this.accessToken = accessToken;
		this.expireTime = System.currentTimeMillis() + expiresInSeconds * 1000;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public boolean isSessionValid() {
		return !TextUtils.isEmpty(accessToken) && System.currentTimeMillis() < expireTime;
	}
}
