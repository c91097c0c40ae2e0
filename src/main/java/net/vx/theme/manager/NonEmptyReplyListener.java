/*
 * A non-empty reply goes to onSuccess; an empty or null reply and every network error go to
 * onError with a null message. Calls are made inline and only when a listener was given.
 */
package net.vx.theme.manager;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;

 class NonEmptyReplyListener
  implements WXBaseAPI.RequestListener<String>
{
  final WXAPIHelper helper;
  private final WXAPIHelper.OnResponseListener listener;

  NonEmptyReplyListener(WXAPIHelper helper, WXAPIHelper.OnResponseListener listener)
  {
    this.helper = helper;
    this.listener = listener;
  }

  public void onErrorResponse(VolleyError error)
  {
    if (listener != null)
      listener.onError(null);
  }

  public void onResponse(String response)
  {
    if ((!TextUtils.isEmpty(response)) && (listener != null))
      listener.onSuccess(response);
    else if (listener != null)
      listener.onError(null);
  }
}
