/*
 * Holds the cover, name, price and badge views of one theme card, looked up once when TempAdapter
 * creates the holder, so each bind only sets their content.
 */
package net.vx.theme.newui.fragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.vx.theme.R;

public class TempHolder extends RecyclerView.ViewHolder{

    public ImageView iv_cover;
    public TextView tv_nick;
    public TextView tv_cost;
    public TextView tv_type;

    public TempHolder(View itemView) {
        super(itemView);
        iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
        tv_nick = (TextView) itemView.findViewById(R.id.tv_nick);
        tv_cost = (TextView) itemView.findViewById(R.id.tv_cost);
        tv_type = (TextView) itemView.findViewById(R.id.tv_type);
    }
}
