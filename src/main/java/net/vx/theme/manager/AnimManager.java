/*
 * One lazily created shared instance builds a fresh view animation on each call: a fade-out, a
 * fade-in and a shake.
 */
package net.vx.theme.manager;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimManager {

	static AnimManager mAnimManager;

	public static AnimManager get() {

		if (mAnimManager == null) {
			mAnimManager = new AnimManager();
		}

		return mAnimManager;
	}

	public Animation getHideAlphaAnimation(long duration) {
		Animation mHideAlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		mHideAlphaAnimation.setDuration(duration);
		return mHideAlphaAnimation;
	}

	public Animation getShakeTranslate(float fromXDelta, float toXDelta,
			float count, long duration) {
		// The TranslateAnimation arguments are fromX, toX, fromY, toY, so x moves from 0 to
		// fromXDelta and y moves from 0 to toXDelta. The CycleInterpolator repeats that motion
		// count times back and forth.
		Animation animation = new TranslateAnimation(0, fromXDelta, 0,
				toXDelta);
		animation.setInterpolator(new CycleInterpolator(count));
		animation.setDuration(500);

		return animation;
	}

	public Animation getShowAlphaAnimation(long duration) {
		Animation mShowAlphaAnimation = new AlphaAnimation(0, 1.0f);
		mShowAlphaAnimation.setDuration(duration);
		return mShowAlphaAnimation;
	}
}
