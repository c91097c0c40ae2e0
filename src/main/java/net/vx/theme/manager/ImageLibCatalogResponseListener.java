/*
 * Delivers an image-library catalog reply to an optional listener directly on the calling thread.
 * It also keeps a JSON cache copy stored under cacheKey.hashCode(). Reading and writing that cache
 * both require a non-empty username in Env.
 */
package net.vx.theme.manager;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;
import net.vx.theme.common.Env;
import net.vx.theme.utils.Cache;

class ImageLibCatalogResponseListener implements WXBaseAPI.RequestListener<String> {
    final WXAPIHelper helper;
    private final WXAPIHelper.OnResponseListener listener;
    private final String cacheKey;

    ImageLibCatalogResponseListener(WXAPIHelper helper, WXAPIHelper.OnResponseListener listener, String cacheKey) {
        this.helper = helper;
        this.listener = listener;
        this.cacheKey = cacheKey;
    }

    /**
     * Cache fallback applies only while a username is set; otherwise, and on a cache miss, the
     * failure is reported.
     */
    public void onErrorResponse(VolleyError error) {
        if (!TextUtils.isEmpty(Env.get().getUsername())) {
            // The key string's hashCode is the cache key, so two key strings with equal hashes
            // share one cache entry.
            String result = Cache.getJsonCacheValue(this.cacheKey.hashCode());
            if (!TextUtils.isEmpty(result) && this.listener != null) {
                this.listener.onCache(result);
                return;
            }
        }
        if (this.listener != null) {
            this.listener.onError(null);
        }
    }

    public void onResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            if (this.listener != null) {
                this.listener.onError(null);
            }
        } else if (this.listener != null) {
            this.listener.onSuccess(response);
            if (!TextUtils.isEmpty(Env.get().getUsername())) {
                // The cache write comes after onSuccess, so the stored copy is always the reply
                // last delivered while logged in.
                Cache.putJsonCache(this.cacheKey.hashCode(), response);
            }
        }
    }
}
