/*
 * Handles the server's theme info reply. It hides the spinner, updates purchase and like state,
 * replaces the theme with the reply's extra object and runs init again.
 */
package net.vx.theme.ui;

import android.text.TextUtils;

import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.model.MTheme;

import org.json.JSONException;
import org.json.JSONObject;

class ThemeInfoResponseListener implements WXAPIHelper.OnResponseListener {

	ThemeInfoResponseListener(ThemeInfo themeInfo) {
		this.themeInfo = themeInfo;
	}

	final ThemeInfo themeInfo;

	@Override
	public void onCache(String data) {
	}

	@Override
	public void onError(String err) {
		themeInfo.missPro();
	}

	@Override
	public void onSuccess(String jsonStr) {
		themeInfo.missPro();
		if (!TextUtils.isEmpty(jsonStr)) {
			try {
				JSONObject jo = new JSONObject(jsonStr);
				// A purchase value other than 1 leaves hadBuy as it was. It is set before init so
				// that init picks the use style.
				if (jo.getInt("purchase") == 1) {
					themeInfo.hadBuy = true;
				}
				if (jo.getInt("like") == 1) {
					themeInfo.isLike = true;
				} else {
					themeInfo.isLike = false;
					// Only a theme that is not liked gets a click handler on the like button.
					themeInfo.iv_like.setOnClickListener(themeInfo);
				}
				themeInfo.iv_like.setSelected(themeInfo.isLike );
				// A missing key throws JSONException, which stops here with the earlier fields
				// already changed and init not run.
				themeInfo.theme = new MTheme(jo.getJSONObject("extra"));
				themeInfo.setTitleName(themeInfo.theme.getName());
				themeInfo.init();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
