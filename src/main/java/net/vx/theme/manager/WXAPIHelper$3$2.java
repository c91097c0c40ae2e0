package net.vx.theme.manager;

class WXAPIHelper$3$2 implements Runnable {
    final SignupResponseListener outer;
    private final WXAPIHelper.OnResponseListener listener;

    WXAPIHelper$3$2(SignupResponseListener outer, WXAPIHelper.OnResponseListener listener) {
        this.outer = outer;
        this.listener = listener;
    }

    /**
     * Empty reply or malformed JSON; Env may already be logged out by then.
     */
    public void run() {
        if (this.listener != null) {
            this.listener.onError(null);
        }
    }
}
