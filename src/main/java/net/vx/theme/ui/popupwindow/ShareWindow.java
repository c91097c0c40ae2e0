/*
 * An icon popup with two share items, share_weixin_btn and share_friends_btn, whose captions are
 * written into getTitles instead of read from resources.
 */
package net.vx.theme.ui.popupwindow;

import android.app.Activity;
import android.view.View;

import net.vx.theme.R;

public class ShareWindow extends BaseIconPopupWindow {

	public ShareWindow(Activity context) {
		super(context);
	}

	@Override
	protected int[] getIcons() {
		return new int[] { R.drawable.share_weixin_btn, R.drawable.share_friends_btn };
	}

	@Override
	protected String[] getTitles() {
		return new String[] { "微信好友", "朋友圈" };
	}

	@Override
	public void onClick(View v) {
		if ((Integer) v.getTag() == R.drawable.share_weixin_btn) {

		} else {

		}
	}
}
