/*
 * Wraps a request whose reply is cached under cacheKey.hashCode(), so two keys with equal hash
 * codes share one entry. Each outcome becomes one of three Runnables posted on helper.mHandler,
 * and the listener is only called when that Runnable runs.
 */
package net.vx.theme.manager;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import net.vx.theme.api.WXBaseAPI;
import net.vx.theme.common.Env;
import net.vx.theme.utils.Cache;

 /**
  * Caches successful responses per key for signed-in users and falls back to that cache on
  * failure, else reports the error. Every listener callback goes through the helper's handler.
  */
 class PlanResponseListener
  implements WXBaseAPI.RequestListener<String>
{
  final WXAPIHelper helper;
  /**
   * Caller-chosen key; its hash code is the cache id used both for the store and for the fallback
   * read.
   */
  private final String cacheKey;
  private final WXAPIHelper.OnResponseListener listener;

  PlanResponseListener(WXAPIHelper helper, String cacheKey, WXAPIHelper.OnResponseListener listener)
  {
    this.helper = helper;
    this.cacheKey = cacheKey;
    this.listener = listener;
  }

  public void onErrorResponse(VolleyError error)
  {
    // The fallback is read only when a username is set, the same condition under which onResponse
    // writes the cache.
    if (!TextUtils.isEmpty(Env.get().getUsername()))
    {
      String cached = Cache.getJsonCacheValue(cacheKey.hashCode());
      // A null and an empty cached value both count as absent.
      if ((cached != null) && (!TextUtils.isEmpty(cached)))
      {
        helper.mHandler.post(new CacheFallbackTask(this, listener, cached));
        return;
      }
    }
    // No user or no cached value: the failure itself is reported.
    helper.mHandler.post(new ErrorTask(this, listener));
  }

  public void onResponse(String response)
  {
    if (!TextUtils.isEmpty(response))
    {
      // The cache is written before the success task is posted, even when the listener is null.
      if (!TextUtils.isEmpty(Env.get().getUsername()))
        Cache.putJsonCache(cacheKey.hashCode(), response);
      if (listener != null)
        helper.mHandler.post(new SuccessTask(this, listener, response));
    }
    else
    {
      // An empty reply is reported as an error without consulting the cache.
      helper.mHandler.post(new ErrorTask(this, listener));
    }
  }

  static class SuccessTask
    implements Runnable
  {
    final PlanResponseListener parent;
    private final WXAPIHelper.OnResponseListener listener;
    private final String response;

    SuccessTask(PlanResponseListener parent, WXAPIHelper.OnResponseListener listener, String response)
    {
      this.parent = parent;
      this.listener = listener;
      this.response = response;
    }

    /**
     * Posted only after onResponse saw a non-null listener, so the listener is not checked again
     * here.
     */
    public void run()
    {
      listener.onSuccess(response);
    }
  }

  static class ErrorTask
    implements Runnable
  {
    final PlanResponseListener parent;
    private final WXAPIHelper.OnResponseListener listener;

    ErrorTask(PlanResponseListener parent, WXAPIHelper.OnResponseListener listener)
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

  static class CacheFallbackTask
    implements Runnable
  {
    final PlanResponseListener parent;
    private final WXAPIHelper.OnResponseListener listener;
    private final String cache;

    CacheFallbackTask(PlanResponseListener parent, WXAPIHelper.OnResponseListener listener, String cache)
    {
      this.parent = parent;
      this.listener = listener;
      this.cache = cache;
    }

    public void run()
    {
      if (listener != null)
        listener.onCache(cache);
    }
  }
}
