/*
 * Parses an account-info JSON reply into the shared Env singleton and reports the outcome to an
 * optional OnResponseListener. A network error, an empty reply and any JSONException all end in
 * onError(null), and a parsed reply ends in onSuccess(null). Both callbacks run on whichever
 * thread delivers the response, not through the helper's handler.
 */
package net.vx.theme.manager;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;
import net.vx.theme.common.Env;

import org.json.JSONException;
import org.json.JSONObject;

class AccountInfoResponseListener implements WXBaseAPI.RequestListener<String> {
    final WXAPIHelper helper;
    private final WXAPIHelper.OnResponseListener listener;

    AccountInfoResponseListener(WXAPIHelper helper, WXAPIHelper.OnResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    public void onErrorResponse(VolleyError error) {
        if (this.listener != null) {
            this.listener.onError(null);
        }
    }

    public void onResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jo = new JSONObject(response);
                // The keys coupon_balance, balance, vip, nickname and id are read with
                // getInt/getString, which throw JSONException when a key is absent. Values stored
                // in Env before the failing key stay written, and the listener then gets onError.
                Env.get().setCouponBalance(jo.getInt("coupon_balance"));
                Env.get().setBalance(jo.getInt("balance"));
                Env.get().setVip(jo.getInt("vip"));
                Env.get().setNickname(jo.getString("nickname"));
                String qqid = jo.has("qqid") ? jo.getString("qqid") : "";
                String qqname = jo.has("nickname") ? jo.getString("nickname") : "";
                if (!(TextUtils.isEmpty(qqid) || "NA".equals(qqid) || TextUtils.isEmpty(qqname) || "null".equals(qqname))) {
                    Env.get().setQQid(qqid);
                    Env.get().setQQname(qqname);
                    Env.get().setQQBinded(true);
                }
                Env.get().setUserId(jo.getString("id"));
                String mobile = jo.has("mobile") ? jo.getString("mobile") : "";
                // A missing mobile, an empty one, or the text "null" (what getString yields for a
                // JSON null) keeps the phone number already stored in Env.
                if (!(TextUtils.isEmpty(mobile) || "null".equals(mobile))) {
                    Env.get().setPhoneNum(mobile);
                }
                if (this.listener != null) {
                    this.listener.onSuccess(null);
                    return;
                }
                // Returning here keeps a successful parse from falling through to the onError call
                // at the end.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (this.listener != null) {
            this.listener.onError(null);
        }
    }
}
