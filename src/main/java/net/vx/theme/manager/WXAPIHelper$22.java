/*
 * A non-empty reply goes to onSuccess and an empty or null one to onError with no message; a
 * network error reaches onError only when it carries a response body, which is passed on as a
 * string, and otherwise produces no callback. Calls are made inline.
 */
package net.vx.theme.manager;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;

 class WXAPIHelper$22
  implements WXBaseAPI.RequestListener<String>
{
  final WXAPIHelper helper;
  private final WXAPIHelper.OnResponseListener listener;

  WXAPIHelper$22(WXAPIHelper helper, WXAPIHelper.OnResponseListener listener)
  {
    this.helper = helper;
    this.listener = listener;
  }

  public void onErrorResponse(VolleyError error)
  {
    if ((listener != null) && (error.networkResponse != null) && (error.networkResponse.data != null))
      listener.onError(new String(error.networkResponse.data));
  }

  public void onResponse(String response)
  {
    if (!TextUtils.isEmpty(response))
    {
      if (listener != null)
        listener.onSuccess(response);
    }
    else if (listener != null)
      listener.onError(null);
  }
}
