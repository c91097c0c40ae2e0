package net.vx.theme.manager;

/**
 * Runs on the handler to pass the HTTP error body text to the listener as the error message.
 */
class WXAPIHelper$17$3
  implements Runnable
{
  final BindMobileResponseListener parent;
  private final WXAPIHelper.OnResponseListener listener;
  private final String errorMessage;

  WXAPIHelper$17$3(BindMobileResponseListener parent, WXAPIHelper.OnResponseListener listener, String errorMessage)
  {
    this.parent = parent;
    this.listener = listener;
    this.errorMessage = errorMessage;
  }

  public void run()
  {
    if (listener != null)
      listener.onError(errorMessage);
  }
}
