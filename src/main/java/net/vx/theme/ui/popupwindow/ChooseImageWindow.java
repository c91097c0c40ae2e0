/*
 * Offers two image sources in an icon popup. The local-picture item starts an image cut through
 * ImageUtil, sized to picWidth by picHeight. The wallpaper item opens WallPaperCatalog with source
 * set to 1. Both use request codes from DIYFragment. Set the picture size before the window is
 * shown.
 */
package net.vx.theme.ui.popupwindow;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.sytetec.utils.image.ImageUtil;

import net.vx.theme.R;
import net.vx.theme.common.Env;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.ui.diy.DIYFragment;
import net.vx.theme.ui.lock.WallPaperCatalog;

public class ChooseImageWindow extends BaseIconPopupWindow {

	Fragment fragment;
	int picWidth;
	int picHeight;

	public int getPicHeight() {
		return picHeight;
	}

	public int getPicWidth() {
		return picWidth;
	}

	public void setPicHeight(int picHeight) {
		this.picHeight = picHeight;
	}

	public void setPicWidth(int picWidth) {
		this.picWidth = picWidth;
	}

	/**
	 * Results go to the fragment when the Fragment constructor made the window, else to the
	 * activity.
	 */
	public ChooseImageWindow(Activity context) {
		super(context);
	}

	public ChooseImageWindow(Fragment frag) {
		super(frag.getActivity());
		fragment = frag;
	}

	@Override
	protected int[] getIcons() {
		return new int[] { R.drawable.ic_local_pic_default, R.drawable.wallpaper_btn };
	}

	@Override
	protected String[] getTitles() {
		return new String[] { mContext.getString(R.string.from_local_pic),
				mContext.getString(R.string.from_wallpaper) };
	}

	@Override
	public void onClick(View v) {
		if ((Integer) v.getTag() == R.drawable.ic_local_pic_default) {
			// 开始选取本地图片
			UmengManager.get().onEvent("TouchDIYAlbum");
			// If either dimension is zero or negative, a tap on the local-picture item only
			// records the event and closes the window.
			if (picWidth > 0 && picHeight > 0) {
				if (fragment != null)
					ImageUtil.startImageCut(fragment, picWidth, picHeight,
							DIYFragment.REQUEST_CODE_CUT_IMAGE_LOCAL, Env.get()
									.getTempFolder());
				else
					ImageUtil.startImageCut(mContext, picWidth, picHeight,
							DIYFragment.REQUEST_CODE_CUT_IMAGE_LOCAL, Env.get()
									.getTempFolder());
			}

		} else if ((Integer) v.getTag() == R.drawable.wallpaper_btn) {
			UmengManager.get().onEvent("TouchDIYWallPaper");
			Intent intent = new Intent(mContext, WallPaperCatalog.class);
			intent.putExtra("source", 1);
			// The request is started on the fragment when one was given, so its onActivityResult
			// gets the result instead of the activity's.
			if (fragment != null)
				fragment.startActivityForResult(intent,
						DIYFragment.REQUEST_CODE_CHOOSE_WALLPAPER);
			else
				mContext.startActivityForResult(intent,
						DIYFragment.REQUEST_CODE_CHOOSE_WALLPAPER);
		}

		// Every tap closes the window, whichever item was chosen.
		dismiss();
	}
}
