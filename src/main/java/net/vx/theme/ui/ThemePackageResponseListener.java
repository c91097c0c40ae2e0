/*
 * Checks whether any package of the theme in use targets the installed WeChat version. The first
 * match posts UpdateStyleRunnable to the UI thread and stops. No match, an error or bad JSON
 * leaves the button unchanged.
 */
package net.vx.theme.ui;

import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.manager.WXThemeManager;
import net.vx.theme.model.MThemePackage;

import org.json.JSONArray;
import org.json.JSONException;

class ThemePackageResponseListener implements WXAPIHelper.OnResponseListener {

	ThemePackageResponseListener(ThemeInfo themeInfo) {
		this.themeInfo = themeInfo;
	}

	final ThemeInfo themeInfo;

	@Override
	public void onCache(String data) {
	}

	@Override
	public void onError(String err) {
	}

	@Override
	public void onSuccess(String jsonStr) {
		try {
			String wxVN = WXThemeManager.get().getWechatVersionNameSimple();
			JSONArray array = new JSONArray(jsonStr);
			for (MThemePackage packageItem : MThemePackage.parse(array)) {
				String version = packageItem.getWechatversion();
				if (version.equals(wxVN)) {
					themeInfo.runOnUiThread(new UpdateStyleRunnable(this));
					return;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
