package com.torberio.fontsdk.download;

import android.os.AsyncTask;

final class DownloadCheckTask extends AsyncTask {
    private FontDownloadTask task;

    DownloadCheckTask(FontDownloadTask fontdownloadtask) {
        super();
        task = fontdownloadtask;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return task.prepareFile();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        if(((Boolean)obj).booleanValue()) {
            if(task.downloadInfo.getTotalSize() <= 0) {
                task.downloadInfo.setStatus(6);
                task.mHandler.sendEmptyMessage(3);
                return;
            }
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
