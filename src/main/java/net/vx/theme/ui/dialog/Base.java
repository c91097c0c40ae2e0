package net.vx.theme.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Parent of the app's own dialogs, each built with its style.
 */
public class Base extends Dialog {

	public Base(Context context, int theme) {
		super(context, theme);
	}
}
