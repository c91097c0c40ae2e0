/*
 * Turns FontDownloadTask status changes into listener callbacks on the given looper. A message
 * with what equal to 100 goes only to the listener in its obj, and any other message goes to each
 * registered listener. The callback is chosen by downloadInfo's current status, not by the message
 * code. The message code is passed on only as the failure reason.
 */
package com.torberio.fontsdk.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class DownloadHandler extends Handler {
    private FontDownloadTask task;

    private DownloadHandler(FontDownloadTask task,
            Looper looper) {
        super(looper);
        this.task = task;
    }

    DownloadHandler(FontDownloadTask task, Looper looper,
            byte byte0) {
        this(task, looper);
    }


    private void dispatchToListener(Message message,
            DownloadCallback callback) {
        if (callback != null) {
            switch (task.downloadInfo.getStatus()) {
            case 0:
                callback.onWaited(task.downloadInfo);
                return;
            case 1:
                callback.onPrepare();
                return;
            case 2:
                callback.onProgress(task.downloadInfo);
                return;
            case 3:
                callback.onPaused(task, task.downloadInfo);
                return;
            // Status 6 deletes the task's data and then reports like status 8. Status 8, which
            // FileRenameTask sets after a failed move, only reports.
            case 6:
                task.delete();
                // fall through
            case 8:
                callback.onFailed(task, task.downloadInfo, message.what);
                return;
            case 4:
                task.delete();
                callback.onCanceled(task, task.downloadInfo);
                return;
            case 5:
                // completed stops the rename from running twice when several listeners or repeated
                // messages see status 5; FileRenameTask resets it if the move fails.
                if (!task.completed) {
                    task.completed = true;
                    new FileRenameTask(task).execute(new Void[0]);
                    task.notifyListener(callback);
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
            dispatchToListener(message, task.listeners.get(i));
        }

    }

}
