/*
 * Checks a JSON reply and, only when it holds errno equal to 0, calls
 * LocusManager.setPushWechatOpenTimeList. A network error, an empty body, a missing or nonzero
 * errno and unparseable JSON only print or change nothing.
 */
package net.vx.theme.manager;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;

import org.json.JSONException;
import org.json.JSONObject;

class WechatOpenCountResponseListener implements WXBaseAPI.RequestListener<String> {
    final WXAPIHelper helper;

    WechatOpenCountResponseListener(WXAPIHelper helper) {
        this.helper = helper;
    }

    public void onErrorResponse(VolleyError error) {
        // The error goes to standard output only, because this class has no listener to notify.
        System.out.println("error:" + error);
    }

    public void onResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The has() test keeps a reply without errno from throwing. A non-integer errno
                // still throws JSONException, which is caught below.
                if (jsonObject.has("errno") && jsonObject.getInt("errno") == 0) {
                    LocusManager.get().setPushWechatOpenTimeList();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
