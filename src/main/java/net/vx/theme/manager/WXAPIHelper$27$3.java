package net.vx.theme.manager;

import android.text.TextUtils;

import net.vx.theme.utils.Cache;

class WXAPIHelper$27$3 implements Runnable {
    final ThemeListResponseListener outer;
    private final String cacheKey;
    private final WXAPIHelper.OnResponseListener listener;

    WXAPIHelper$27$3(ThemeListResponseListener outer, String cacheKey, WXAPIHelper.OnResponseListener listener) {
        this.outer = outer;
        this.cacheKey = cacheKey;
        this.listener = listener;
    }

    /**
     * Network failure fallback reads the entry stored under the hash of cacheKey by the success
     * path.
     */
    public void run() {
        String result = Cache.getJsonCacheValue(this.cacheKey.hashCode());
        // A missing or empty cached value is reported as onError(null).
        if (TextUtils.isEmpty(result)) {
            if (this.listener != null) {
                this.listener.onError(null);
            }
        } else if (this.listener != null) {
            this.listener.onCache(result);
        }
    }
}
