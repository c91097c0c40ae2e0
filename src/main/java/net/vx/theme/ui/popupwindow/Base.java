/*
 * An empty PopupWindow subclass that the popup windows in this package extend.
 */
package net.vx.theme.ui.popupwindow;

import android.widget.PopupWindow;

public class Base extends PopupWindow {
}
