package net.vx.theme.manager;

import android.text.TextUtils;

import net.vx.theme.App;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Online parameters: values the server sends (stored by OnlineParamsResponseListener under the
 * server's key names) kept in SharedPreManager's online-params file, with typed getters over them.
 */
public class OnlineParamsManager {
	// key of the last sync time (the reply's last_modify)
	static final String KEY_SYNC_TIME = "last_modify";
	// key of the install time, in seconds
	static final String KEY_INSTALL_TIME = "install_time";

	// keys of the online parameters read by the typed getters
	static final String KEY_SPLASH = "splash";
	static final String KEY_HOME_TIPS = "home_tips";
	static final String KEY_THEME_SHARE = "theme_share";
	static final String KEY_ROOT_ADS = "root_ads";
	static final String KEY_DOWNLOAD = "download";
	static final String KEY_TOOLBOX_EXTRA = "toolbox_extra";
	static final String KEY_DEBUG_LINK = "debug_link";
	static final String KEY_ACTIVE_IMG = "active_img";
	static final String KEY_ACTIVE_URL = "active_url";
	static final String KEY_LOCUS_HELP_URL = "locus_help_url";
	static final String KEY_SHARE_AD = "share_ad";
	static final String KEY_QINIU_HOST = "qiniu_host";
	static final String KEY_CHECKIN_SHARE_TEXT = "checkin_share_text";
	static final String KEY_NOTIFY_PAY_URL = "notify_pay_url";
	static final String KEY_FONT_MANAGER_URL = "font_manager_url";
	static final String KEY_COINS_HELP = "coins_help";
	static final String KEY_OUWAN_OPEN = "ouwan_open";
	static final String KEY_APP_INSTALL_WP = "app_install_wp";
	static final String KEY_WP_PLAY_IS_OPEN = "wp_play_is_open";

	static OnlineParamsManager mOnlineParamsManager;

	private OnlineParamsManager() {
	}

	public static OnlineParamsManager get() {
		if (mOnlineParamsManager == null) {
			mOnlineParamsManager = new OnlineParamsManager();
		}
		return mOnlineParamsManager;
	}

	/**
	 * Asks the server for the parameters changed since the last sync; OnlineParamsResponseListener
	 * stores them.
	 */
	public void updateOnlineConfig() {
		WXAPIHelper.get().getOnlineParams(App.getApp().getOnlineParameterKey(),
				SharedPreManager.get().getOpTimes(KEY_SYNC_TIME));
	}

	/**
	 * The stored value, "" when unset.
	 */
	public String getOpVal(String key) {
		return SharedPreManager.get().getOpVal(key);
	}

	/**
	 * The stored value, def when unset or empty.
	 */
	public String getOpVal(String key, String def) {
		String val = getOpVal(key);
		return TextUtils.isEmpty(val) ? def : val;
	}

	public void setOpVal(String key, String val) {
		SharedPreManager.get().setOpVal(key, val);
	}

	public void setOpSyncTime(long time) {
		SharedPreManager.get().setOptimes(KEY_SYNC_TIME, time);
	}

	/**
	 * Install time in seconds, 0 when not yet recorded.
	 */
	public long getInstallTime() {
		return SharedPreManager.get().getOpTimes(KEY_INSTALL_TIME);
	}

	public void setInstallTime(long seconds) {
		SharedPreManager.get().setOptimes(KEY_INSTALL_TIME, seconds);
	}

	/**
	 * {image, url, delay}; null when unset.
	 */
	public JSONObject getSplash() {
		return getJSONObject(KEY_SPLASH);
	}

	/**
	 * {visible, name, targetUrl, imageUrl}; null when unset.
	 */
	public JSONObject getHomeTips() {
		return getJSONObject(KEY_HOME_TIPS);
	}

	/**
	 * {v, t, c, u, image}; an empty object when unset.
	 */
	public JSONObject getThemeShare() {
		JSONObject json = getJSONObject(KEY_THEME_SHARE);
		return json == null ? new JSONObject() : json;
	}

	/**
	 * {u, apps: [{i, n, d, u}]}; an empty object when unset.
	 */
	public JSONObject getRootAds() {
		JSONObject json = getJSONObject(KEY_ROOT_ADS);
		return json == null ? new JSONObject() : json;
	}

	/**
	 * [{random, image, title, desc, url, packagename}]; null when unset.
	 */
	public JSONArray getDownLoadInfo() {
		try {
			String val = getOpVal(KEY_DOWNLOAD);
			return TextUtils.isEmpty(val) ? null : new JSONArray(val);
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * JSON array text of the extra tool items, "" when unset.
	 */
	public String getToolboxExtra() {
		return getOpVal(KEY_TOOLBOX_EXTRA);
	}

	/**
	 * null when unset.
	 */
	public String getDebugLink() {
		return getOpVal(KEY_DEBUG_LINK, null);
	}

	public String getActiveImg() {
		return getOpVal(KEY_ACTIVE_IMG);
	}

	public String getActiveUrl() {
		return getOpVal(KEY_ACTIVE_URL);
	}

	public String getLocusHelpUrl() {
		return getOpVal(KEY_LOCUS_HELP_URL);
	}

	public String getShareAD() {
		return getOpVal(KEY_SHARE_AD);
	}

	public String getQiniuHost() {
		return getOpVal(KEY_QINIU_HOST);
	}

	public String getCheckinShareText() {
		return getOpVal(KEY_CHECKIN_SHARE_TEXT);
	}

	public String getNotiflyPayUrl() {
		return getOpVal(KEY_NOTIFY_PAY_URL);
	}

	public String getFontManagerUrl() {
		return getOpVal(KEY_FONT_MANAGER_URL);
	}

	public String getCoinsHelp() {
		return getOpVal(KEY_COINS_HELP);
	}

	/**
	 * 1 shows the ouwan entry.
	 */
	public int getOuWanOpen() {
		return getInt(KEY_OUWAN_OPEN);
	}

	/**
	 * 0 hides the app-install offer item.
	 */
	public int getAppInstallWp() {
		return getInt(KEY_APP_INSTALL_WP);
	}

	/**
	 * 1 requests the pay plan on the mission screen.
	 */
	public int getWpPlayIsOpen() {
		return getInt(KEY_WP_PLAY_IS_OPEN);
	}

	JSONObject getJSONObject(String key) {
		try {
			String val = getOpVal(key);
			return TextUtils.isEmpty(val) ? null : new JSONObject(val);
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * The stored number, 0 when unset or not a number.
	 */
	int getInt(String key) {
		try {
			return Integer.parseInt(getOpVal(key).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
