package net.vx.theme.manager;

/**
 * Runs on the handler to pass the response to the listener as success when one is set.
 */
class WXAPIHelper$25$1
  implements Runnable
{
  final DIYTemplatePackageResponseListener parent;
  private final WXAPIHelper.OnResponseListener listener;
  private final String response;

  WXAPIHelper$25$1(DIYTemplatePackageResponseListener parent, WXAPIHelper.OnResponseListener listener, String response)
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
