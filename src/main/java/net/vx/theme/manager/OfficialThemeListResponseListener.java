/*
 * Delivers an official theme list to an OnResponseListener by posting Runnables to the helper's
 * mHandler, with a JSON cache as fallback. A non-empty reply is posted to SuccessTask and stored
 * under cacheKey.hashCode(). An empty reply posts EmptyReplyTask, which reports onError(null). Any
 * network error posts CacheFallbackTask, which returns the cached text through onCache or, on a
 * miss, calls onError(null). Caching here does not depend on a username, and it still happens when
 * the listener is null.
 */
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

    public void onErrorResponse(VolleyError error) {
        // The cache is read inside the posted task, so the lookup runs on the handler's thread
        // rather than the thread that delivered the error.
        this.helper.mHandler.post(new CacheFallbackTask(this, this.cacheKey, this.listener));
    }

    public void onResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            this.helper.mHandler.post(new EmptyReplyTask(this, this.listener));
            return;
        }
        this.helper.mHandler.post(new SuccessTask(this, this.listener, response));
        // This write runs on the calling thread after the post. Whether it finishes before
        // SuccessTask runs depends on the handler's thread, but the listener receives the string
        // itself, not the cached copy.
        Cache.putJsonCache(this.cacheKey.hashCode(), response);
    }

    static class SuccessTask implements Runnable {
        final OfficialThemeListResponseListener outer;
        private final WXAPIHelper.OnResponseListener listener;
        private final String response;

        SuccessTask(OfficialThemeListResponseListener outer, WXAPIHelper.OnResponseListener listener, String response) {
            this.outer = outer;
            this.listener = listener;
            this.response = response;
        }

        public void run() {
            if (this.listener != null) {
                this.listener.onSuccess(this.response);
            }
        }
    }

    static class EmptyReplyTask implements Runnable {
        final OfficialThemeListResponseListener outer;
        private final WXAPIHelper.OnResponseListener listener;

        EmptyReplyTask(OfficialThemeListResponseListener outer, WXAPIHelper.OnResponseListener listener) {
            this.outer = outer;
            this.listener = listener;
        }

        public void run() {
            if (this.listener != null) {
                this.listener.onError(null);
            }
        }
    }

    static class CacheFallbackTask implements Runnable {
        final OfficialThemeListResponseListener outer;
        private final String cacheKey;
        private final WXAPIHelper.OnResponseListener listener;

        CacheFallbackTask(OfficialThemeListResponseListener outer, String cacheKey, WXAPIHelper.OnResponseListener listener) {
            this.outer = outer;
            this.cacheKey = cacheKey;
            this.listener = listener;
        }

        public void run() {
            String result = Cache.getJsonCacheValue(this.cacheKey.hashCode());
            // An empty cached value counts as a miss and produces onError(null) rather than
            // onCache.
            if (TextUtils.isEmpty(result)) {
                if (this.listener != null) {
                    this.listener.onError(null);
                }
            } else if (this.listener != null) {
                this.listener.onCache(result);
            }
        }
    }
}
