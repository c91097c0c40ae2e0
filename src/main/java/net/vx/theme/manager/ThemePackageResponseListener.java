/*
 * Delivers a theme-package request's outcome through Runnables posted on helper.mHandler: a
 * non-empty reply becomes onSuccess with its text, an empty reply becomes onError with no message,
 * and a network error that carries a response body becomes onError with that body as a string.
 */
package net.vx.theme.manager;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;

 class ThemePackageResponseListener
  implements WXBaseAPI.RequestListener<String>
{
  final WXAPIHelper helper;
  private final WXAPIHelper.OnResponseListener listener;

  ThemePackageResponseListener(WXAPIHelper helper, WXAPIHelper.OnResponseListener listener)
  {
    this.helper = helper;
    this.listener = listener;
  }

  public void onErrorResponse(VolleyError error)
  {
    // An error with no response or no body posts nothing, so the listener hears nothing for this
    // request.
    if ((listener != null) && (error.networkResponse != null) && (error.networkResponse.data != null))
      helper.mHandler.post(new ErrorBodyTask(this, listener, error));
  }

  public void onResponse(String response)
  {
    // Reply tasks are posted even with a null listener; each task checks for null when it runs.
    if (!TextUtils.isEmpty(response))
      helper.mHandler.post(new SuccessTask(this, listener, response));
    else
      helper.mHandler.post(new EmptyReplyTask(this, listener));
  }

  static class SuccessTask
    implements Runnable
  {
    final ThemePackageResponseListener parent;
    private final WXAPIHelper.OnResponseListener listener;
    private final String response;

    SuccessTask(ThemePackageResponseListener parent, WXAPIHelper.OnResponseListener listener, String response)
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

  static class EmptyReplyTask
    implements Runnable
  {
    final ThemePackageResponseListener parent;
    private final WXAPIHelper.OnResponseListener listener;

    EmptyReplyTask(ThemePackageResponseListener parent, WXAPIHelper.OnResponseListener listener)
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

  static class ErrorBodyTask
    implements Runnable
  {
    final ThemePackageResponseListener parent;
    private final WXAPIHelper.OnResponseListener listener;
    private final VolleyError error;

    ErrorBodyTask(ThemePackageResponseListener parent, WXAPIHelper.OnResponseListener listener, VolleyError error)
    {
      this.parent = parent;
      this.listener = listener;
      this.error = error;
    }

    public void run()
    {
      // No null checks here because onErrorResponse posts this task only after confirming that the
      // listener, the response and its data are non-null; the bytes are decoded with the platform
      // default charset.
      listener.onError(new String(error.networkResponse.data));
    }
  }
}
