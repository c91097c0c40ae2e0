package net.vx.theme.manager;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;
import net.vx.theme.utils.Cache;

class ThemeListResponseListener implements WXBaseAPI.RequestListener<String> {
    final WXAPIHelper helper;
    private final String cacheKey;
    private final WXAPIHelper.OnResponseListener listener;

    ThemeListResponseListener(WXAPIHelper helper, String cacheKey, WXAPIHelper.OnResponseListener listener) {
        this.helper = helper;
        this.cacheKey = cacheKey;
        this.listener = listener;
    }

    /**
     * Every network error is replaced by the cached reply, if one exists.
     */
    public void onErrorResponse(VolleyError error) {
        this.helper.mHandler.post(new WXAPIHelper$27$3(this, this.cacheKey, this.listener));
    }

    public void onResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            this.helper.mHandler.post(new WXAPIHelper$27$2(this, this.listener));
            return;
        }
        // The listener is posted first and the cache written afterwards on this thread, so
        // delivery never waits for the write.
        this.helper.mHandler.post(new WXAPIHelper$27$1(this, this.listener, response));
        Cache.putJsonCache(this.cacheKey.hashCode(), response);
    }
}
