package com.torberio.fontsdk.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class DownloadHandler extends Handler {
    private FontDownloadTask task;

    private DownloadHandler(FontDownloadTask fontdownloadtask,
            Looper looper) {
        super(looper);
        task = fontdownloadtask;
    }

    DownloadHandler(FontDownloadTask fontdownloadtask, Looper looper,
            byte byte0) {
        this(fontdownloadtask, looper);
    }


    private void dispatchToListener(Message message,
            DownloadCallback downloadcallback) {
        if (downloadcallback != null) {
            switch (task.downloadInfo.getStatus()) {
            case 0:
                downloadcallback.onWaited(task.downloadInfo);
                return;
            case 1:
                downloadcallback.onPrepare();
                return;
            case 2:
                downloadcallback.onProgress(task.downloadInfo);
                return;
            case 3:
                downloadcallback.onPaused(task, task.downloadInfo);
                return;
            case 6:
                task.delete();
                // fall through
            case 8:
                downloadcallback.onFailed(task, task.downloadInfo, message.what);
                return;
            case 4:
                task.delete();
                downloadcallback.onCanceled(task, task.downloadInfo);
                return;
            case 5:
                if (!task.completed) {
                    task.completed = true;
                    new FileRenameTask(task).execute(new Void[0]);
                    task.notifyListener(downloadcallback);
                }
                return;
            }
        }
    }

    @Override
    public final void dispatchMessage(Message message) {
        if (message.what == 100) {
            dispatchToListener(message, (DownloadCallback) message.obj);
            return;
        }
        for (int i = 0; i < task.listeners.size(); i++) {
            DownloadCallback downloadcallback = (DownloadCallback) task.listeners
                    .get(i);
            dispatchToListener(message, downloadcallback);
        }

    }

}
