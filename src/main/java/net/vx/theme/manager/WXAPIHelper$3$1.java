package net.vx.theme.manager;

class WXAPIHelper$3$1 implements Runnable {
    final SignupResponseListener outer;
    private final WXAPIHelper.OnResponseListener listener;

    WXAPIHelper$3$1(SignupResponseListener outer, WXAPIHelper.OnResponseListener listener) {
        this.outer = outer;
        this.listener = listener;
    }

    /**
     * Success carries no payload; the parsed fields were already stored in Env.
     */
    public void run() {
        if (this.listener != null) {
            this.listener.onSuccess(null);
        }
    }
}
