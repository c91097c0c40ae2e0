/*
 * Events for one download started through FontCenter.downloadFont, each naming the font's key;
 * onSuccessed also gives the saved path.
 */
package com.torberio.fontsdk.callback;

/**
 * 字体下载的回调，参数为字体的fontKey
 */
public interface FontDownloadCallBack {

	public void waited(String fontKey);

	public void paused(String fontKey);

	public void onFailed(String fontKey, int errorCode, String message);

	public void onUpgrade(String fontKey, long totalSize, long downloadedSize);

	public void canceled(String fontKey);

	public void onSuccessed(String fontKey, String savePath);
}
