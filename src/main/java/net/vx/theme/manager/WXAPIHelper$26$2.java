package net.vx.theme.manager;

class WXAPIHelper$26$2 implements Runnable {
    final OfficialThemeListResponseListener outer;
    private final WXAPIHelper.OnResponseListener listener;

    WXAPIHelper$26$2(OfficialThemeListResponseListener outer, WXAPIHelper.OnResponseListener listener) {
        this.outer = outer;
        this.listener = listener;
    }

    /**
     * Empty server reply is reported as an error with no message; the cache is untouched.
     */
    public void run() {
        if (this.listener != null) {
            this.listener.onError(null);
        }
    }
}
