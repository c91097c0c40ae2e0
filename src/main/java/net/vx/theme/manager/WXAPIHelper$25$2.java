package net.vx.theme.manager;

class WXAPIHelper$25$2 implements Runnable {
    final DIYTemplatePackageResponseListener outer;
    private final WXAPIHelper.OnResponseListener listener;

    WXAPIHelper$25$2(DIYTemplatePackageResponseListener outer, WXAPIHelper.OnResponseListener listener) {
        this.outer = outer;
        this.listener = listener;
    }

    /**
     * Reports an empty server reply as an error with no message.
     */
    public void run() {
        if (this.listener != null) {
            this.listener.onError(null);
        }
    }
}
