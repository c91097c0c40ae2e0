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

    /**
     * Errors without a response body are dropped, so the listener hears nothing.
     */
    public void onErrorResponse(VolleyError error) {
        if (this.listener != null && error.networkResponse != null && error.networkResponse.data != null) {
            this.helper.mHandler.post(new WXAPIHelper$25$3(this, this.listener, error));
        }
    }

    /**
     * All callbacks go through mHandler, so the listener runs on that handler's thread; empty
     * replies count as errors.
     */
    public void onResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            this.helper.mHandler.post(new WXAPIHelper$25$2(this, this.listener));
            return;
        }
        this.helper.mHandler.post(new WXAPIHelper$25$1(this, this.listener, response));
    }
}
