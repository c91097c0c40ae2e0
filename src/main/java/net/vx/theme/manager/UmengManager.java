/*
 * Reports user actions to the Umeng analytics service through MobclickAgent and triggers its
 * update check through UmengUpdateAgent. The event ID constants name the events. Each helper
 * method builds a HashMap of string attributes and passes it to an onEvent overload. The overloads
 * without a Context substitute App.getApp(), so every helper can be called without one. A single
 * shared instance is obtained through get().
 */
package net.vx.theme.manager;

import android.content.Context;
import android.os.Build;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.HashMap;

import net.vx.theme.App;

/**
 * 
 * 友盟事件统计管理器
 */
public class UmengManager {
	/**
	 * Each constant is passed unchanged as the event ID, so editing a constant's string changes
	 * the ID that is reported, while renaming the Java constant does not.
	 */
	public static final String STAT_TOUCHTASKFOLLOW = "TouchTaskFollow";

	public static final String STAT_TOUCHTASKWAPSBTN = "TouchTaskWapsBtn";

	public static final String STAT_TOUCHROOTAPPINSTALL = "TouchRootAppInstall";
	public static final String STAT_TOUCHROOTAPPMOREREC = "TouchRootAppMoreRec";
	public static final String STAT_TOUCHROOT = "TouchRoot";

	public static final String STAT_TOUCHLOCUSWALLPAPER = "TouchLocusWallPaper";
	public static final String STAT_TOUCHLOCUSHELP = "TouchLocusHelp";
	public static final String STAT_TOUCHDONATEPAYBTN = "TouchDonatePayBtn";
	public static final String STAT_TOUCHLOCUSTHEME = "TouchLocusTheme";
	public static final String STAT_TOUCHLOCUSNOTIFY = "TouchLocusNotify";
	public static final String STAT_TOUCHLOCUSRESET = "TouchLocusReset";
	public static final String STAT_TOUCHLOCUSSWITCH = "TouchLocusSwitch";
	public static final String STAT_TOUCHLOCUSWALLPAPERSWITCH = "TouchLocusWallPaperSwitch";
	public static final String STAT_TOUCHLOCUSSETTING = "TouchLocusSetting";
	public static final String STAT_OPENLOCUSWECHAT = "OpenLocusWechat";
	public static final String STAT_UNROOT = "UNROOT";
	public static final String STAT_PHONENOSUPPORT = "PhoneNoSupport";
	public static final String STAT_REPLACECOMMAND = "ReplaceCommand";
	public static final String STAT_ONTOUCHTHEMEGIFT = "TouchThemeGift";
	public static final String STAT_TOUCHTHEMELIKE = "TouchThemeLike";
	public static final String STAT_TOUCHUSERBTN = "TouchUserBtn";
	public static final String STAT_USETHEMECANCEL = "UseThemeCancel";
	public static final String STAT_USETHEMSUCCESS = "UseThemeSuccess";
	public static final String STAT_USETHEMEERROR = "UseThemeError";
	public static final String STAT_TOUCHTHEMEDETAIL = "TouchThemeDetail";
	public static final String STAT_TOUCHTHEMEDETAILBUY = "TouchThemeDetailBuy";
	public static final String STAT_TOUCHTASKDONATEBTN = "TouchTaskDonateBtn";

	public static final String STAT_TOUCHTASKSHAREBTN = "TouchTaskShareBtn";
	public static final String STAT_TOUCHTASKDIANLE = "TouchTaskDianle";
	public static final String STAT_TOUCHTASKSHAREAPPADS = "TouchTaskShareAppAds";

	public static final String STAT_TOUCH_OPEN_DIY = "TouchOpenToolboxDIY";
	public static final String STAT_TOUCH_OPEN_TOOLBOX = "TouchOpenToolbox";
	public static final String STAT_TOUCH_OPEN_TOOLBOX_ITEM = "TouchOpenToolboxItem";

	public static final String STAT_TOUCH_WECHATPAY = "TouchWechatPay";
	public static final String STAT_TOUCH_ALIPAY = "TouchAlipay";

	public static final String STAT_TOUCHSHAREWEIBO = "TouchShareWeibo";
	public static final String STAT_TOUCHSHAREWECHATTIMES = "TouchShareWechatTimes";
	public static final String STAT_TOUCHOPENWECHATTIMES = "TouchOpenWechatTimes";

	public static final String STAT_TOUCHTHEMEDETAILSHARE = "TouchThemeDetailShare";
	public static final String STAT_TOUCHTHEMEDETAILUPDATE = "TouchThemeDetailUpdate";
	public static final String STAT_TOUCHTHEMEDETAILUSE = "TouchThemeDetailUse";
	public static final String STAT_TOUCHUSERUSE = "TouchUserUse";
	public static final String STAT_TOUCHUSERUPDATE = "TouchUserUpdate";

