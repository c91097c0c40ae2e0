package net.vx.theme.manager;

import com.android.volley.VolleyError;

class WXAPIHelper$25$3 implements Runnable {
    final DIYTemplatePackageResponseListener outer;
    private final WXAPIHelper.OnResponseListener listener;
    private final VolleyError error;

    WXAPIHelper$25$3(DIYTemplatePackageResponseListener outer, WXAPIHelper.OnResponseListener listener, VolleyError volleyError) {
        this.outer = outer;
        this.listener = listener;
        this.error = volleyError;
    }

    /**
     * The poster already ensured listener and body are non-null; bytes decode with the default
     * charset.
     */
    public void run() {
        this.listener.onError(new String(this.error.networkResponse.data));
    }
}
