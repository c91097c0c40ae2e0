/*
 * Fetches a category list from a URL and turns it into either the list of Category objects or,
 * with dedupe on, one flat list of fonts. The cache file name joins getMD5Pass(url) with
 * "category.dat", so each URL gets its own cache. parseResponse stores the result in obj or a
 * message in errorMsg. It also reports outcome "1" or "2" to FontEventLogger.
 */
package com.torberio.fontsdk.request;

import android.content.Context;

import com.torberio.fontsdk.download.FontDownloadTask;
import com.torberio.fontsdk.bean.Category;
import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.FontEventLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public final class CategoryRequest extends BaseRequest {
	private boolean dedupe;

	public CategoryRequest(Context context, String url) {
		this.context = context;
		this.url = url;
		cacheFileName = FontDownloadTask.getMD5Pass(url) + "category.dat";

	}

	/**
	 * parseResponse reads this flag, so it must be set before the response arrives; it defaults to
	 * false.
	 */
	public final void enableDedupe(boolean dedupe) {
		this.dedupe = dedupe;
	}

	@Override
	public final void parseResponse(byte[] response) {
		try {
			String json = new String(response, "UTF-8");
			JSONObject jsonObject = new JSONObject(json);
			String errorMessage = jsonObject.getString("error_msg");
			// Only an error_msg of exactly "success" counts as success. Any other value goes to
			// reportError, and a missing key makes getString throw, which the catch also reports.
			if ("success".equals(errorMessage)) {
				List categories = FontDownloadTask.parseCategoryList(jsonObject
						.getString("data"));
				FontEventLogger.reportCategoryList(context, "1");
				// Each font is tagged with country and its category's id before it is added.
				// Duplicates are dropped according to Font's equals and hashCode. The final order
				// follows the HashSet, not the response.
				if (dedupe) {
					// 合并所有分类中的字体并去重
					Set hashSet = new HashSet();
					for (int i = 0; i < categories.size(); i++) {
						Category category = (Category) categories.get(i);
						if (category != null) {
							ArrayList fonts = category.getFonts();
							if (fonts != null && fonts.size() > 0) {
								for (int j = 0; j < fonts.size(); j++) {
									((Font) fonts.get(j)).setCountry(country);
									((Font) fonts.get(j)).setCategoryId(category
											.getCategoryId());
								}
								hashSet.addAll(fonts);
							}
						}
					}
					obj = new ArrayList(hashSet);
				} else {
					obj = categories;
				}
			} else {
				reportError(errorMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
			reportError(e.toString());
		}
	}

	@Override
	public final void reportError(String message) {
		FontEventLogger.reportCategoryList(context, "2");
		errorMsg = message;
	}

	/**
	 * Only the dedupe branch applies this value, and it must be set before parsing; it defaults to
	 * "cn".
	 */
	public final void setCountry(String country) {
		this.country = country;
	}

	private String country = "cn";
}
