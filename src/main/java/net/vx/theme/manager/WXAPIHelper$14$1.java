package net.vx.theme.manager;

/**
 * Runs on the handler to pass a non-empty fresh response to the listener.
 */
class WXAPIHelper$14$1
  implements Runnable
{
  final PlanResponseListener parent;
  private final WXAPIHelper.OnResponseListener listener;
  private final String response;

  WXAPIHelper$14$1(PlanResponseListener parent, WXAPIHelper.OnResponseListener listener, String response)
  {
    this.parent = parent;
    this.listener = listener;
    this.response = response;
  }

  public void run()
  {
    listener.onSuccess(response);
  }
}
