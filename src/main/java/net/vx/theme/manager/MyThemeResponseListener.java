/*
 * Keeps a per-key JSON cache: a non-empty reply goes to onSuccess and, for a signed-in user, is
 * stored under cacheKey's hash, while a network error falls back to that stored value through
 * onCache. Listener calls are made inline.
 */
package net.vx.theme.manager;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;
import net.vx.theme.common.Env;
import net.vx.theme.utils.Cache;

 class MyThemeResponseListener
  implements WXBaseAPI.RequestListener<String>
{
  final WXAPIHelper helper;
  private final WXAPIHelper.OnResponseListener listener;
  private final String cacheKey;

  MyThemeResponseListener(WXAPIHelper helper, WXAPIHelper.OnResponseListener listener, String cacheKey)
  {
    this.helper = helper;
    this.listener = listener;
    this.cacheKey = cacheKey;
  }

  public void onErrorResponse(VolleyError error)
  {
    // With no username, an error produces no callback at all.
    if (!TextUtils.isEmpty(Env.get().getUsername()))
    {
      String cached = Cache.getJsonCacheValue(cacheKey.hashCode());
      if (!TextUtils.isEmpty(cached))
      {
        if (listener != null)
          listener.onCache(cached);
      }
      else if (listener != null)
        listener.onError(null);
    }
  }

  public void onResponse(String response)
  {
    if (!TextUtils.isEmpty(response))
    {
      if (listener != null)
      {
        listener.onSuccess(response);
        // Storing sits inside the listener check, so with a null listener the reply is not cached.
        if (!TextUtils.isEmpty(Env.get().getUsername()))
          Cache.putJsonCache(cacheKey.hashCode(), response);
      }
    }
    else if (listener != null)
      listener.onError(null);
  }
}
