/*
 * Shows theme cards in a RecyclerView and opens either the theme's detail screen or a web page on
 * tap. A theme with an empty URL is a store theme: its badge shows the owned label, the new label
 * or nothing, and its price line lists the cost with any VIP price. A theme with a URL is an ad
 * card with the ad badge and a bare cost, and a tap opens that URL in MyWebView. getItemCount
 * trims the list so that beyond 14 items only a multiple of three is shown.
 */
package net.vx.theme.newui.fragment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.ImageLoaderManager;

import java.util.List;

import net.vx.theme.R;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.manager.WXThemeManager;
import net.vx.theme.model.MTheme;
import net.vx.theme.ui.MyWebView;
import net.vx.theme.ui.ThemeInfo;

public class TempAdapter extends RecyclerView.Adapter<TempHolder> {
    List<MTheme> mLists;
    Activity mContext;
    private String has = "已拥有";
    private String news = "NEW";
    private String str_AD = "推广";
    /**
     * Badge background for new themes, read once from resources in the constructor.
     */
    private int backgroudColorNew;
    public TempAdapter(List<MTheme> lists, Activity context) {
        mLists = lists;
        mContext = context;
        backgroudColorNew = mContext.getResources().getColor(R.color.new_theme_bg);
    }

    @Override
    public TempHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_store_adapter_item, parent, false);
        return new TempHolder(v);
    }

    @Override
    public void onBindViewHolder(TempHolder holder, final int position) {
        final MTheme mt = mLists.get(position);
        // 图片
        ImageLoaderManager.get().displayImage(mt.getCover(), holder.iv_cover);
        if (mt.getUrl().length() == 0) {
            // Ownership wins over newness: when WXThemeManager.isUseTheme is true the has label
            // shows even if the flag is 1; otherwise only flag 1 shows a badge.
            if (WXThemeManager.get().isUseTheme(mt.getId())) {
                holder.tv_type.setVisibility(View.VISIBLE);
                holder.tv_type.setText(has);
                // Clears a new-badge color left on a recycled holder.
                holder.tv_type.setBackgroundResource(0);
            } else if (mt.getFlag() == 1) {
                holder.tv_type.setText(news);
                holder.tv_type.setBackgroundColor(backgroudColorNew);
                holder.tv_type.setVisibility(View.VISIBLE);
            } else if (mt.getFlag() == 0) {
                holder.tv_type.setVisibility(View.GONE);
            } else {
                holder.tv_type.setVisibility(View.GONE);
            }
            // For example, cost 5 with costVip 0 gives the status text plus the VIP-free label,
            // while a negative costVip adds no VIP part.
            if (mt.getCost() == 0) {
                holder.tv_cost.setText(mContext.getString(R.string.free));
            } else {
                StringBuffer buf = new StringBuffer();
                buf.append(mContext.getString(R.string.status, mt.getCost()));
                if (mt.getCostVip() == 0) {
                    buf.append(mContext.getString(R.string.lable_vip_free));
                } else if (mt.getCostVip() > 0) {
                    buf.append(mContext.getString(R.string.lable_vip, mt.getCostVip()));
                }
                holder.tv_cost.setText(buf.toString());
            }
            holder.tv_cost.setVisibility(View.VISIBLE);
            holder.tv_nick.setText(mt.getName());
            holder.iv_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	// Reads the theme by the captured position and passes it whole as the
                	// themeInfo extra, which requires MTheme to be Parcelable or Serializable.
                	MTheme theme = mLists.get(position);
                	UmengManager.get().onThemeDetail(theme.getName());
                    Intent intent = new Intent(); 
                    intent.setClass(mContext, ThemeInfo.class);
                    intent.putExtra("themeInfo", theme);
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText(str_AD);
            holder.tv_type.setBackgroundResource(R.drawable.bg_ad_lable);
            holder.tv_nick.setText(mt.getName());
            // A zero cost hides the price on ad cards; otherwise the raw number is shown with no
            // label text.
            if (mt.getCost() == 0) {
                holder.tv_cost.setVisibility(View.GONE);
            } else {
                holder.tv_cost.setText(mt.getCost() + "");
                holder.tv_cost.setVisibility(View.VISIBLE);
            }
            holder.iv_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MTheme theme = mLists.get(position);
                    Intent intent = new Intent();
                    intent.setClass(mContext, MyWebView.class);
                    intent.putExtra("url", theme.getUrl());
                    intent.putExtra("title", theme.getName());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Up to 14 items all show; beyond that the remainder mod 3 is dropped so rows of three
        // stay full, e.g. 20 items give 20 - 2 = 18, while 14 give 14.
        int count = mLists.size() <= 14 ? 0 : mLists.size() % 3;
        return mLists.size() - count;
    }
}
