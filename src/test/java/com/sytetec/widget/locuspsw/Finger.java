package com.sytetec.widget.locuspsw;

import android.os.SystemClock;
import android.view.MotionEvent;

/**
 * Test support: draws a pattern on a laid-out LocusPassword the way a finger does, through its
 * touch handling: down on the first point, a move over each next one, up on the last.
 */
public final class Finger {

	private Finger() {
	}

	/** pattern: the points' values in order, e.g. "0125" (value = row * 3 + column). */
	public static void draw(LocusPassword pad, String pattern) {
		if (pad.getWidth() == 0)
			throw new IllegalStateException("the pad is not laid out");
		long t = SystemClock.uptimeMillis();
		LocusPoint p = null;
		for (int k = 0; k < pattern.length(); k++) {
			int v = pattern.charAt(k) - '0';
			p = pad.points[v / 3][v % 3];
			touch(pad, t, k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, p);
		}
		touch(pad, t, MotionEvent.ACTION_UP, p);
	}

	static void touch(LocusPassword pad, long t, int action, LocusPoint p) {
		MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, p.getCenterX(), p.getCenterY(), 0);
		pad.dispatchTouchEvent(e);
		e.recycle();
	}
}
