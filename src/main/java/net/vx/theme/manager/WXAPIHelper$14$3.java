package net.vx.theme.manager;

/**
 * Runs on the handler to deliver a cached value after a failed request.
 */
class WXAPIHelper$14$3
  implements Runnable
{
  final PlanResponseListener parent;
  private final WXAPIHelper.OnResponseListener listener;
  private final String cache;

  WXAPIHelper$14$3(PlanResponseListener parent, WXAPIHelper.OnResponseListener listener, String cache)
  {
    this.parent = parent;
    this.listener = listener;
    this.cache = cache;
  }

  public void run()
  {
    if (listener != null)
      listener.onCache(cache);
  }
}
