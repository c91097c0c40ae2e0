/*
 * Caches one coin row's title, buy button and row layout for CoinsAdapter.
 */
package net.vx.theme.newui.fragment.adapter;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CoinsViewHolder{
	TextView tv_title;
	Button btn;
	RelativeLayout layout;
}
