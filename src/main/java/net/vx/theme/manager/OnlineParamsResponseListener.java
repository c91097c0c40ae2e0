/*
 * Copies a flat JSON object of online parameters into OnlineParamsManager and only logs request
 * errors. A stored wechat_key triggers WechatManager initialisation, and after a full parse
 * AppManager's version code is updated when isUpgurad holds.
 */
package net.vx.theme.manager;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;

import java.util.Iterator;

import net.vx.theme.App;
import net.vx.theme.api.WXBaseAPI;
import net.vx.theme.wechat.WechatManager;

import org.json.JSONException;
import org.json.JSONObject;

 class OnlineParamsResponseListener
  implements WXBaseAPI.RequestListener<String>
{
  final WXAPIHelper helper;

  OnlineParamsResponseListener(WXAPIHelper helper)
  {
    this.helper = helper;
  }

  public void onErrorResponse(VolleyError error)
  {
    Log.e("tag", "error:" + error);
  }

  public void onResponse(String response)
  {
    // An empty reply leaves the stored parameters and the version code as they are.
    if (TextUtils.isEmpty(response))
      return;
    try
    {
      JSONObject object = new JSONObject(response);
      Iterator<String> iterator = object.keys();
      // "last_modify" carries the sync time; every other key is stored as an online parameter
      while (iterator.hasNext())
      {
        String key = iterator.next();
        if (key.equals("last_modify"))
          OnlineParamsManager.get().setOpSyncTime(object.getLong(key));
        else
        {
          // Values are read with getString, so numbers or nested objects are stored in their
          // string form.
          OnlineParamsManager.get().setOpVal(key, object.getString(key));
          if (key.equals("wechat_key"))
            WechatManager.get().init(App.getApp());
        }
      }
      // A JSONException on any key jumps past this step, though keys stored before it stay stored.
      if (AppManager.get().isUpgurad())
        AppManager.get().setAppLastVersionCode();
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
}
