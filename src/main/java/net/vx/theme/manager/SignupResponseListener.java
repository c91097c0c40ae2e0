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
        this.helper.mHandler.post(new WXAPIHelper$3$3(this, this.listener));
    }

    public void onResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                // Logout runs before parsing, so a JSONException part-way leaves the old session
                // cleared and only some fields set.
                Env.get().logout();
                JSONObject jsonObject = new JSONObject(response);
                Env.get().setUserId(jsonObject.getString("id"));
                Env.get().setUsername(jsonObject.getString("username"));
                Env.get().setVip(jsonObject.getInt("vip"));
                Env.get().setToken(jsonObject.getString("token"));
                Env.get().setRand(jsonObject.getString("rand"));
                // The phone number is always reset here; this reply supplies none.
                Env.get().setPhoneNum("");
                Env.get().setCouponBalance(jsonObject.getInt("coupon_balance"));
                Env.get().setBalance(jsonObject.getInt("balance"));
                if (Env.get().isSignup()) {
                    UserManager.get().setUser(Env.get().getUsername());
                }
                this.helper.mHandler.post(new WXAPIHelper$3$1(this, this.listener));
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached on an empty reply or a JSON error; both report onError(null).
        this.helper.mHandler.post(new WXAPIHelper$3$2(this, this.listener));
    }
}
