/*
 * Passes any reply, even an empty one, unchanged to onSuccess; a network error becomes onError
 * with the HTTP body when a response exists, otherwise the error's own message. Calls are made
 * inline and skipped when the listener is null.
 */
package net.vx.theme.manager;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;

 class CanAddDIYThemeResponseListener
  implements WXBaseAPI.RequestListener<String>
{
  final WXAPIHelper helper;
  private final WXAPIHelper.OnResponseListener listener;

  CanAddDIYThemeResponseListener(WXAPIHelper helper, WXAPIHelper.OnResponseListener listener)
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
