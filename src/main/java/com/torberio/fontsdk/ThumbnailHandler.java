/*
 * Delivers thumbnail results to ThumbnailCallBack on this handler's looper thread. Each message
 * holds a Map with the callback and font id. A what of 0 passes the map's typeface to onSuccessed,
 * and -1 passes the error text to onFailed. Other codes or a null callback are ignored.
 */
package com.torberio.fontsdk;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torberio.fontsdk.callback.ThumbnailCallBack;

import java.util.Map;

final class ThumbnailHandler extends Handler {
    ThumbnailHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        Map map = (Map) message.obj;
        ThumbnailCallBack cb = (ThumbnailCallBack) map.get("callback");
        String fontid = (String) map.get("fontid");
        switch (message.what) {
            case 0:
                if (cb != null) {
                    cb.onSuccessed(fontid, (Typeface) map.get("typeface"));
                    return;
                }
                return;
            case -1:
                if (cb != null) {
                    cb.onFailed(fontid, (String) map.get("errormsg"));
                }
                return;
            default:
                return;
        }
    }
}
