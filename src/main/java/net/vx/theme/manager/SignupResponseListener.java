/*
 * Turns a signup reply into the logged-in session held by Env and notifies an optional listener
 * through Runnables posted to the helper's mHandler. A parseable reply clears the previous session
 * with logout, stores the new account fields, registers the username with UserManager when Env
 * reports isSignup, and posts SuccessTask. An empty or unparseable reply posts BadReplyTask, and a
 * network error posts NetworkErrorTask. Both of these end in onError(null), so the listener cannot
 * tell them apart.
 */
package net.vx.theme.manager;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;
import net.vx.theme.common.Env;

import org.json.JSONException;
import org.json.JSONObject;

class SignupResponseListener implements WXBaseAPI.RequestListener<String> {
    final WXAPIHelper helper;
    private final WXAPIHelper.OnResponseListener listener;

    SignupResponseListener(WXAPIHelper helper, WXAPIHelper.OnResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    public void onErrorResponse(VolleyError error) {
        this.helper.mHandler.post(new NetworkErrorTask(this, this.listener));
    }

    public void onResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                // logout runs before parsing. A reply that fails to parse or lacks a key still
                // leaves the previous session cleared, and any values set before the failing key
                // remain in Env.
                Env.get().logout();
                JSONObject jsonObject = new JSONObject(response);
                Env.get().setUserId(jsonObject.getString("id"));
                Env.get().setUsername(jsonObject.getString("username"));
                Env.get().setVip(jsonObject.getInt("vip"));
                Env.get().setToken(jsonObject.getString("token"));
                Env.get().setRand(jsonObject.getString("rand"));
                // The phone number is reset to empty because this reply carries none. Otherwise
                // the number from the logged-out session would survive.
                Env.get().setPhoneNum("");
                Env.get().setCouponBalance(jsonObject.getInt("coupon_balance"));
                Env.get().setBalance(jsonObject.getInt("balance"));
                // This check runs only after the new values are stored. UserManager therefore
                // receives the username just taken from the reply.
                if (Env.get().isSignup()) {
                    UserManager.get().setUser(Env.get().getUsername());
                }
                this.helper.mHandler.post(new SuccessTask(this, this.listener));
                // Returning here keeps a successful signup from also posting BadReplyTask below.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.helper.mHandler.post(new BadReplyTask(this, this.listener));
    }

    static class SuccessTask implements Runnable {
        final SignupResponseListener outer;
        private final WXAPIHelper.OnResponseListener listener;

        SuccessTask(SignupResponseListener outer, WXAPIHelper.OnResponseListener listener) {
            this.outer = outer;
            this.listener = listener;
        }

        public void run() {
            if (this.listener != null) {
                this.listener.onSuccess(null);
            }
        }
    }

    static class BadReplyTask implements Runnable {
        final SignupResponseListener outer;
        private final WXAPIHelper.OnResponseListener listener;

        BadReplyTask(SignupResponseListener outer, WXAPIHelper.OnResponseListener listener) {
            this.outer = outer;
            this.listener = listener;
        }

        public void run() {
            if (this.listener != null) {
                this.listener.onError(null);
            }
        }
    }

    static class NetworkErrorTask implements Runnable {
        final SignupResponseListener outer;
        private final WXAPIHelper.OnResponseListener listener;

        NetworkErrorTask(SignupResponseListener outer, WXAPIHelper.OnResponseListener listener) {
            this.outer = outer;
            this.listener = listener;
        }

        public void run() {
            if (this.listener != null) {
                this.listener.onError(null);
            }
        }
    }
}
