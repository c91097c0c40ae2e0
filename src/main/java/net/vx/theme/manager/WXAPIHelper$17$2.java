package net.vx.theme.manager;

/**
 * Runs on the handler to report an empty or unparsable response as an error.
 */
class WXAPIHelper$17$2
  implements Runnable
{
  final BindMobileResponseListener parent;
  private final WXAPIHelper.OnResponseListener listener;

  WXAPIHelper$17$2(BindMobileResponseListener parent, WXAPIHelper.OnResponseListener listener)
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
