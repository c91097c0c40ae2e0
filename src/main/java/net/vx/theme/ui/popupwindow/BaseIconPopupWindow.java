/*
 * Builds a popup anchored at the bottom of the screen with a row of icon-and-caption items taken
 * from the subclass's getIcons and getTitles, paired by index. The constructor runs init, which
 * calls those abstract methods before the subclass constructor body has run, so they can use
 * mContext but not fields the subclass sets itself. Each item carries its icon resource id as its
 * tag and uses this window as its click listener, so subclasses tell items apart by comparing the
 * tag with their drawable ids.
 */
package net.vx.theme.ui.popupwindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import net.vx.theme.R;

public abstract class BaseIconPopupWindow extends Base implements OnClickListener {
	View mRootView;
	Activity mContext;
	TextView title;

	protected abstract int[] getIcons();

	protected abstract String[] getTitles();

	public BaseIconPopupWindow(Activity context) {
		mContext = context;
		init();
	}

	protected int getLayout() {
		return R.layout.base_icon_window;
	}

	void init() {
		mRootView = LayoutInflater.from(mContext).inflate(getLayout(), null);
		LinearLayout layout = (LinearLayout) mRootView.findViewById(R.id.bottom_container);
		title = (TextView) mRootView.findViewById(R.id.title);

		int[] icons = getIcons();
		String[] titles = getTitles();

		// titles must be at least as long as icons, or titles[i] throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < icons.length; i++) {
			View item = buildIcon(icons[i], titles[i]);
			item.setOnClickListener(this);

			layout.addView(item);
		}

		// A non-null background, even one with no bitmap, is what lets outside touches and the
		// back key dismiss a PopupWindow on older platform versions.
		setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setAnimationStyle(R.style.PopupWindowAnimation);
		setTouchable(true);
		setFocusable(true);
		setOutsideTouchable(true);

		setContentView(mRootView);
	}

	View buildIcon(int icon, String titleText) {
		LinearLayout layout = new LinearLayout(mContext);
		layout.setOrientation(LinearLayout.VERTICAL);

		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.weight = 1;
		layout.setLayoutParams(params);
		layout.setGravity(Gravity.CENTER);

		ImageView iv = new ImageView(mContext);
		params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		iv.setLayoutParams(params);
		iv.setImageResource(icon);
		layout.addView(iv);

		TextView tv = new TextView(mContext);
		params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(15);
		tv.setText(titleText);
		tv.setPadding(0, 7, 0, 0);
		tv.setLayoutParams(params);
		layout.addView(tv);

		layout.setTag(icon);
		return layout;
	}

	public void setTitle(String titleText) {
		title.setText(titleText);
	}

	public void show(View anchor) {
		showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}
}
