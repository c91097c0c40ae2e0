package com.torberio.fontsdk.download;

import android.os.AsyncTask;

import java.io.File;

final class FileRenameTask extends AsyncTask {
    private FontDownloadTask task;

    FileRenameTask(FontDownloadTask fontdownloadtask) {
        super();
        task = fontdownloadtask;
    }

    private Boolean moveTempFile() {
        boolean flag;
        try {
            File file = new File(task.downloadInfo.getTempPath());
            File file1 = new File(task.downloadInfo.getFilePath());
            if(file1.exists()) {
                if(file.exists()) {
                    file.delete();
                }
                flag = true;
            } else {
                flag = file.renameTo(file1);
            }
            if(flag) {
                task.delete();
                if(task.listener != null) {
                    task.listener.run();
                }
            }
        } catch(Exception exception) {
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(flag);
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return moveTempFile();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        if(((Boolean)obj).booleanValue()) {
            for(int i = 0; i < task.listeners.size(); i++) {
                ((DownloadCallback)task.listeners.get(i)).onCompleted(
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