	public static final String STAT_TOUCHOPENLOCUSWALLPAPERPHOTO = "TouchOpenLocusWallPaperPhoto";
	public static final String STAT_TOUCHOPENLOCUSWALLPAPERLIB = "TouchOpenLocusWallPaperLib";
	public static final String STAT_TOUCHOPENLOCUS = "TouchOpenLocus";
	public static final String STAT_TOUCHUSELOCUS = "TouchUseLocus";
	public static final String STAT_TOUCHCLOSEUSELOCUS = "TouchCloseUseLocus";

	public static final String STAT_TOUCHLOCUSMODE = "TouchLocusMode";
	public static final String STAT_TOUCHLOCUSUPGUARDVIP = "TouchLocusUpguardVip";

	public static final String STAT_TOUCH_SPLASH_AD = "TouchSplashAD";
	public static final String STAT_TOUCH_MYDIY_USE = "TouchMyDIYUse";
	public static final String STAT_TOUCH_MYDIY_DELETE = "TouchMyDIYDelete";
	public static final String STAT_TOUCH_MYDIY_UPLOAD = "TouchMyDIYUpload";
	public static final String STAT_TOUCH_DIY_WALLPAPER = "TouchDIYWallPaper";
	public static final String STAT_TOUCH_DIY_ALBUM = "TouchDIYAlbum";
	public static final String STAT_TOUCH_DIY_UPGRADE_VIP = "TouchDIYUpgradeVIP";
	public static final String STAT_TOUCH_DIY_KEEP_DIY = "TouchDIYKeepDIY";
	public static final String STAT_TOUCH_DIY_WALLPAPER_TAG = "TouchDIYWallpaperTag";
	public static final String STAT_TOUCH_DIY_PREVIEW = "TouchDIYPreview";
	public static final String STAT_TOUCH_DIY_TEMPLATE = "TouchDIYTemplate";
	public static final String STAT_TOUCH_DIY_SAVE = "TouchDIYSave";
	public static final String STAT_TOUCHHEARTBTN = "TouchHeartBtn";
	public static final String STAT_TOUCHGETCOINBTN = "TouchGetCoinBtn";
	public static final String STAT_TOUCH_EXIT_BANNER = "TouchExitBanner";
	public static final String STAT_TOUCHAPP = "TouchApp";
	public static final String STAT_TOUCHCHECKINBANNER = "TouchCheckinBanner";
	public static final String STAT_TOUCHAPPADSINSTALL = "TouchAppAdsInstall";
	public static final String STAT_TOUCHAPPADSINVITE = "TouchAppAdsInvite";
	public static final String STAT_TOUCHCOPYANDOPENWECHAT = "TouchCopyAndOpenWechat";
	public static final String STAT_TOUCHCLEARCACHE = "TouchClearCache";
	public static final String STAT_TOUCHUSERBIND = "TouchUserBind";
	public static final String STAT_TOUCHHELP = "TouchHelp";

	public static final String STAT_TOUCH_OPEN_FONTMANAGER = "TouchOpenFontManager";

	/**
	 * Holds the lazily created shared instance that get() returns; it is package-private and
	 * static.
	 */
	static UmengManager mUmengManager;

	/**
	 * Platform strings that callers can pass as the platform argument of the share and gift
	 * helpers; no method here uses them itself.
	 */
	public static final String PLATFORM_WECHAT = "wechat";
	public static final String PLATFORM_WECHAT_MOMENTS = "wechatMoments";

	
	/**
	 * Private so that instances come only from get().
	 */
	private UmengManager() {
	}

	/**
	 * The first call creates the instance and every later call returns that same object; the check
	 * and the assignment are not guarded by a lock.
	 */
	public static UmengManager get() {
		if (mUmengManager == null)
			mUmengManager = new UmengManager();
		return mUmengManager;
	}

