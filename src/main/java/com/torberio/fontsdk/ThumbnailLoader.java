/*
 * Worker thread that asks FontCenter to download a font thumbnail, then loads the file as a
 * Typeface. It reports the result by posting a Message to FontCenter.mHandler. An empty key
 * selects the font's standard thumbnail; otherwise a keyed thumbnail is read from cacheDir. The
 * message map keys and the what codes, 0 for success and -1 for failure, match what
 * ThumbnailHandler reads.
 */
package com.torberio.fontsdk;

import android.graphics.Typeface;
import android.os.Message;
import android.text.TextUtils;

import com.torberio.fontsdk.download.FontDownloadTask;
import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.callback.ThumbnailCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

final class ThumbnailLoader extends Thread {

    /**
     * Holds the downloadPath argument; null or empty selects the standard thumbnail path.
     */
    private String thumbnailKey;
    private Font font;
    private ThumbnailCallBack thumbnailCallBack;
    private FontCenter fontCenter;

    ThumbnailLoader(FontCenter fontCenter, String downloadPath, Font font, ThumbnailCallBack callback) {
        this.fontCenter = fontCenter;
        this.thumbnailKey = downloadPath;
        this.font = font;
        this.thumbnailCallBack = callback;
    }

    @Override
    public final void run() {
        // If the download throws, a what -1 message with the exception text is posted and the
        // thread ends without trying to load a typeface.
        try {
            if (TextUtils.isEmpty(this.thumbnailKey)) {
                fontCenter.downloadThumbnail(font);
            } else {
                fontCenter.downloadSingleThumbnail(thumbnailKey, font);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Message message = new Message();
            Map map = new HashMap();
            map.put("callback", thumbnailCallBack);
            map.put("fontid", font.getFontKey());
            map.put("errormsg", e.toString());
            message.obj = map;
            message.what = -1;
            FontCenter.mHandler.sendMessage(message);
            return;
        }

        Typeface typeface = null;
        String path = "";
        if (TextUtils.isEmpty(thumbnailKey)) {
            path = font.getThumbnailLocalPath();
        } else {
            // For example, font id 12 with key "a" reads cacheDir plus MD5("12a") plus ".dat", the
            // name this method expects the keyed download to use.
            path = SdkConfig.cacheDir + FontDownloadTask.getMD5Pass(font.getFontId() + thumbnailKey) + ".dat";
        }
        if (path != null && !"".equals(path)) {
            File file = new File(path);
            if (file.exists()) {
                // A missing, empty or unreadable file leaves typeface unset or default, and the
                // check below replaces a null with Typeface.DEFAULT.
                if (file.length() != 0) {
                    try {
                        typeface = Typeface.createFromFile(path);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // unreadable thumbnail file, fall back to the default typeface
                        typeface = Typeface.DEFAULT;
                    }
                }
            }
        }
        if (typeface == null) {
            typeface = Typeface.DEFAULT;
        }

        // Success is always reported with a non-null typeface, even when no thumbnail could be
        // loaded.
        Message message = new Message();
        Map map = new HashMap();
        map.put("callback", thumbnailCallBack);
        map.put("typeface", typeface);
        map.put("fontid", font.getFontKey());
        message.obj = map;
        message.what = 0;
        FontCenter.mHandler.sendMessage(message);
    }
}
