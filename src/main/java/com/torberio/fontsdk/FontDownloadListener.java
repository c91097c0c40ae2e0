/*
 * Bridges download-task events to the app's FontDownloadCallBack and to FontEventLogger. Most
 * handlers take the Font from the DownloadInfo tag, pass its font key to the matching callback
 * method, and then log an analytics event. Progress is only forwarded and is not logged. Failure
 * codes become text messages before they are passed on, and on completion the font is added to
 * FontCenter.allList before the app is told.
 */
package com.torberio.fontsdk;

import android.content.Context;

import com.torberio.fontsdk.download.DownloadCallback;
import com.torberio.fontsdk.download.DownloadInfo;
import com.torberio.fontsdk.download.FontDownloadTask;
import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.callback.FontDownloadCallBack;

final class FontDownloadListener implements DownloadCallback {

    /**
     * Receives every event for this download, keyed by the font key, so one listener instance
     * serves a single callback owner.
     */
    private FontDownloadCallBack downloadCallBack;
    private Context context;
    /**
     * Used only by onPrepare; the other handlers read the font from the DownloadInfo tag instead.
     */
    private Font font;


    /**
     * The FontCenter argument is not kept; only the callback, context and font are stored.
     */
    FontDownloadListener(FontCenter fontCenter, FontDownloadCallBack fontDownloadCallBack, Context context, Font font) {

        downloadCallBack = fontDownloadCallBack;
        this.context = context;
        this.font = font;
    }

    @Override
    public void onPrepare() {
        FontEventLogger.reportFontPrepare(context, font);
    }

    @Override
    public void onWaited(DownloadInfo downloadTaskInfo) {
        // The tag must hold a Font, or the cast throws ClassCastException before the callback
        // runs; the same holds for every handler below.
        Font font = (Font) downloadTaskInfo.getTag();
        downloadCallBack.waited(font.getFontKey());
        FontEventLogger.reportFontWait(context, font);
    }

    @Override
    public void onPaused(FontDownloadTask downloadTask, DownloadInfo downloadTaskInfo) {
        Font font = (Font) downloadTaskInfo.getTag();
        downloadCallBack.paused(font.getFontKey());
        FontEventLogger.reportFontPaused(context, font);
    }

    @Override
    public void onFailed(FontDownloadTask downloadTask, DownloadInfo downloadTaskInfo, int errorCode) {
        Font font = (Font) downloadTaskInfo.getTag();
        String lastMsg = "Unknow";
        // Maps codes 1 to 6 to fixed messages; for example, errorCode 3 becomes "cannot get file
        // length". Any other code keeps "Unknow", and the raw code is still passed to the
        // callback.
        switch (errorCode) {
            case 1:
                lastMsg = "connect out time";
                break;
            case 2:
                lastMsg = "connect failed";
                break;
            case 3:
                lastMsg = "cannot get file length";
                break;
            case 4:
                lastMsg = "processing failed";
                break;
            case 5:
                lastMsg = "end task exception";
                break;
            case 6:
                lastMsg = "IllegalArgumentException";
                break;
        }
        downloadCallBack.onFailed(font.getFontKey(), errorCode, lastMsg);
        FontEventLogger.reportFontFailed(context, font);
    }

    @Override
    public void onProgress(DownloadInfo downloadTaskInfo) {
        Font font = (Font) downloadTaskInfo.getTag();
        // Reports the total length first and the downloaded length second, and logs nothing, so
        // frequent progress updates add no lines to the log file.
        downloadCallBack.onUpgrade(font.getFontKey(), downloadTaskInfo.getTotalLength(), downloadTaskInfo.getDownloadedLength());
    }

    @Override
    public void onCanceled(FontDownloadTask downloadTask, DownloadInfo downloadTaskInfo) {
        Font font = (Font) downloadTaskInfo.getTag();
        downloadCallBack.canceled(font.getFontKey());
        FontEventLogger.reportFontCancel(context, font);
    }

    @Override
    public void onCompleted(FontDownloadTask downloadTask, DownloadInfo downloadTaskInfo) {
        Font font = (Font) downloadTaskInfo.getTag();
        // Adding to the shared list first means the font is already listed when onSuccessed runs.
        FontCenter.allList.add(font);
        downloadCallBack.onSuccessed(font.getFontKey(), downloadTaskInfo.getSavePath());
        FontEventLogger.reportFontSuccess(context, font);
    }
}
