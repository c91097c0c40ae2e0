/*
 * Sends each request to the app's server through WXBaseAPI.doGet or doPost, with a new listener
 * object made for that call to receive the reply. GET parameters are built by pairs and POST
 * fields by fields, and both drop null values. Several list calls build a cache key from the path
 * and query with key, so that a later failure can fall back to the stored reply. The single
 * instance comes from get, and the listener classes share its main-looper mHandler to hand results
 * to callers. No method returns a result; replies arrive only through the listeners.
 */
package net.vx.theme.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.vx.theme.api.WXBaseAPI;
import net.vx.theme.common.C;
import net.vx.theme.common.Env;
import net.vx.theme.model.MWechatTimes;
import net.vx.theme.utils.Cache;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every call to the app's server. Each reply is handled by the listener that the call creates;
 * the listeners post to mHandler (main looper) where they report to the caller.
 */
public class WXAPIHelper {

	/**
	 * onSuccess gets a fresh server body and onCache a stored body used after a failed request.
	 * onError gets null from the shown listeners, except ThemePackageResponseListener, which
	 * passes the HTTP error body as text.
	 */
	public interface OnResponseListener {
		void onSuccess(String result);

		void onError(String result);

		void onCache(String result);
	}

	public interface LoginCallback {
		void callback();

		void fail();
	}

	/**
	 * Success reaches onSuccess and is cached under cacheKey for a signed-in user; a failure
	 * reports the cached reply through onCache, or onError(null) when there is none.
	 */
	public static class DefaultRequestListener implements WXBaseAPI.RequestListener<String> {
		/**
		 * Hashed with String.hashCode to address the cache entry, so the write in onResponse and
		 * the read in onErrorResponse must use the same key; two requests with equal keys share
		 * one entry.
		 */
		private final String cacheKey;
		private final OnResponseListener listener;

		public DefaultRequestListener(String cacheKey, OnResponseListener listener) {
			this.cacheKey = cacheKey;
			this.listener = listener;
		}

		@Override
		public void onResponse(String response) {
			// An empty body counts as a failure but, unlike a network error, never consults the
			// cache.
			if (TextUtils.isEmpty(response)) {
				if (listener != null)
					listener.onError(null);
				return;
			}
			// Replies are cached only while a username is set, so an anonymous session writes no
			// entry; onSuccess is still called after the write.
			if (!TextUtils.isEmpty(Env.get().getUsername()))
				Cache.putJsonCache(cacheKey.hashCode(), response);
			if (listener != null)
				listener.onSuccess(response);
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			// Mirrors the write rule: with no username the cache is not read and the caller gets
			// onError(null).
			String cached = TextUtils.isEmpty(Env.get().getUsername()) ? null
					: Cache.getJsonCacheValue(cacheKey.hashCode());
			if (listener == null)
				return;
			// A missing or empty stored value falls through to onError(null).
			if (!TextUtils.isEmpty(cached))
				listener.onCache(cached);
			else
				listener.onError(null);
		}
	}

	static WXAPIHelper instance;

	/**
	 * Created lazily on the first call and reused after that.
	 */
	public static WXAPIHelper get() {
		if (instance == null) {
			instance = new WXAPIHelper();
		}
		return instance;
	}

	/**
	 * Bound to the main looper, so runnables posted by the listeners run on the UI thread whatever
	 * thread delivers the reply.
	 */
	final Handler mHandler = new Handler(Looper.getMainLooper());

	/** Local DIY keys and the image types they stand for on the server. */
	static final String[] DIY_LOCAL_KEYS = { "launcher", "chatlist", "chatting", "thumb" };
	/**
	 * Matched by index with DIY_LOCAL_KEYS (launcher becomes startpage, chatlist becomes
	 * listpage), so both arrays must keep the same length and order.
	 */
	static final String[] DIY_IMAGE_TYPES = { "startpage", "listpage", "chatpage", "thumb" };

