package com.sytetec.widget.locuspsw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pattern pad. The grid of points sits in the middle of the view; a draw starts on the first
 * point the finger touches and takes in every point it passes. On release the values of the
 * touched points, in order, are the password: fewer than MIN_POINTS points report
 * ERROR_TOO_SHORT instead. The pad clears itself after every draw.
 */
public class LocusPassword extends View {

	public interface OnLocusCompleteListener {
		public void onLocusStart();

		public void onLocusComplete(String password);

		public void onLocusError(int errorCode);
	}

	public interface OnLocusDrawListener {
		/**
		 * padding: the distance from the bottom of the view to the top of the grid.
		 */
		public void onLocusTop(int padding);
	}

	static final int MIN_POINTS = 4;
	static final int ERROR_TOO_SHORT = 5001;

	LocusPoint[][] points;
	LocusLine line;
	int spacing;
	boolean isTouchEnable = true;
	List<LocusPoint> selected = new ArrayList<LocusPoint>();
	float moveX, moveY;
	OnLocusCompleteListener mOnLocusCompleteListener;
	OnLocusDrawListener mOnLocusDrawListener;

	public LocusPassword(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPoints(LocusPoint[][] points, LocusLine line, int spacing) {
		this.points = points;
		this.line = line;
		this.spacing = spacing;
		layoutPoints();
		invalidate();
	}

	public void setOnLocusCompleteListener(OnLocusCompleteListener listener) {
		mOnLocusCompleteListener = listener;
	}

	public void setOnLocusDrawListener(OnLocusDrawListener listener) {
		mOnLocusDrawListener = listener;
		layoutPoints();
	}

	public void setTouchEnable(boolean enable) {
		isTouchEnable = enable;
		if (!enable)
			clear();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		layoutPoints();
	}

	/**
	 * Centres the grid in the view. Points of one row share a y, rows are spacing apart.
	 */
	void layoutPoints() {
		if (points == null || points.length == 0 || getWidth() == 0)
			return;
		LocusPoint first = points[0][0];
		int rows = points.length, cols = points[0].length;
		int gridWidth = cols * first.width + (cols - 1) * spacing;
		int gridHeight = rows * first.height + (rows - 1) * spacing;
		int left = (getWidth() - gridWidth) / 2;
		int top = (getHeight() - gridHeight) / 2;
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				points[i][j].x = left + j * (first.width + spacing);
				points[i][j].y = top + i * (first.height + spacing);
			}
		}
		if (mOnLocusDrawListener != null)
			mOnLocusDrawListener.onLocusTop(getHeight() - top);
	}

	LocusPoint getPoint(float x, float y) {
		for (LocusPoint[] row : points) {
			for (LocusPoint p : row) {
				if (p.isHit(x, y))
					return p;
			}
		}
		return null;
	}

	void clear() {
		for (LocusPoint p : selected)
			p.isSelected = false;
		selected.clear();
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isTouchEnable || points == null)
			return false;
		moveX = event.getX();
		moveY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			clear();
			// fall through: the point under the finger is taken in at once
		case MotionEvent.ACTION_MOVE:
			LocusPoint p = getPoint(moveX, moveY);
			if (p != null && !p.isSelected) {
				if (selected.isEmpty() && mOnLocusCompleteListener != null)
					mOnLocusCompleteListener.onLocusStart();
				p.isSelected = true;
				selected.add(p);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			clear();
			break;
		case MotionEvent.ACTION_UP:
			if (selected.isEmpty())
				break;
			int count = selected.size();
			StringBuilder password = new StringBuilder();
			for (LocusPoint s : selected)
				password.append(s.value);
			clear();
			if (mOnLocusCompleteListener != null) {
				if (count < MIN_POINTS)
					mOnLocusCompleteListener.onLocusError(ERROR_TOO_SHORT);
				else
					mOnLocusCompleteListener.onLocusComplete(password.toString());
			}
			break;
		}
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (points == null)
			return;
		if (line != null && !selected.isEmpty()) {
			for (int i = 1; i < selected.size(); i++) {
				LocusPoint a = selected.get(i - 1), b = selected.get(i);
				line.draw(canvas, a.getCenterX(), a.getCenterY(), b.getCenterX(), b.getCenterY());
			}
			LocusPoint last = selected.get(selected.size() - 1);
			line.draw(canvas, last.getCenterX(), last.getCenterY(), moveX, moveY);
		}
		for (LocusPoint[] row : points) {
			for (LocusPoint p : row) {
				Bitmap bitmap = p.isSelected ? p.click : p.normal;
				if (bitmap != null)
					canvas.drawBitmap(bitmap, p.x, p.y, null);
			}
		}
	}
}
