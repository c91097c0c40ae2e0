/*
 * Process-wide singleton that returns the existing download task for a key, or creates one for the
 * URL with a FontUnzipTask attached that is built on its DownloadInfo.
 */
package com.torberio.fontsdk.download.cache;

import com.torberio.fontsdk.download.FontDownloadTask;
import com.torberio.fontsdk.download.DownloadManager;

public class FontDownloadManager {

    private static FontDownloadManager instance;
    private DownloadManager taskRegistry = DownloadManager.getInstance();

    public static FontDownloadManager getInstance() {
        if (instance == null) {
            synchronized (FontDownloadManager.class) {
                if (instance == null) {
                    instance = new FontDownloadManager();
                }
            }
        }
        return instance;
    }

    public final FontDownloadTask getOrCreateTask(String key, String url) {
        FontDownloadTask task = taskRegistry.getTask(key);
        // Only a newly created task gets the unzip runnable; an existing task keeps whatever
        // listener it already has.
        if (task == null) {
            task = taskRegistry.createTask(key, url);
            task.setListener(new FontUnzipTask(this, task.getDownloadInfo()));
        }
        return task;
    }
}