	/**
	 * Records a donate-pay button touch, with the caller's payment type stored under the "type"
	 * key.
	 */
	public void onDonatePay(String type) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", type);
		onEvent(STAT_TOUCHDONATEPAYBTN, map);
	}

	/**
	 * The two overloads that take a Context are the only places that call MobclickAgent; all other
	 * reporting in this class routes through them.
	 */
	public void onEvent(Context context, String eventId) {
		MobclickAgent.onEvent(context, eventId);
	}

	public void onEvent(Context context, String eventId, HashMap<String, String> params) {
		MobclickAgent.onEvent(context, eventId, params);
	}

	/**
	 * Uses the application-wide context from App.getApp(), so callers that hold no Context can
	 * still report an event.
	 */
	public void onEvent(String eventId) {
		onEvent(App.getApp(), eventId);
	}

	public void onEvent(String eventId, HashMap<String, String> params) {
		onEvent(App.getApp(), eventId, params);
	}

	/**
	 * Sends device model, OS release and build fingerprint along with the supported flag; the "" +
	 * concatenation turns each value into a String, so supported=true is stored as "true".
	 */
	public void onReplaceCommand(boolean supported) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("model", "" + android.os.Build.MODEL);
		map.put("release", "" + android.os.Build.VERSION.RELEASE);
		map.put("fingerprint", "" + android.os.Build.FINGERPRINT);
		map.put("support", "" + supported);
		onEvent(STAT_REPLACECOMMAND, map);
	}

	/**
	 * Tags the task-page share button event with the platform that was chosen.
	 */
	public void onTaskShareEvent(String platform) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("platform", platform);
		onEvent(STAT_TOUCHTASKSHAREBTN, map);
	}

	/**
	 * The theme-related helpers below all use the "theme" key for the ID; only the event ID tells
	 * the reports apart, such as detail view versus buy.
	 */
	public void onThemeDetail(String id) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("theme", id);
		onEvent(STAT_TOUCHTHEMEDETAIL, map);
	}

	public void onThemeDetailBuy(String id) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("theme", id);
		onEvent(STAT_TOUCHTHEMEDETAILBUY, map);
	}

	/**
	 * Carries both "platform" and "theme" so that share counts can be split by either attribute.
	 */
	public void onThemeShareEvent(String id, String platform) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("platform", platform);
		map.put("theme", id);
		onEvent(STAT_TOUCHTHEMEDETAILSHARE, map);
	}

	/**
	 * Update that starts from the theme detail screen; onThemeUpdateFromUser reports the same
	 * attribute under a different event ID.
	 */
	public void onThemeUpdateFromDetail(String id) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("theme", id);
		onEvent(STAT_TOUCHTHEMEDETAILUPDATE, map);
	}

	public void onThemeUpdateFromUser(String id) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("theme", id);
		onEvent(STAT_TOUCHUSERUPDATE, map);
	}

	/**
	 * The error number is sent twice, alone under "errno" and inside "log" with the build
	 * fingerprint prepended; for example, errno 3 with log "x" gives a "log" value of
	 * "<fingerprint>_3_x".
	 */
	public void onThemeUseError(int errno, String log) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("errno", errno + "");
		map.put("log", android.os.Build.FINGERPRINT + "_" + errno + "_" + log);
		onEvent(STAT_USETHEMEERROR, map);
	}

	/**
	 * Detail-screen counterpart of onThemeUseFromUser; both send only the theme ID.
	 */
	public void onThemeUseFromDetail(String id) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("theme", id);
		onEvent(STAT_TOUCHTHEMEDETAILUSE, map);
	}

	public void onThemeUseFromUser(String theme) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("theme", theme);
		onEvent(STAT_TOUCHUSERUSE, map);
	}

	/**
	 * Records which DIY wallpaper tag item was touched, under the "item" key.
	 */
	public void onTouchDIYWallpaperItem(String item) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("item", item);
		onEvent(STAT_TOUCH_DIY_WALLPAPER_TAG, map);
	}

	/**
	 * The locus helpers send one attribute each; the mode string is passed through unchanged.
	 */
	public void onTouchLocusMode(String mode) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mode", mode);
		onEvent(STAT_TOUCHLOCUSMODE, params);
	}

	/**
	 * The boolean is turned into the text "true" or "false" under the "switch" key;
	 * onTouchLocusWallPaperSwitch uses the same key with a different event ID.
	 */
	public void onTouchLocusSwitch(boolean isOpen) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("switch", isOpen + "");
		onEvent(STAT_TOUCHLOCUSSWITCH, params);
	}

	public void onTouchLocusWallPaperSwitch(boolean isOpen) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("switch", isOpen + "");
		onEvent(STAT_TOUCHLOCUSWALLPAPERSWITCH, params);
	}

	/**
	 * Records the name of the app chosen from the root-app list.
	 */
	public void onTouchRootAppInstall(String appName) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("name", appName);
		onEvent(STAT_TOUCHROOTAPPINSTALL, params);
	}

	/**
	 * Sends the splash ad's URL so that touches can be grouped by ad target.
	 */
	public void onTouchSplashAD(String url) {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("url", url);
		onEvent(STAT_TOUCH_SPLASH_AD, param);
	}

	/**
	 * Same attribute pair as onThemeShareEvent, reported under the gift event ID.
	 */
	public void onTouchThemeGift(String id, String platform) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("platform", platform);
		map.put("theme", id);
		onEvent(STAT_ONTOUCHTHEMEGIFT, map);
	}

	/**
	 * Records a like for the given theme ID.
	 */
	public void onTouchThemeLike(String id) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("theme", id);
		onEvent(STAT_TOUCHTHEMELIKE, map);
	}

	/**
	 * Records which toolbox item was opened, by name.
	 */
	public void onTouchToolboxItem(String itemName) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("name", itemName);
		onEvent(STAT_TOUCH_OPEN_TOOLBOX_ITEM, map);
	}

	/**
	 * Starts Umeng's update check for the given context; nothing else in this class touches update
	 * state.
	 */
	public void update(Context context){
		UmengUpdateAgent.update(context);
	}
	
}
