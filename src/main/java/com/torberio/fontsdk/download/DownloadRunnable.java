package com.torberio.fontsdk.download;

public abstract class DownloadRunnable implements Runnable {
    protected DownloadInfo fontTask;

    public DownloadRunnable(DownloadInfo downloadInfo) {
        fontTask = downloadInfo;
    }
}
