/*
 * Finishes a completed download by moving the temp file to its final path in the background, then
 * notifies listeners on the main thread. If the final file already exists, the temp file is
 * removed and the move counts as done. On success the task is deleted and its listener runnable
 * runs, still on the background thread. On failure completed is reset, the status becomes 8 and
 * message 5 is posted.
 */
package com.torberio.fontsdk.download;

import android.os.AsyncTask;

import java.io.File;

final class FileRenameTask extends AsyncTask {
    private FontDownloadTask task;

    FileRenameTask(FontDownloadTask task) {
        super();
        this.task = task;
    }

    private Boolean moveTempFile() {
        boolean moved;
        try {
            File tempFile = new File(task.downloadInfo.getTempPath());
            File finishedFile = new File(task.downloadInfo.getFilePath());
            if(finishedFile.exists()) {
                if(tempFile.exists()) {
                    tempFile.delete();
                }
                moved = true;
            } else {
                moved = tempFile.renameTo(finishedFile);
            }
            if(moved) {
                task.delete();
                if(task.listener != null) {
                    task.listener.run();
                }
            }
        } catch(Exception exception) {
            // Any exception, including one thrown by the listener runnable, counts as a failed
            // move.
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(moved);
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        return moveTempFile();
    }

    @Override
    protected final void onPostExecute(Object result) {
        if(((Boolean)result).booleanValue()) {
            for(int i = 0; i < task.listeners.size(); i++) {
                task.listeners.get(i).onCompleted(
                        task, task.downloadInfo);
            }
            return;
        } else {
            task.completed = false;
            task.downloadInfo.setStatus(8);
            task.mHandler.sendEmptyMessage(5);
            return;
        }
    }
}
