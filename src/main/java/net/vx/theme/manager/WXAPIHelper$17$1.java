package net.vx.theme.manager;

/**
 * Runs on the handler to report success with a null payload once the user fields are stored.
 */
class WXAPIHelper$17$1
  implements Runnable
{
  final BindMobileResponseListener parent;
  private final WXAPIHelper.OnResponseListener listener;

  WXAPIHelper$17$1(BindMobileResponseListener parent, WXAPIHelper.OnResponseListener listener)
  {
    this.parent = parent;
    this.listener = listener;
  }

  public void run()
  {
    if (listener != null)
      listener.onSuccess(null);
  }
}
