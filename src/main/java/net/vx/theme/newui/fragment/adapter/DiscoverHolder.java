/*
 * Finds the icon and label views of one inflated item once, so DiscoverAdapter can bind them and
 * set click listeners without repeated lookups.
 */
package net.vx.theme.newui.fragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.vx.theme.R;

/**
 * Views of one discover tile.
 */
public class DiscoverHolder extends RecyclerView.ViewHolder{

    public ImageView iv_img;
    public TextView tv_text;

    public DiscoverHolder(View itemView) {
        super(itemView);
        iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
        tv_text = (TextView) itemView.findViewById(R.id.tv_text);
    }
}
