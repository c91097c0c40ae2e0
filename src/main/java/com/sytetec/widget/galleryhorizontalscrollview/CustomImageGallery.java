/*
 * Keeps one horizontal LinearLayout inside the scroll view; initDatas fills it with views whose
 * tags hold their index, and onClick reads that tag back to tell the listener which item was
 * tapped.
 */
package com.sytetec.widget.galleryhorizontalscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A horizontally scrolling row of equally sized views; a tap on one reports its position.
 */
public class CustomImageGallery extends HorizontalScrollView implements View.OnClickListener {

	public interface OnCustomImageGalleryClickListener {
		void onCustomImageGalleryClick(CustomImageGallery customImageGallery, int pos);
	}

	/**
	 * HorizontalScrollView takes only one direct child, so every item goes into this container.
	 */
	private final LinearLayout mContainer;
	private OnCustomImageGalleryClickListener mListener;

	public CustomImageGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContainer = new LinearLayout(context);
		mContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(mContainer);
	}

	/**
	 * Replaces the row with the given views, each itemWidth x itemHeight.
	 */
	public void initDatas(int itemWidth, int itemHeight, List<View> views) {
		mContainer.removeAllViews();
		// Each side gets a twentieth of the item width; 200 px items get 10 px each side, so
		// neighbours stand 20 px apart.
		int margin = itemWidth / 20;
		for (int i = 0; i < views.size(); i++) {
			View v = views.get(i);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, itemHeight);
			lp.setMargins(margin, 0, margin, 0);
			// The tag holds the position that onClick reports, replacing any tag the caller set.
			v.setTag(i);
			v.setOnClickListener(this);
			mContainer.addView(v, lp);
		}
	}

	public void setOnCustomImageGalleryClickListener(OnCustomImageGalleryClickListener listener) {
		mListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Taps made before a listener is set are dropped.
		if (mListener != null) {
			mListener.onCustomImageGalleryClick(this, (Integer) v.getTag());
		}
	}
}
