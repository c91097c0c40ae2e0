/*
 * Runs FontFileUtils.unzip on the object held by its DownloadInfo, which must be a Font or the
 * cast fails; the manager argument is not stored.
 */
package com.torberio.fontsdk.download.cache;

import com.torberio.fontsdk.download.DownloadInfo;
import com.torberio.fontsdk.download.DownloadRunnable;
import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.util.FontFileUtils;

final class FontUnzipTask extends DownloadRunnable {
    protected FontUnzipTask(FontDownloadManager manager, DownloadInfo downloadInfo) {
        super(downloadInfo);
    }

    @Override
    public final void run() {
        FontFileUtils.unzip((Font) downloadInfo.getFont());
    }
}
