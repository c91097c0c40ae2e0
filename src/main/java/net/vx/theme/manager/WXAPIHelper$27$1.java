package net.vx.theme.manager;

class WXAPIHelper$27$1 implements Runnable {
    final ThemeListResponseListener outer;
    private final WXAPIHelper.OnResponseListener listener;
    private final String response;

    WXAPIHelper$27$1(ThemeListResponseListener outer, WXAPIHelper.OnResponseListener listener, String response) {
        this.outer = outer;
        this.listener = listener;
        this.response = response;
    }

    /**
     * Delivers a fresh server reply; empty responses were already excluded before this was posted.
     */
    public void run() {
        if (this.listener != null) {
            this.listener.onSuccess(this.response);
        }
    }
}
