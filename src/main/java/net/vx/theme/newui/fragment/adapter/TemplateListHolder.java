/*
 * Caches the four views of one template row, looked up once per inflated item so binding does not
 * repeat findViewById. The layout must contain these ids with matching view types, or the lookups
 * return null or the casts fail.
 */
package net.vx.theme.newui.fragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.vx.theme.R;

public class TemplateListHolder extends RecyclerView.ViewHolder {
    public ImageView iv_diytemplate_cover;
    public LinearLayout v_template_locker;
    public TextView tv_price;
    public TextView tv_template_use;

    public TemplateListHolder(View itemView) {
        super(itemView);
        iv_diytemplate_cover = (ImageView)itemView.findViewById(R.id.iv_diytemplate_cover);
        v_template_locker = (LinearLayout)itemView.findViewById(R.id.v_template_locker);
        tv_price = (TextView)itemView.findViewById(R.id.tv_price);
        tv_template_use = (TextView)itemView.findViewById(R.id.tv_template_use);
    }
}
