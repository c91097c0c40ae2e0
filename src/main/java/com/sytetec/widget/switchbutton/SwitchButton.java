package com.sytetec.widget.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two-state switch. Only its slider positions are referred to (LockHome.setLockBtnState).
 */
public class SwitchButton extends View {

	public enum Slider {
		LEFT, RIGHT
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
