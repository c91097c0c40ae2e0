/*
 * Fetches the fonts of one category and tags each Font with country "cn" and the categoryId given
 * through setCategoryId. The list is stored in obj. The cache file name joins getMD5Pass(url) with
 * "fontlist.dat".
 */
package com.torberio.fontsdk.request;

import android.content.Context;

import com.torberio.fontsdk.download.FontDownloadTask;
import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.FontEventLogger;

import java.util.List;

import org.json.JSONObject;

public final class FontListRequest extends BaseRequest {
	private String categoryId = "";

	public FontListRequest(Context context, String url) {
		this.context = context;
		this.url = url;
		cacheFileName = FontDownloadTask.getMD5Pass(url) + "fontlist.dat";
		// 缓存有效期一天
		cacheExpiry = 86400000L;

	}

	@Override
	public final void parseResponse(byte[] response) {
		try {
			String json = new String(response, "UTF-8");
			JSONObject jsonObject = new JSONObject(json);
			List fonts = FontDownloadTask.parseFontList(jsonObject.getString("data"));
			FontEventLogger.reportFontList(context, "1");
			// A null or empty list skips tagging, and clearCache is called for it.
			if (fonts == null || fonts.size() == 0) {
				obj = null;
				clearCache();
			} else {
				int i = 0;
				while (i < fonts.size()) {
					((Font) fonts.get(i)).setCountry("cn");
					((Font) fonts.get(i)).setCategoryId(categoryId);
					i++;
				}
			}
			obj = fonts;
		} catch (Exception e) {
			clearCache();
			reportError(e.toString());
			e.printStackTrace();
		}
	}

	@Override
	public final void reportError(String message) {
		FontEventLogger.reportFontList(context, "2");
		errorMsg = message;
	}

	/**
	 * Tagging reads this field during parseResponse, so it must be set first; it defaults to "".
	 */
	public final void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

}
