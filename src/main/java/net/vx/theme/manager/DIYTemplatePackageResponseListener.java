/*
 * Relays a DIY template package result to an OnResponseListener by posting a Runnable to the
 * helper's mHandler, so callbacks run on that handler's thread. A non-empty body goes through
 * SuccessTask to onSuccess(body). An empty body goes through EmptyReplyTask to onError(null). A
 * network error that carries a response body goes through ErrorBodyTask to onError with that body
 * as text. An error without a networkResponse or body, or with no listener, produces no callback
 * at all.
 */
package net.vx.theme.manager;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;

class DIYTemplatePackageResponseListener implements WXBaseAPI.RequestListener<String> {
    final WXAPIHelper helper;
    private final WXAPIHelper.OnResponseListener listener;

    DIYTemplatePackageResponseListener(WXAPIHelper helper, WXAPIHelper.OnResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    public void onErrorResponse(VolleyError error) {
        // All three conditions must hold before posting, because ErrorBodyTask reads listener and
        // networkResponse.data without checking either for null.
        if (this.listener != null && error.networkResponse != null && error.networkResponse.data != null) {
            this.helper.mHandler.post(new ErrorBodyTask(this, this.listener, error));
        }
    }

    public void onResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            // The EmptyReplyTask is posted even when listener is null; its run method checks for
            // that.
            this.helper.mHandler.post(new EmptyReplyTask(this, this.listener));
            return;
        }
        this.helper.mHandler.post(new SuccessTask(this, this.listener, response));
    }

    static class SuccessTask
      implements Runnable
    {
      final DIYTemplatePackageResponseListener parent;
      private final WXAPIHelper.OnResponseListener listener;
      private final String response;

      SuccessTask(DIYTemplatePackageResponseListener parent, WXAPIHelper.OnResponseListener listener, String response)
      {
        this.parent = parent;
        this.listener = listener;
        this.response = response;
      }

      public void run()
      {
        // The null check happens when the task runs on the handler thread, not when it is posted.
        if (listener != null)
          listener.onSuccess(response);
      }
    }

    static class EmptyReplyTask implements Runnable {
        final DIYTemplatePackageResponseListener outer;
        private final WXAPIHelper.OnResponseListener listener;

        EmptyReplyTask(DIYTemplatePackageResponseListener outer, WXAPIHelper.OnResponseListener listener) {
            this.outer = outer;
            this.listener = listener;
        }

        public void run() {
            if (this.listener != null) {
                this.listener.onError(null);
            }
        }
    }

    static class ErrorBodyTask implements Runnable {
        final DIYTemplatePackageResponseListener outer;
        private final WXAPIHelper.OnResponseListener listener;
        private final VolleyError error;

        ErrorBodyTask(DIYTemplatePackageResponseListener outer, WXAPIHelper.OnResponseListener listener, VolleyError volleyError) {
            this.outer = outer;
            this.listener = listener;
            this.error = volleyError;
        }

        public void run() {
            // The error body bytes are decoded with the platform default charset through new
            // String(byte[]).
            this.listener.onError(new String(this.error.networkResponse.data));
        }
    }
}
