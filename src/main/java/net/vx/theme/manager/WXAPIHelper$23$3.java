package net.vx.theme.manager;

import com.android.volley.VolleyError;

/**
 * Runs on the handler and relies on the poster having checked the listener and response body for
 * null.
 */
class WXAPIHelper$23$3
  implements Runnable
{
  final ThemePackageResponseListener parent;
  private final WXAPIHelper.OnResponseListener listener;
  private final VolleyError error;

  WXAPIHelper$23$3(ThemePackageResponseListener parent, WXAPIHelper.OnResponseListener listener, VolleyError error)
  {
    this.parent = parent;
    this.listener = listener;
    this.error = error;
  }

  public void run()
  {
    listener.onError(new String(error.networkResponse.data));
  }
}
