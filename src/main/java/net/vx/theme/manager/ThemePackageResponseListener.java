package net.vx.theme.manager;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;

 /**
  * Posts every listener callback to the helper's handler. Error text is the HTTP body, and errors
  * without a body are dropped.
  */
 class ThemePackageResponseListener
  implements WXBaseAPI.RequestListener<String>
{
  final WXAPIHelper helper;
  private final WXAPIHelper.OnResponseListener listener;

  ThemePackageResponseListener(WXAPIHelper helper, WXAPIHelper.OnResponseListener listener)
  {
    this.helper = helper;
    this.listener = listener;
  }

  public void onErrorResponse(VolleyError error)
  {
    if ((listener != null) && (error.networkResponse != null) && (error.networkResponse.data != null))
      helper.mHandler.post(new WXAPIHelper$23$3(this, listener, error));
  }

  public void onResponse(String response)
  {
    // The listener null check is left to the posted runnables.
    if (!TextUtils.isEmpty(response))
      helper.mHandler.post(new WXAPIHelper$23$1(this, listener, response));
    else
      helper.mHandler.post(new WXAPIHelper$23$2(this, listener));
  }
}
