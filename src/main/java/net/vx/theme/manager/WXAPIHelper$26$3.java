package net.vx.theme.manager;

import android.text.TextUtils;

import net.vx.theme.utils.Cache;

class WXAPIHelper$26$3 implements Runnable {
    final OfficialThemeListResponseListener outer;
    private final String cacheKey;
    private final WXAPIHelper.OnResponseListener listener;

    WXAPIHelper$26$3(OfficialThemeListResponseListener outer, String cacheKey, WXAPIHelper.OnResponseListener listener) {
        this.outer = outer;
        this.cacheKey = cacheKey;
        this.listener = listener;
    }

    /**
     * Network failure fallback reads the entry keyed by the hash of cacheKey, the same key the
     * success path writes.
     */
    public void run() {
        String result = Cache.getJsonCacheValue(this.cacheKey.hashCode());
        // No cached copy means onError(null).
        if (TextUtils.isEmpty(result)) {
            if (this.listener != null) {
                this.listener.onError(null);
            }
        } else if (this.listener != null) {
            this.listener.onCache(result);
        }
    }
}
