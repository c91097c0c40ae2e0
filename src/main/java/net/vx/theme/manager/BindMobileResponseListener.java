/*
 * Handles the reply to a request that binds a mobile number: a JSON reply with the account fields
 * is copied into Env and the user manager, then the listener hears onSuccess, while an empty or
 * unparseable reply or a network error becomes onError. Every outcome reaches the listener through
 * a Runnable posted to helper.mHandler instead of an inline call, and each of the three Runnables
 * checks the listener for null when it runs.
 */
package net.vx.theme.manager;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;
import net.vx.theme.common.Env;

import org.json.JSONException;
import org.json.JSONObject;

 class BindMobileResponseListener
  implements WXBaseAPI.RequestListener<String>
{
  final WXAPIHelper helper;
  /**
   * The number sent with the request; it is written to Env only once the reply has parsed.
   */
  private final String mobile;
  private final WXAPIHelper.OnResponseListener listener;

  BindMobileResponseListener(WXAPIHelper helper, String mobile, WXAPIHelper.OnResponseListener listener)
  {
    this.helper = helper;
    this.mobile = mobile;
    this.listener = listener;
  }

  public void onErrorResponse(VolleyError error)
  {
    // An error with no HTTP response (timeout, no connection) is reported with no message.
    String message = error.networkResponse != null ? new String(error.networkResponse.data) : null;
    helper.mHandler.post(new ErrorBodyTask(this, listener, message));
  }

  public void onResponse(String response)
  {
    // A null or empty reply skips parsing and falls through to the bad-reply task at the end.
    if ((!TextUtils.isEmpty(response)) && (!TextUtils.isEmpty(response)))
    {
      try
      {
        JSONObject object = new JSONObject(response);
        // getString and getInt throw JSONException if id, username, vip, token or rand is missing,
        // which abandons the remaining updates (fields already set stay set) and ends in
        // BadReplyTask.
        Env.get().setUserId(object.getString("id"));
        Env.get().setUsername(object.getString("username"));
        Env.get().setVip(object.getInt("vip"));
        Env.get().setToken(object.getString("token"));
        Env.get().setRand(object.getString("rand"));
        String qqId;
        if (object.has("qqid"))
          qqId = object.getString("qqid");
        else
          qqId = "";
        String nickname;
        if (object.has("nickname"))
          nickname = object.getString("nickname");
        else
          nickname = "";
        // QQ binding is recorded only when both optional fields are present and meaningful; for
        // example qqid "NA" or nickname "null" skips these setters, leaving any earlier QQ state
        // in Env as it was.
        if ((!TextUtils.isEmpty(qqId)) && (!"NA".equals(qqId)) && (!TextUtils.isEmpty(nickname)) && (!"null".equals(nickname)))
        {
          Env.get().setQQid(qqId);
          Env.get().setQQname(nickname);
          Env.get().setQQBinded(true);
        }
        Env.get().setPhoneNum(mobile);
        // The user manager receives the username stored a few lines above, so this must come after
        // setUsername.
        if (Env.get().isSignup())
          UserManager.get().setUser(Env.get().getUsername());
        helper.mHandler.post(new SuccessTask(this, listener));
        // Returning here keeps the trailing BadReplyTask from also firing after a success.
        return;
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
    helper.mHandler.post(new BadReplyTask(this, listener));
  }

  static class SuccessTask
    implements Runnable
  {
    final BindMobileResponseListener parent;
    private final WXAPIHelper.OnResponseListener listener;

    SuccessTask(BindMobileResponseListener parent, WXAPIHelper.OnResponseListener listener)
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

  static class BadReplyTask
    implements Runnable
  {
    final BindMobileResponseListener parent;
    private final WXAPIHelper.OnResponseListener listener;

    BadReplyTask(BindMobileResponseListener parent, WXAPIHelper.OnResponseListener listener)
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
    final BindMobileResponseListener parent;
    private final WXAPIHelper.OnResponseListener listener;
    private final String errorMessage;

    ErrorBodyTask(BindMobileResponseListener parent, WXAPIHelper.OnResponseListener listener, String errorMessage)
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
}
