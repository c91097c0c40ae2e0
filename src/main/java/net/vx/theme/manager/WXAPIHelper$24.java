/*
 * Checks a VIP-status reply: when the JSON has vip equal to 1 it sets Env's vip to 1 and posts the
 * success task, and every other reply posts the error task. A network error posts a task only when
 * a listener exists and the error carries a response body.
 */
package net.vx.theme.manager;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;
import net.vx.theme.common.Env;

import org.json.JSONException;
import org.json.JSONObject;

 class WXAPIHelper$24
  implements WXBaseAPI.RequestListener<String>
{
  final WXAPIHelper helper;
  private final WXAPIHelper.OnResponseListener listener;

  WXAPIHelper$24(WXAPIHelper helper, WXAPIHelper.OnResponseListener listener)
  {
    this.helper = helper;
    this.listener = listener;
  }

  public void onErrorResponse(VolleyError error)
  {
    if ((listener != null) && (error.networkResponse != null) && (error.networkResponse.data != null))
      helper.mHandler.post(new WXAPIHelper$24$3(this, listener, error));
  }

  public void onResponse(String response)
  {
    if (!TextUtils.isEmpty(response))
    {
      try
      {
        JSONObject object = new JSONObject(response);
        // Any other vip value, or no vip key, leaves Env's vip unchanged; this class never lowers
        // it.
        if ((object.has("vip")) && (object.getInt("vip") == 1))
        {
          Env.get().setVip(1);
          helper.mHandler.post(new WXAPIHelper$24$1(this, listener, response));
          return;
        }
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
    // Reached for an empty reply, a JSON parse failure, or a vip other than 1.
    helper.mHandler.post(new WXAPIHelper$24$2(this, listener));
  }
}
