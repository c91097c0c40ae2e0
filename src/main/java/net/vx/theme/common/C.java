/*
 * Holds the server host read from the manifest and the relative API paths that the app's requests
 * use. WXTHEME_HOST is not final and is assigned when C first loads, so App.getApp() must already
 * return the app instance at that point.
 */
package net.vx.theme.common;

import net.vx.theme.App;

/**
 * Server address and API paths. The paths are relative: WXBaseAPI joins them to WXTHEME_HOST at
 * request time, and callers use them in cache keys (C.API_THEME + "?api.page=1&kind=0").
 */
public class C {

	/** First value from the manifest meta-data WXTHEME_HOST; NetManager switches it. */
	public static String WXTHEME_HOST = App.getApp().getMeta("WXTHEME_HOST");

	/**
	 * The paths have no leading slash, because toUrl joins the host and path by plain
	 * concatenation. For example, a host ending in "/" joined with "api/theme" gives
	 * ".../api/theme".
	 */
	public static final String API_ONLINE_PARAMS = "api/online_params";

	public static final String API_SIGNUP = "api/user/signup";
	public static final String API_ACCOUNT = "api/user/account";
	public static final String API_BIND_MOBILE = "api/user/bind_mobile";
	public static final String API_BIND_WECHAT = "api/user/bind_wechat";
	/**
	 * WXThemeApi.activeUser posts the code to this path.
	 */
	public static final String API_ACTIVE_USER = "api/user/active";

	/**
	 * The theme paths all extend this one. Editing any path here changes both the request url and
	 * the cache keys that callers build from it, so entries cached under the old key are no longer
	 * found.
	 */
	public static final String API_THEME = "api/theme";
	public static final String API_THEME_INFO = "api/theme/info";
	public static final String API_THEME_PACKAGE = "api/theme/package";
	public static final String API_THEME_BUY = "api/theme/buy";
	public static final String API_THEME_LIKE = "api/theme/like";
	public static final String API_MY_THEME = "api/theme/my";

	public static final String API_VIP_COST = "api/vip/cost";
	public static final String API_VIP_BUY = "api/vip/buy";
	public static final String API_PLAN = "api/pay/plan";
	public static final String API_PAY_ORDER = "api/pay/order";
	public static final String API_PAY_INFO = "api/pay/info";
	public static final String ALIPAY_PAY_SIGN = "api/pay/alipay_sign";
	public static final String API_COIN_LOG = "api/coin/log";
	public static final String API_COUPON_CODE = "api/coin/coupon_code";
	public static final String API_EXCHANGE = "api/coin/exchange";
	public static final String API_TASK = "api/task";

	public static final String API_APP_RECOMMEND = "api/app/recommend";
	public static final String API_IMAGELIB_CATALOG = "api/imagelib/catalog";
	public static final String API_IMAGELIB = "api/imagelib";
	public static final String API_SIMULATE_PUSH = "api/push/simulate";
	public static final String API_WECHAT_TIMES = "api/push/wechat_times";

	public static final String API_TEMPLATE_LIST = "api/template";
	public static final String API_TEMPLATE_INFO = "api/template/info";
	public static final String API_TEMPLATE_BUY = "api/template/buy";
	public static final String API_DIY_CAN_ADD = "api/diy/can_add";
	public static final String API_DIY_CAN_USE = "api/diy/can_use";
	public static final String API_DIY_CREATE = "api/diy/create";
	public static final String API_DIY_UPDATE = "api/diy/update";
	public static final String API_DIY_DELETE = "api/diy/delete";
	public static final String API_DIY_USE = "api/diy/use";
	public static final String API_DIY_PACKAGE = "api/diy/package";
	public static final String API_MY_DIY = "api/diy/my";
	public static final String API_UPLOAD_TOKEN = "api/diy/uptoken";
	public static final String API_WECHAT_CONFIG = "api/wechat/config";
}
