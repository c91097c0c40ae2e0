/*
 * Hands any reply, even an empty one, unchanged to onSuccess; a network error goes to onError with
 * the HTTP body decoded in the default charset when a response exists, otherwise the error's own
 * message. Calls are made inline and skipped for a null listener.
 */
package net.vx.theme.manager;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;

 class WXAPIHelper$13
  implements WXBaseAPI.RequestListener<String>
{
  final WXAPIHelper helper;
  private final WXAPIHelper.OnResponseListener listener;

  WXAPIHelper$13(WXAPIHelper helper, WXAPIHelper.OnResponseListener listener)
  {
    this.helper = helper;
    this.listener = listener;
  }

  public void onErrorResponse(VolleyError error)
  {
    if (listener != null)
    {
      String message;
      if (error.networkResponse != null)
        message = new String(error.networkResponse.data);
      else
        message = error.getMessage();
      listener.onError(message);
    }
  }

  public void onResponse(String response)
  {
    if (listener != null)
      listener.onSuccess(response);
  }
}
