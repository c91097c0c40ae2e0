/*
 * Prepares a download's file in the background, then on the main thread either starts the transfer
 * or marks the download with status 6.
 */
package com.torberio.fontsdk.download;

import android.os.AsyncTask;

final class DownloadCheckTask extends AsyncTask {
    private FontDownloadTask task;

    DownloadCheckTask(FontDownloadTask task) {
        super();
        this.task = task;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        return task.prepareFile();
    }

    @Override
    protected final void onPostExecute(Object result) {
        if(((Boolean)result).booleanValue()) {
            // A total size of zero or less also counts as a failure, but it is posted with message
            // 3 instead of 6.
            if(task.downloadInfo.getTotalSize() <= 0) {
                task.downloadInfo.setStatus(6);
                task.mHandler.sendEmptyMessage(3);
                return;
            }
            // started must be set before resume, because download threads stop reading once it is
            // false.
            FontDownloadTask.markStarted(task, true);
            task.resume();
            return;
        } else {
            task.downloadInfo.setStatus(6);
            task.mHandler.sendEmptyMessage(6);
            return;
        }
    }
}
