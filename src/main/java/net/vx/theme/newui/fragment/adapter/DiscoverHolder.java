package net.vx.theme.newui.fragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.vx.theme.R;

/**
 * Views of one discover tile. The caption view's id is tv_text even though the field is called
 * tv_img.
 */
public class DiscoverHolder extends RecyclerView.ViewHolder{

    public ImageView iv_img;
    public TextView tv_img;

    public DiscoverHolder(View itemView) {
        super(itemView);
        iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
        tv_img = (TextView) itemView.findViewById(R.id.tv_text);
    }
}
