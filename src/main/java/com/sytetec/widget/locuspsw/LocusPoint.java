package com.sytetec.widget.locuspsw;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * One dot of the pattern grid: its untouched and touched bitmaps (scaled to w x h), its value in
 * the password and its place, which LocusPassword sets when it lays the grid out.
 */
public class LocusPoint {

	Bitmap normal, click;
	int width, height;
	int value;
	int x, y;
	boolean isSelected;

	public LocusPoint(Resources res, int normalResId, int clickResId, int w,
			int h, int value) {
		this.normal = getBitmap(res, normalResId, w, h);
		this.click = getBitmap(res, clickResId, w, h);
		this.width = w;
		this.height = h;
		this.value = value;
	}

	static Bitmap getBitmap(Resources res, int resId, int w, int h) {
		Bitmap bitmap = BitmapFactory.decodeResource(res, resId);
		if (bitmap == null || w <= 0 || h <= 0)
			return bitmap;
		return Bitmap.createScaledBitmap(bitmap, w, h, true);
	}

	int getCenterX() {
		return x + width / 2;
	}

	int getCenterY() {
		return y + height / 2;
	}

	boolean isHit(float px, float py) {
		return px >= x && px < x + width && py >= y && py < y + height;
	}
}
