/*
 * Passes a request's result straight to an optional listener on the delivering thread. The raw
 * reply goes to onSuccess unchanged, even when it is empty. An error goes to onError with the
 * server's response body as text or, when there is no network response, with the error's own
 * message, which may be null.
 */
package net.vx.theme.manager;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;

class WXAPIHelper$31 implements WXBaseAPI.RequestListener<String> {
    final WXAPIHelper helper;
    private final WXAPIHelper.OnResponseListener listener;

    WXAPIHelper$31(WXAPIHelper helper, WXAPIHelper.OnResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    public void onErrorResponse(VolleyError error) {
        if (this.listener != null) {
            String errorMessage = "";
            if (error.networkResponse != null) {
                // The body bytes are decoded with the platform default charset.
                errorMessage = new String(error.networkResponse.data);
            } else {
                errorMessage = error.getMessage();
            }
            this.listener.onError(errorMessage);
        }
    }

    public void onResponse(String response) {
        if (this.listener != null) {
            this.listener.onSuccess(response);
        }
    }
}
