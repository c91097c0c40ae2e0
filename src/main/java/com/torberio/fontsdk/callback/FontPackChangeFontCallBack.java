/*
 * Set through FontCenter, which stores it in FontPackCallbackHolder.
 */
package com.torberio.fontsdk.callback;

/**
 * 字体包换字体的回调
 */
public interface FontPackChangeFontCallBack {

	public void changeFont(String appFontPath, String domainName);
}
