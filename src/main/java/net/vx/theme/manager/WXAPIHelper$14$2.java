package net.vx.theme.manager;

/**
 * Runs on the handler to report an empty response as an error with no message.
 */
class WXAPIHelper$14$2
  implements Runnable
{
  final PlanResponseListener parent;
  private final WXAPIHelper.OnResponseListener listener;

  WXAPIHelper$14$2(PlanResponseListener parent, WXAPIHelper.OnResponseListener listener)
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
