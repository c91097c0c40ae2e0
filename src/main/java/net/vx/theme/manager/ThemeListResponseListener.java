/*
 * Delivers a theme list to an OnResponseListener by posting Runnables to the helper's mHandler,
 * falling back to a JSON cache stored under cacheKey.hashCode(). A non-empty reply reaches
 * onSuccess through SuccessTask and is cached whether or not a listener exists. An empty reply
 * reaches onError(null) through EmptyReplyTask. Any network error posts CacheFallbackTask, which
 * serves the cached copy through onCache or, on a miss, calls onError(null). The cache does not
 * depend on a username here.
 */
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

    public void onErrorResponse(VolleyError error) {
        // Every network error takes this path, whatever its cause, so the listener sees cached
        // data instead of the error itself whenever a cached copy exists.
        this.helper.mHandler.post(new CacheFallbackTask(this, this.cacheKey, this.listener));
    }

    public void onResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            this.helper.mHandler.post(new EmptyReplyTask(this, this.listener));
            return;
        }
        this.helper.mHandler.post(new SuccessTask(this, this.listener, response));
        // An empty reply returns early above, so an empty string never overwrites a cached list.
        Cache.putJsonCache(this.cacheKey.hashCode(), response);
    }

    static class SuccessTask implements Runnable {
        final ThemeListResponseListener outer;
        private final WXAPIHelper.OnResponseListener listener;
        private final String response;

        SuccessTask(ThemeListResponseListener outer, WXAPIHelper.OnResponseListener listener, String response) {
            this.outer = outer;
            this.listener = listener;
            this.response = response;
        }

        public void run() {
            // The listener is checked when the task runs, so a null listener simply drops the
            // reply.
            if (this.listener != null) {
                this.listener.onSuccess(this.response);
            }
        }
    }

    static class EmptyReplyTask implements Runnable {
        final ThemeListResponseListener outer;
        private final WXAPIHelper.OnResponseListener listener;

        EmptyReplyTask(ThemeListResponseListener outer, WXAPIHelper.OnResponseListener listener) {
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
        final ThemeListResponseListener outer;
        private final String cacheKey;
        private final WXAPIHelper.OnResponseListener listener;

        CacheFallbackTask(ThemeListResponseListener outer, String cacheKey, WXAPIHelper.OnResponseListener listener) {
            this.outer = outer;
            this.cacheKey = cacheKey;
            this.listener = listener;
        }

        public void run() {
            String result = Cache.getJsonCacheValue(this.cacheKey.hashCode());
            // A missing or empty cached value is treated as a miss.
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
