/*
 * Base for work run after a download, keeping the DownloadInfo it was built for in a field that
 * subclasses read.
 */
package com.torberio.fontsdk.download;

public abstract class DownloadRunnable implements Runnable {
    protected DownloadInfo downloadInfo;

    public DownloadRunnable(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }
}
