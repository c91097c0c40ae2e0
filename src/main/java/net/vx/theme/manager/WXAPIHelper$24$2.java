/*
 * Runnable posted for any reply that is empty, unparseable or lacks vip 1; it calls onError with
 * no message.
 */
package net.vx.theme.manager;

class WXAPIHelper$24$2
  implements Runnable
{
  final WXAPIHelper$24 parent;
  private final WXAPIHelper.OnResponseListener listener;

  WXAPIHelper$24$2(WXAPIHelper$24 parent, WXAPIHelper.OnResponseListener listener)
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
