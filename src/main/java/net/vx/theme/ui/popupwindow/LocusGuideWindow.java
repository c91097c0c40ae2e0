/*
 * Shows the locus_guide layout as a popup that fills the parent in both directions, anchored at
 * the bottom of the given view; the close button and the use button both just dismiss it.
 */
package net.vx.theme.ui.popupwindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;

import net.vx.theme.R;

public class LocusGuideWindow extends Base implements OnClickListener {

	ImageButton ibtn_close;
	Button btn_use;
	View mRootView;
	Activity mContext;

	public LocusGuideWindow(Activity context) {
		mContext = context;
		init();
	}

	void init() {
		mRootView = LayoutInflater.from(mContext).inflate(R.layout.locus_guide, null);
		ibtn_close = (ImageButton) mRootView.findViewById(R.id.ibtn_close);
		btn_use = (Button) mRootView.findViewById(R.id.btn_use);
		ibtn_close.setOnClickListener(this);
		btn_use.setOnClickListener(this);

		// The empty BitmapDrawable background lets the popup react to outside touches and the back
		// key, which a PopupWindow without a background ignores on older platform versions.
		setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setAnimationStyle(R.style.PopupWindowAnimation);
		setTouchable(true);
		setFocusable(true);
		setOutsideTouchable(true);

		setContentView(mRootView);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ibtn_close) {
			dismiss();
		} else if (v.getId() == R.id.btn_use) {
			dismiss();
		}

	}

	public void show(View anchor) {
		showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}
}
