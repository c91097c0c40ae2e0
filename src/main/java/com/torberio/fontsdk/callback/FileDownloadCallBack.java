/*
 * FileDownloader calls these in order: onStart, onLoading once per chunk, then handleFile and
 * onSuccess, or onFailure if saving or handleFile throws.
 */
package com.torberio.fontsdk.callback;

/**
 * 单个文件下载的回调；handleFile 在下载线程中调用，其余在主线程中调用
 */
public interface FileDownloadCallBack {

	public void onStart();

	public void onLoading(long allBytes, long currentBytes);

	public void handleFile(String filePath);

	public void onSuccess(String filePath);

	public void onFailure(Throwable exception);
}
