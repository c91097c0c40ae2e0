/*
 * Handles the outcome of a font download and reports it to the caller's callback and to the event
 * logger with status 0, 1 or 2. A file that parses is delivered as a Typeface. When its text has
 * at least 20 distinct non-space characters, it is also recorded in the per-font cache index that
 * CloudFontLoadTask searches. A file that exists but cannot be parsed is reported and then
 * deleted.
 */
package com.torberio.fontsdk;

import android.graphics.Typeface;

import com.torberio.fontsdk.bean.CloudFontCache;
import com.torberio.fontsdk.bean.FailureInfo;
import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.callback.CloudFontCallBack;
import com.torberio.fontsdk.callback.FileDownloadCallBack;
import com.torberio.fontsdk.util.FontFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

final class FontDownloadCallback implements FileDownloadCallBack {
    private Font font;
    private String text;
    private String filePath;
    private CloudFontCallBack callback;
    private CloudFontSdk sdk;

    FontDownloadCallback(CloudFontSdk sdk, Font font, String text, String filePath, CloudFontCallBack fontCallBack) {
        this.sdk = sdk;
        this.font = font;
        this.text = text;
        this.filePath = filePath;
        this.callback = fontCallBack;
    }

    @Override
    public final void onFailure(Throwable exception) {
        callback.onFailure(new FailureInfo(FailureInfo.DOWNLOAD_FAILURE,exception.getMessage()));
        // Status 1 is used both for a failed transfer and for a missing downloaded file.
        FontEventLogger.reportCloudStatus(sdk.context,1);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(String result) {
        String filePath = this.filePath;
        if (!filePath.startsWith(filePath)) {
            filePath = SdkConfig.cloudDir + "/" + filePath;
        }
        File file = new File(filePath);
        if (file.exists()) {
            Typeface typeface = null;
            try {
                typeface = Typeface.createFromFile(file);
            } catch (Exception e) {
            }
            if (typeface != null) {
                // The caller gets the Typeface before the index is updated, so the index work does
                // not delay the result.
                callback.onSuccess(typeface);
                FontEventLogger.reportCloudStatus(sdk.context,0);
                ArrayList filUnicodes = CloudFontSdk.toUnicodeList(text);
                // Short texts are not indexed: "hello" gives [101, 104, 108, 111], only 4 entries,
                // so it is reachable only through its own hashed file name.
                if (filUnicodes.size() >= 20) {
                    HashMap cloudFontCaches = CloudFontCache.getCloudFontCacheByFile(sdk.cacheDir + "/" + SdkConfig.cloudCacheName);
                    CloudFontCache cloudFontCache = new CloudFontCache();
                    cloudFontCache.setFileName(filePath);
                    cloudFontCache.setUnicodes(CloudFontSdk.toUnicodeList(text));
                    if (cloudFontCaches == null) {

                        cloudFontCaches = new HashMap();
                    }
                    ArrayList caches = null;
                    if (cloudFontCaches.containsKey(font.getFontKey())) {
                        caches = (ArrayList) cloudFontCaches.get(font.getFontKey());
                    }
                    if (caches == null) {
                        caches = new ArrayList();
                        cloudFontCaches.put(font.getFontKey(), caches);
                    }
                    // New entries go to the front, keeping the list ordered by most recent use.
                    caches.add(0,cloudFontCache);
                    // Each font keeps at most 20 entries; the 21st add evicts the last entry and
                    // deletes its file.
                    if(caches.size() > 20){
                        CloudFontCache delCloudFontCache =  (CloudFontCache)caches.get(caches.size()-1);
                        FontFileUtils.deleteFile(delCloudFontCache.getFileName());
                        caches.remove(caches.size()-1);
                    }
                    CloudFontCache.saveCloudFontCache2File(cloudFontCaches, sdk.cacheDir + "/" + SdkConfig.cloudCacheName);
                }
            } else {
                // The unusable file is deleted after reporting, so the next identical request
                // downloads again.
                callback.onFailure(FailureInfo.createFailureInfoByFile(filePath));
                FontEventLogger.reportCloudStatus(sdk.context,2);
                FontFileUtils.deleteFile(filePath);
            }
        } else {
            callback.onFailure(new FailureInfo(FailureInfo.DOWNLOADED_FILES_NOT_EXISTS,"The downloaded file does not exist"));
            FontEventLogger.reportCloudStatus(sdk.context,1);
        }
    }

    @Override
    public final void onLoading(long allBytes, long currentBytes) {
    }

    @Override
    public final void handleFile(String filePath) {
    }
}
