package net.vx.theme.manager;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;

import org.json.JSONException;
import org.json.JSONObject;

 /**
  * Success means a JSON reply with errno 0, or an error body with errno 5002; anything else ends
  * in onError.
  */
 class WXAPIHelper$21
  implements WXBaseAPI.RequestListener<String>
{
  final WXAPIHelper helper;
  private final WXAPIHelper.OnResponseListener listener;

  WXAPIHelper$21(WXAPIHelper helper, WXAPIHelper.OnResponseListener listener)
  {
    this.helper = helper;
    this.listener = listener;
  }

  public void onErrorResponse(VolleyError error)
  {
    // Error bodies that are missing, empty, not JSON or without errno 5002 end in onError with no
    // message.
    if ((error.networkResponse != null) && (error.networkResponse.data != null))
    {
      String body = new String(error.networkResponse.data);
      if (!TextUtils.isEmpty(body))
      {
        try
        {
          JSONObject object = new JSONObject(body);
          // an error body with errno 5002 is passed on as success
          if ((object.has("errno")) && (object.getInt("errno") == 5002))
          {
            if (listener != null)
              listener.onSuccess(body);
            return;
          }
        }
        catch (JSONException e)
        {
          e.printStackTrace();
        }
      }
    }
    if (listener != null)
      listener.onError(null);
  }

  public void onResponse(String response)
  {
    if (!TextUtils.isEmpty(response))
    {
      try
      {
        // A missing errno throws and falls through to onError, as does a non-zero errno.
        if (new JSONObject(response).getInt("errno") == 0)
        {
          if (listener != null)
            listener.onSuccess(response);
          return;
        }
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
    if (listener != null)
      listener.onError(null);
  }
}
