/*
 * Runnable posted on helper.mHandler after a reply with vip equal to 1 has been recorded; it hands
 * the raw reply text to onSuccess when a listener exists.
 */
package net.vx.theme.manager;

class WXAPIHelper$24$1
  implements Runnable
{
  final WXAPIHelper$24 parent;
  private final WXAPIHelper.OnResponseListener listener;
  private final String response;

  WXAPIHelper$24$1(WXAPIHelper$24 parent, WXAPIHelper.OnResponseListener listener, String response)
  {
    this.parent = parent;
    this.listener = listener;
    this.response = response;
  }

  public void run()
  {
    if (listener != null)
    {
      listener.onSuccess(response);
      return;
    }
  }
}
