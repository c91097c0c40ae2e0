/*
 * Draws a bitmap stretched between two points by moving the canvas origin to the start, turning it
 * toward the end and filling a rectangle as long as the segment, centred on it.
 */
package com.sytetec.widget.locuspsw;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * The trace between two dots: the given bitmap stretched along the segment, width pixels thick.
 */
public class LocusLine {

	Bitmap bitmap;
	int width;
	/**
	 * Reused by every draw call.
	 */
	RectF rect = new RectF();

	public LocusLine(Resources res, int resId, int width) {
		this.bitmap = BitmapFactory.decodeResource(res, resId);
		this.width = width;
	}

	void draw(Canvas canvas, float x1, float y1, float x2, float y2) {
		if (bitmap == null)
			return;
		float length = (float) Math.hypot(x2 - x1, y2 - y1);
		// Equal endpoints give no direction, so nothing is drawn.
		if (length == 0)
			return;
		// save and restore keep the translation and rotation out of later drawing on this canvas.
		canvas.save();
		canvas.translate(x1, y1);
		canvas.rotate((float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1)));
		rect.set(0, -width / 2f, length, width / 2f);
		canvas.drawBitmap(bitmap, null, rect, null);
		canvas.restore();
	}
}
