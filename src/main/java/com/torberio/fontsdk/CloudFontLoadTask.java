/*
 * Finds an already downloaded font file that covers every character of the requested text, and
 * downloads a new file when none does. The background step reads the per-font cache index from the
 * SDK's cache directory and returns the matching file name or null. onPostExecute then loads that
 * file as a Typeface on the main thread. If that fails, it downloads through CipherUtil and leaves
 * the result to FontDownloadCallback. A cache hit is moved to the front of its list and the index
 * is rewritten, so each list stays ordered by last use.
 */
package com.torberio.fontsdk;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.torberio.fontsdk.download.FontDownloadTask;
import com.torberio.fontsdk.bean.CloudFontCache;
import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.callback.CloudFontCallBack;
import com.torberio.fontsdk.net.CipherUtil;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

final class CloudFontLoadTask extends AsyncTask {
    private Font font;
    private String text;
    private CloudFontCallBack callback;
    private CloudFontSdk sdk;

    CloudFontLoadTask(CloudFontSdk sdk,Font font,String text,CloudFontCallBack fontCallBack) {
        this.sdk = sdk;
        this.font = font;
        this.text = text;
        this.callback = fontCallBack;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        String result = null;
        // The index maps a font key to a list of cache entries; a null map is treated the same as
        // an empty one.
        HashMap cloudFontCaches = CloudFontCache.getCloudFontCacheByFile(sdk.cacheDir + "/" + SdkConfig.cloudCacheName);
        // The requested text reduced to its sorted distinct code units, without spaces, for the
        // coverage test below.
        ArrayList contentUnicodes = CloudFontSdk.toUnicodeList(text);
        if ((cloudFontCaches != null) && (cloudFontCaches.size() > 0)) {
            if (cloudFontCaches.containsKey(font.getFontKey())) {
                ArrayList caches = (ArrayList) cloudFontCaches.get(font.getFontKey());
                for (int i = 0; i < caches.size(); i++) {
                    CloudFontCache cloudFontCache = (CloudFontCache) caches.get(i);
                    // An entry matches when its stored characters are a superset of the requested
                    // ones: "ba" gives [97, 98], which an entry holding [97, 98, 99, 100]
                    // contains.
                    if (cloudFontCache.getUnicodes().containsAll(contentUnicodes)) {
                        // Moving the hit to index 0 before saving keeps the most recently used
                        // entry first; the loop breaks right after, so the shifted indices are
                        // never read.
                        caches.remove(i);
                        caches.add(0, cloudFontCache);
                        CloudFontCache.saveCloudFontCache2File(cloudFontCaches, sdk.cacheDir + "/" + SdkConfig.cloudCacheName);
                        result = cloudFontCache.getFileName();
                        break;
                    }
                }
            }
        }
        return result;
    }

    @Override
    protected final void onPostExecute(Object filePathObject) {
        String filePath = (String) filePathObject;
        // A cached entry whose file is gone is downloaded again, as is a missing entry.
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            File file = new File(filePath);
            if (file.exists()) {
                Typeface typeface =null;
                try {
                    typeface = Typeface.createFromFile(filePath);
                    FontEventLogger.reportUseCache(sdk.context);
                    if (typeface != null) {
                        callback.onSuccess(typeface);
                    } else {
                        CipherUtil cipher = CipherUtil.getInstance(sdk.context);
                        // The text is sent URL-encoded in the query string together with the app
                        // key and the font key.
                        String url = String.format("http://api.cloudfont.example/index/min_ttf?app_key=%s&font_id_no=%s&str=%s",FontCenter.APP_APPKEY,font.getFontKey(),URLEncoder.encode(text));
                        // The target is the MD5 of the font key plus the raw text, the same name
                        // getTypeface checks first, so a repeat of the same request is served from
                        // this file directly.
                        String path = sdk.cacheDir + "/" +FontDownloadTask.getMD5Pass(font.getFontKey() + text);
                        cipher.download(url,path,new FontDownloadCallback(sdk,font,text,path,callback));
                    }
                } catch (Exception e) {
                    CipherUtil cipher = CipherUtil.getInstance(sdk.context);
                    String url = String.format("http://api.cloudfont.example/index/min_ttf?app_key=%s&font_id_no=%s&str=%s", FontCenter.APP_APPKEY, font.getFontKey(), URLEncoder.encode(text));
                    String path = sdk.cacheDir + "/" + FontDownloadTask.getMD5Pass(font.getFontKey() + text);
                    cipher.download(url,path,new FontDownloadCallback(sdk,font,text,path,callback));
                }
            }
        } else {
            CipherUtil cipher = CipherUtil.getInstance(sdk.context);
            String url = String.format("http://api.cloudfont.example/index/min_ttf?app_key=%s&font_id_no=%s&str=%s", FontCenter.APP_APPKEY, font.getFontKey(), URLEncoder.encode(text));
            String path = sdk.cacheDir + "/" + FontDownloadTask.getMD5Pass(font.getFontKey() + text);
            cipher.download(url,path,new FontDownloadCallback(sdk,font,text,path,callback));
        }
    }
}
