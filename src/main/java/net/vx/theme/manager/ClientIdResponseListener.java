/*
 * Only logs the outcome of a client-id request: neither the reply nor the error is parsed, stored
 * or handed to any other listener.
 */
package net.vx.theme.manager;

import android.util.Log;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;

 class ClientIdResponseListener
  implements WXBaseAPI.RequestListener<String>
{
  final WXAPIHelper helper;

  ClientIdResponseListener(WXAPIHelper helper)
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
