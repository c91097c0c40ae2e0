package net.vx.theme.manager;

/**
 * Runs on the handler to give the listener a non-empty response as success.
 */
class WXAPIHelper$23$1
  implements Runnable
{
  final ThemePackageResponseListener parent;
  private final WXAPIHelper.OnResponseListener listener;
  private final String response;

  WXAPIHelper$23$1(ThemePackageResponseListener parent, WXAPIHelper.OnResponseListener listener, String response)
  {
    this.parent = parent;
    this.listener = listener;
    this.response = response;
  }

  public void run()
  {
    if (listener != null)
      listener.onSuccess(response);
  }
}
