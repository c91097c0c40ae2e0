package net.vx.theme.manager;

import android.util.Log;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;

 /**
  * Only logs the outcome of the client id request; no listener is notified.
  */
 class WXAPIHelper$19
  implements WXBaseAPI.RequestListener<String>
{
  final WXAPIHelper helper;

  WXAPIHelper$19(WXAPIHelper helper)
  {
    this.helper = helper;
  }

  public void onErrorResponse(VolleyError error)
  {
    Log.e("tag", "clientid error:" + error);
  }

  public void onResponse(String response)
  {
    Log.e("tag", "clientid response:" + response);
  }
}
