/*
 * Handles the server's reply to a like request. Both outcomes clear isLikeTask so that doThemeLike
 * can send again. An error shows a toast, while a non-empty reply marks the theme liked and shows
 * the server's like count.
 */
package net.vx.theme.ui;

import android.text.TextUtils;
import android.widget.Toast;

import net.vx.theme.R;
import net.vx.theme.manager.WXAPIHelper;

import org.json.JSONException;
import org.json.JSONObject;

class LikeResponseListener implements WXAPIHelper.OnResponseListener {

	LikeResponseListener(ThemeInfo themeInfo) {
		this.themeInfo = themeInfo;
	}

	final ThemeInfo themeInfo;

	@Override
	public void onCache(String data) {
	}
	

	@Override
	public void onError(String err) {
		themeInfo.isLikeTask = false;
		Toast.makeText(themeInfo, R.string.like_failed, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String jsonStr) {
		themeInfo.isLikeTask = false;
		if (!TextUtils.isEmpty(jsonStr)) {
			try {
				JSONObject jo = new JSONObject(jsonStr);
				// isLike and the selected state are set before like_cnt is read, so a reply
				// without like_cnt still leaves the theme marked liked.
				themeInfo.isLike = true;
				themeInfo.iv_like.setSelected(true);
				themeInfo.tv_like_count.setText(jo.getString("like_cnt"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
