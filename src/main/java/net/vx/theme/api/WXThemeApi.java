/*
 * Posts an activation code to the active-user path. doPost adds the account fields and joins the
 * host before sending.
 */
package net.vx.theme.api;

import java.util.HashMap;
import java.util.Map;

import net.vx.theme.common.C;

/**
 * Account activation by code.
 */
public class WXThemeApi extends WXBaseAPI {

	public static void activeUser(String code, RequestListener<String> listener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("code", code);
		doPost(C.API_ACTIVE_USER, params, listener);
	}
}