	/**
	 * Reads the arguments as name, value, name, value. For example, pairs("id", "7", "version",
	 * null) gives a single pair id=7.
	 */
	static List<NameValuePair> pairs(String... nameValues) {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// The i + 1 bound skips a trailing name that has no value after it.
		for (int i = 0; i + 1 < nameValues.length; i += 2) {
			if (nameValues[i + 1] != null)
				list.add(new BasicNameValuePair(nameValues[i], nameValues[i + 1]));
		}
		return list;
	}

	/**
	 * Same pairing and null rule as pairs, but into a map, so a repeated name keeps its last
	 * value.
	 */
	static Map<String, String> fields(String... nameValues) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i + 1 < nameValues.length; i += 2) {
			if (nameValues[i + 1] != null)
				map.put(nameValues[i], nameValues[i + 1]);
		}
		return map;
	}

	/** The cache key of a GET: its path and its own query, as callers build it. */
	static String key(String path, List<NameValuePair> params) {
		// With no parameters the key is the bare path; otherwise it is path?query, so each page,
		// kind and order of a list gets its own cache entry.
		return params.isEmpty() ? path : path + "?" + WXBaseAPI.query(params);
	}

	/**
	 * Images [{image_type, image_url}] from the local DIY paths (launcher, chatlist, chatting,
	 * thumb), which are also copied into online; null when local has none.
	 */
	JSONArray handleDIYThemeImages(JSONObject online, JSONObject local) throws JSONException {
		// For each local key with a non-empty path, the path is written into online under the same
		// key and one image object is added. For example, local holding only chatlist "/a.png"
		// updates online.chatlist and returns [{image_type: listpage, image_url: /a.png}].
		JSONArray images = new JSONArray();
		for (int i = 0; i < DIY_LOCAL_KEYS.length; i++) {
			String path = local.optString(DIY_LOCAL_KEYS[i], null);
			if (!TextUtils.isEmpty(path)) {
				online.put(DIY_LOCAL_KEYS[i], path);
				JSONObject image = new JSONObject();
				image.put("image_type", DIY_IMAGE_TYPES[i]);
				image.put("image_url", path);
				images.put(image);
			}
		}
		// Callers get null instead of an empty array when no local path was found.
		return images.length() == 0 ? null : images;
	}

	// ---- online params and account

	public void getOnlineParams(String key, long lastModify) {
		// lastModify is sent as decimal text; no caller listener is involved.
		WXBaseAPI.doGet(C.API_ONLINE_PARAMS, pairs("key", key, "last_modify", "" + lastModify),
				new OnlineParamsResponseListener(this));
	}

	public void signup(OnResponseListener listener) {
		WXBaseAPI.doPost(C.API_SIGNUP, fields("did", PhoneManager.get().getDeviceId()),
				new SignupResponseListener(this, listener));
	}

	public void getAccountInfo(OnResponseListener listener) {
		WXBaseAPI.doGet(C.API_ACCOUNT, null, new AccountInfoResponseListener(this, listener));
	}

	public void bindMobile(String mobile, OnResponseListener listener) {
		WXBaseAPI.doPost(C.API_BIND_MOBILE, fields("mobile", mobile),
				new BindMobileResponseListener(this, mobile, listener));
	}

	/**
	 * Every key of info is sent as a string field. openid is put last, so it replaces any openid
	 * entry that info carries.
	 */
	public void bindWechat(String openId, JSONObject info, OnResponseListener listener) {
		Map<String, String> params = new HashMap<String, String>();
		Iterator<String> keys = info.keys();
		while (keys.hasNext()) {
			String k = keys.next();
			params.put(k, info.optString(k));
		}
		params.put("openid", openId);
		WXBaseAPI.doPost(C.API_BIND_WECHAT, params, new WXAPIHelper$31(this, listener));
	}

	// ---- themes

	public void getThemeList(int page, String order, OnResponseListener listener) {
		// The user list uses kind 1 and an order, and the official list below uses kind 0 and no
		// order, so their cache keys never collide.
		List<NameValuePair> params = pairs("api.page", "" + page, "kind", "1", "order", order);
		String key = key(C.API_THEME, params);
		WXBaseAPI.doGet(C.API_THEME, params, new ThemeListResponseListener(this, key, listener));
	}

	public void getOfficialThemeList(int page, OnResponseListener listener) {
		List<NameValuePair> params = pairs("api.page", "" + page, "kind", "0");
		String key = key(C.API_THEME, params);
		WXBaseAPI.doGet(C.API_THEME, params,
				new OfficialThemeListResponseListener(this, key, listener));
	}

	public void getThemeInfo(String id, OnResponseListener listener) {
		WXBaseAPI.doGet(C.API_THEME_INFO, pairs("id", id), new WXAPIHelper$31(this, listener));
	}

	public void getThemePackage(String id, String version, OnResponseListener listener) {
		// A null version is dropped by pairs, and the request then carries only id.
		WXBaseAPI.doGet(C.API_THEME_PACKAGE, pairs("id", id, "version", version),
				new ThemePackageResponseListener(this, listener));
	}

	public void buyTheme(String id, OnResponseListener listener) {
		WXBaseAPI.doPost(C.API_THEME_BUY, fields("id", id), new WXAPIHelper$22(this, listener));
	}

	public void doThemeLike(String id, OnResponseListener listener) {
		WXBaseAPI.doPost(C.API_THEME_LIKE, fields("id", id), new WXAPIHelper$31(this, listener));
	}

	public void getMyTheme(int page, OnResponseListener listener) {
		List<NameValuePair> params = pairs("api.page", "" + page);
		// The key is built from the same params object that is sent, so it matches the query of
		// this request.
		WXBaseAPI.doGet(C.API_MY_THEME, params,
				new MyThemeResponseListener(this, listener, key(C.API_MY_THEME, params)));
	}

	// ---- coins, VIP, tasks

	public void getVipCost(OnResponseListener listener) {
		WXBaseAPI.doGet(C.API_VIP_COST, null, new WXAPIHelper$31(this, listener));
	}

	public void buyVip(OnResponseListener listener) {
		WXBaseAPI.doPost(C.API_VIP_BUY, null, new WXAPIHelper$24(this, listener));
	}

	public void getPlan(OnResponseListener listener) {
		WXBaseAPI.doGet(C.API_PLAN, null, new PlanResponseListener(this, C.API_PLAN, listener));
	}

	public void getCoinTransaction(String cookie, OnResponseListener listener) {
		WXBaseAPI.doGet(C.API_COIN_LOG, pairs("cookie", cookie), new WXAPIHelper$31(this, listener));
	}

	public void getCouponcode(OnResponseListener listener) {
		WXBaseAPI.doGet(C.API_COUPON_CODE, null, new WXAPIHelper$31(this, listener));
	}

	public void chageMoney(String code, OnResponseListener listener) {
		WXBaseAPI.doPost(C.API_EXCHANGE, fields("code", code), new WXAPIHelper$13(this, listener));
	}

	public void doTask(String task, OnResponseListener listener) {
		WXBaseAPI.doPost(C.API_TASK, fields("task", task), new NonEmptyReplyListener(this, listener));
	}

	// ---- apps, wallpapers, lock screen

	public void getAppRecommend(OnResponseListener listener) {
		WXBaseAPI.doGet(C.API_APP_RECOMMEND, null, new WXAPIHelper$31(this, listener));
	}

	public void getImagelibcatalog(OnResponseListener listener) {
		WXBaseAPI.doGet(C.API_IMAGELIB_CATALOG, null,
				new ImageLibCatalogResponseListener(this, listener, C.API_IMAGELIB_CATALOG));
	}

	public void getImageLib(String id, int page, int size, OnResponseListener listener) {
		List<NameValuePair> params = pairs("id", id, "api.page", "" + page, "size", "" + size);
		// The cache key includes id, page and size, so each catalogue page of each size is stored
		// separately.
		WXBaseAPI.doGet(C.API_IMAGELIB, params,
				new DefaultRequestListener(key(C.API_IMAGELIB, params), listener));
	}

	public void getSimulatePush() {
		// Takes no caller listener; SimulatePushResponseListener stores a non-empty array into the
		// database and ignores failures.
		WXBaseAPI.doGet(C.API_SIMULATE_PUSH, null, new SimulatePushResponseListener(this));
	}

	public void pushWechatOpenCount(List<MWechatTimes> list) {
		// Each record becomes {date, times, stamp, tag}. A JSONException stops the loop, and the
		// array built so far is still sent.
		JSONArray data = new JSONArray();
		try {
			for (MWechatTimes t : list) {
				JSONObject o = new JSONObject();
				o.put("date", t.getDate());
				o.put("times", t.getTimes());
				o.put("stamp", t.getStamp());
				o.put("tag", t.getTag());
				data.put(o);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The whole array travels as JSON text in one form field named data.
		WXBaseAPI.doPost(C.API_WECHAT_TIMES, fields("data", data.toString()),
				new WechatOpenCountResponseListener(this));
	}

	// ---- DIY templates and themes

	public void getTemplateList(int page, OnResponseListener listener) {
		List<NameValuePair> params = pairs("api.page", "" + page);
		// Cached per page through DefaultRequestListener, so an offline reopen of a page seen
		// before, while signed in, returns the stored list.
		WXBaseAPI.doGet(C.API_TEMPLATE_LIST, params,
				new DefaultRequestListener(key(C.API_TEMPLATE_LIST, params), listener));
	}

	public void getTemplateInfo(int id, OnResponseListener listener) {
		WXBaseAPI.doGet(C.API_TEMPLATE_INFO, pairs("id", "" + id), new WXAPIHelper$31(this, listener));
	}

	public void buyDIYTemplate(String id, OnResponseListener listener) {
		WXBaseAPI.doPost(C.API_TEMPLATE_BUY, fields("id", id), new WXAPIHelper$31(this, listener));
	}

	public void isCanAddDIYTheme(OnResponseListener listener) {
		WXBaseAPI.doGet(C.API_DIY_CAN_ADD, null, new CanAddDIYThemeResponseListener(this, listener));
	}

	public void isCanUseDIYTheme(OnResponseListener listener) {
		WXBaseAPI.doGet(C.API_DIY_CAN_USE, null, new CanUseDIYThemeResponseListener(this, listener));
	}

	public void createDIYTheme(String templateId, OnResponseListener listener) {
		WXBaseAPI.doPost(C.API_DIY_CREATE, fields("templateid", templateId),
				new WXAPIHelper$31(this, listener));
	}

	public void updateDIYTheme(String id, JSONArray images, OnResponseListener listener) {
		// images is serialised with toString, so it must be non-null.
		WXBaseAPI.doPost(C.API_DIY_UPDATE, fields("id", id, "images", images.toString()),
				new WXAPIHelper$31(this, listener));
	}

	public void deleteDIYTheme(String id, OnResponseListener listener) {
		WXBaseAPI.doPost(C.API_DIY_DELETE, fields("id", id), new WXAPIHelper$21(this, listener));
	}

	public void useDIYTheme(String id, OnResponseListener listener) {
		WXBaseAPI.doPost(C.API_DIY_USE, fields("id", id), new WXAPIHelper$31(this, listener));
	}

	public void getDIYTemplatePackage(String id, String version, OnResponseListener listener) {
		WXBaseAPI.doGet(C.API_DIY_PACKAGE, pairs("id", id, "version", version),
				new DIYTemplatePackageResponseListener(this, listener));
	}

	public void getMyDIYTheme(OnResponseListener listener) {
		WXBaseAPI.doGet(C.API_MY_DIY, null, new MyDIYThemeResponseListener(this, C.API_MY_DIY, listener));
	}

	public void getUploadToken(OnResponseListener listener) {
		WXBaseAPI.doGet(C.API_UPLOAD_TOKEN, null, new WXAPIHelper$31(this, listener));
	}

	public void getWechatConfig(OnResponseListener listener) {
		// Sends the shortened WeChat version, for example "6.3.13", or the raw name when it does
		// not start with a number.
		WXBaseAPI.doGet(C.API_WECHAT_CONFIG,
				pairs("wechat_version", WXThemeManager.get().getWechatVersionNameSimple()),
				new NonEmptyReplyListener(this, listener));
	}
}
