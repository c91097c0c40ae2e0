/*
 * Status events of a FontDownloadTask, registered through DownloadManager.startTask. Pause,
 * failure, cancel and completion also pass the task, and failure adds an error code.
 */
package com.torberio.fontsdk.download;

/**
 * 下载任务状态的回调，在主线程中调用
 */
public interface DownloadCallback {

	public void onPrepare();

	public void onWaited(DownloadInfo info);

	public void onProgress(DownloadInfo info);

	public void onPaused(FontDownloadTask task, DownloadInfo info);

	public void onFailed(FontDownloadTask task, DownloadInfo info, int errorCode);

	public void onCanceled(FontDownloadTask task, DownloadInfo info);

	public void onCompleted(FontDownloadTask task, DownloadInfo info);
}
