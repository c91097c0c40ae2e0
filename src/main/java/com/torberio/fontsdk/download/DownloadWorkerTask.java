/*
 * Runs FontDownloadTask.prepareSegments off the main thread. Then, on the main thread, it marks
 * the task started and resumes it. If preparation fails, or the total size is zero or less, it
 * instead sets status 6 and sends message 6 or 3 to the task's handler.
 */
package com.torberio.fontsdk.download;

import android.os.AsyncTask;

/**
 * 准备分段（新建或从记录恢复），然后开始下载
 */
final class DownloadWorkerTask extends AsyncTask {
	private FontDownloadTask task;

	DownloadWorkerTask(FontDownloadTask task) {
		super();
		this.task = task;
	}

	@Override
	protected final Object doInBackground(Object params[]) {
		return FontDownloadTask.prepareSegments(task);
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (((Boolean) result).booleanValue()) {
			if (task.downloadInfo.getTotalSize() <= 0) {
				task.downloadInfo.setStatus(6);
				task.mHandler.sendEmptyMessage(3);
				return;
			}
			FontDownloadTask.markStarted(task, true);
			task.resume();
		} else {
			task.downloadInfo.setStatus(6);
			task.mHandler.sendEmptyMessage(6);
		}
	}
}
