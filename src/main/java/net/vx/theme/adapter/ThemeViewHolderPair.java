package net.vx.theme.adapter;

import android.view.View;

/**
 * Holds both halves of a paired row and their binders.
 */
class ThemeViewHolderPair {
	View view_left;
	View view_right;
	ThemeViewHolderRecommend left;
	ThemeViewHolderRecommend right;
}
