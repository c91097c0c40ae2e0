package net.vx.theme.manager;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;
import net.vx.theme.utils.Cache;

class OfficialThemeListResponseListener implements WXBaseAPI.RequestListener<String> {
    final WXAPIHelper helper;
    private final String cacheKey;
    private final WXAPIHelper.OnResponseListener listener;

    OfficialThemeListResponseListener(WXAPIHelper helper, String cacheKey, WXAPIHelper.OnResponseListener listener) {
        this.helper = helper;
        this.cacheKey = cacheKey;
        this.listener = listener;
    }

    /**
     * Any network error falls back to the cached reply instead of reporting the error.
     */
    public void onErrorResponse(VolleyError error) {
        this.helper.mHandler.post(new WXAPIHelper$26$3(this, this.cacheKey, this.listener));
    }

    public void onResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            this.helper.mHandler.post(new WXAPIHelper$26$2(this, this.listener));
            return;
        }
        // The cache write runs on the calling thread after posting, so the listener may see the
        // reply before it is stored.
        this.helper.mHandler.post(new WXAPIHelper$26$1(this, this.listener, response));
        Cache.putJsonCache(this.cacheKey.hashCode(), response);
    }
}
