/*
 * Takes over an ImageView's touches, feeds them to a scale detector and keeps one matrix holding
 * both zoom and pan. mScale tracks the total zoom, so onScale can clamp it between mMinScale and
 * MAX_SCALE and apply only the ratio. A single finger moving outside a pinch shifts the matrix by
 * the distance since the previous event.
 */
package com.sytetec.widget.imageviewzoom;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

/**
 * Pinch to zoom and drag to move the image of an ImageView, never below the minimum scale.
 */
public class PhotoViewAttacher implements View.OnTouchListener,
		ScaleGestureDetector.OnScaleGestureListener {

	static final float MAX_SCALE = 3f;

	ImageView mImageView;
	ScaleGestureDetector mScaleDetector;
	Matrix mMatrix = new Matrix();
	/**
	 * mScale mirrors the scale in mMatrix and stays in step only because every scale change goes
	 * through zoom.
	 */
	float mScale = 1f, mMinScale = 1f;
	float lastX, lastY;

	public PhotoViewAttacher(ImageView imageView) {
		mImageView = imageView;
		mImageView.setScaleType(ScaleType.MATRIX);
		mImageView.setOnTouchListener(this);
		mScaleDetector = new ScaleGestureDetector(imageView.getContext(), this);
	}

	public void setMinScale(float minScale) {
		mMinScale = minScale;
		// Raises the zoom to the new minimum around the view's top-left corner; scale 0.5 with
		// minimum 1 applies factor 2.
		if (mScale < minScale)
			zoom(minScale / mScale, 0, 0);
	}

	public void cleanup() {
		if (mImageView != null)
			mImageView.setOnTouchListener(null);
		// After this, zoom still changes the matrix but no longer pushes it to a view.
		mImageView = null;
	}

	void zoom(float factor, float focusX, float focusY) {
		mScale *= factor;
		mMatrix.postScale(factor, factor, focusX, focusY);
		if (mImageView != null)
			mImageView.setImageMatrix(mMatrix);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		mScaleDetector.onTouchEvent(event);
		if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				mMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				mImageView.setImageMatrix(mMatrix);
			}
		}
		// Stored on every event, down and pinch moves included, so the first drag move measures
		// from the latest touch and the image does not jump.
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		// Example: scale 2.5 and detector factor 1.5 give 3.75, clamped to 3, so zoom applies 3 /
		// 2.5 = 1.2.
		float scale = Math.max(mMinScale, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
		zoom(scale / mScale, detector.getFocusX(), detector.getFocusY());
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}
}
