package net.vx.theme.manager;

/**
 * Runs on the handler to report an empty response as an error.
 */
class WXAPIHelper$23$2
  implements Runnable
{
  final ThemePackageResponseListener parent;
  private final WXAPIHelper.OnResponseListener listener;

  WXAPIHelper$23$2(ThemePackageResponseListener parent, WXAPIHelper.OnResponseListener listener)
  {
    this.parent = parent;
    this.listener = listener;
  }

  public void run()
  {
    if (listener != null)
      listener.onError(null);
  }
}
