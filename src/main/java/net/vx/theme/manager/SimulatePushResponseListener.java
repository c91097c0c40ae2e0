/*
 * Stores simulated push messages from the server. A non-empty JSON array reply is parsed by
 * MPush.parse and passed to DatabaseHelper.setSimulatePush. A network error, empty text, an empty
 * array or malformed JSON changes nothing and notifies no one.
 */
package net.vx.theme.manager;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;
import net.vx.theme.db.DatabaseHelper;
import net.vx.theme.model.MPush;

import org.json.JSONArray;
import org.json.JSONException;

class SimulatePushResponseListener implements WXBaseAPI.RequestListener<String> {
    final WXAPIHelper helper;

    SimulatePushResponseListener(WXAPIHelper helper) {
        this.helper = helper;
    }

    public void onErrorResponse(VolleyError error) {
    }

    public void onResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONArray array = new JSONArray(response);
                // An empty array never reaches setSimulatePush, so whatever the database already
                // holds is left as it was.
                if (array.length() > 0) {
                    DatabaseHelper.get().setSimulatePush(MPush.parse(array));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
