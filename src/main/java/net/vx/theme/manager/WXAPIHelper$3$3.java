package net.vx.theme.manager;

class WXAPIHelper$3$3 implements Runnable {
    final SignupResponseListener outer;
    private final WXAPIHelper.OnResponseListener listener;

    WXAPIHelper$3$3(SignupResponseListener outer, WXAPIHelper.OnResponseListener listener) {
        this.outer = outer;
        this.listener = listener;
    }

    /**
     * Network failure; unlike a bad reply, Env has not been touched.
     */
    public void run() {
        if (this.listener != null) {
            this.listener.onError(null);
        }
    }
}
