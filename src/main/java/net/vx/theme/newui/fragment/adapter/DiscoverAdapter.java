/*
 * Builds the tile list of the discover screen and turns a tile tap into the matching screen or
 * action. The constructor puts all server entries first, then appends the local entries whose
 * visable is nonzero, keeping each group's order. Each tile's type chooses both its icon in
 * initImage and its tap action in onBindViewHolder. Types 0 to 4 open built-in features and 5 does
 * nothing on tap. Any other type, such as the 10 given to parsed server entries, loads its icon
 * from imageUrl and opens targetUrl in MyWebView.
 */
package net.vx.theme.newui.fragment.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.ImageLoaderManager;
import com.sytetec.zitimanager_lib.FontManagerListActivity;

import java.util.ArrayList;
import java.util.List;

import net.quavavel.gamewall.api.YmGameWallSDKManager;
import net.vx.theme.R;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.ui.MyWebView;
import net.vx.theme.ui.diy.TemplateList;
import net.vx.theme.ui.lock.LockHome;
import net.vx.theme.ui.lock.LocusSet;

public class DiscoverAdapter extends RecyclerView.Adapter<DiscoverHolder> {

    /**
     * The adapter's own list, filled once in the constructor; later changes to the caller's lists
     * do not show here.
     */
    private List<DiscoveyBean> mlist = new ArrayList<DiscoveyBean>();
    public DiscoverAdapter(List<DiscoveyBean> list, List<DiscoveyBean> serverlist){
        // Server entries are added without a visibility check; only local entries are filtered, so
        // a local bean with visable 0 is dropped. A null list is skipped.
        if(null != serverlist) {
            mlist.addAll(serverlist);
        }

        if(null != list) {
            for (DiscoveyBean bean : list) {
                if(bean.getVisable()!=0) {
                    mlist.add(bean);
                }
            }
        }
    }

    /**
     * Types 0, 1, 3 and 4 use fixed drawables; type 2 starts with a drawable and swaps in imageUrl
     * only when it is non-empty; every other type, 5 included, loads imageUrl directly.
     */
    private void initImage(ImageView view, DiscoveyBean bean){
        switch (bean.getType()){
            case 0:
                view.setImageResource(R.drawable.ic_diy_templete);
                break;
            case 1:
                view.setImageResource(R.drawable.ic_diy_locus);
                break;
            case 2:
                view.setImageResource(R.drawable.ic_diy_customer);
                if(bean.getImageUrl().length() != 0){
                    ImageLoaderManager.get().displayImage(bean.getImageUrl(), view);
                }
                break;
            case 3:
                view.setImageResource(R.drawable.ic_game_fontmanager);
                break;
            case 4:
                view.setImageResource(R.drawable.ic_game_gameplay);
                break;
            default:
            	ImageLoaderManager.get().displayImage(bean.getImageUrl(), view);
                break;
        }

    }


    @Override
    public int getItemCount() {
        return mlist.size();
    }


    @Override
    public void onBindViewHolder(DiscoverHolder holder, int position) {
        final DiscoveyBean bean = mlist.get(position);
        holder.tv_text.setText(bean.getName());
        initImage(holder.iv_img, bean);
        // The listener is rebuilt on each bind and captures this position's bean, so a recycled
        // tile acts for the entry it now shows.
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Intent intent = new Intent();
                switch (bean.getType()){
                    case 0: // template list
                        UmengManager.get().onEvent("TouchOpenToolboxDIY");
                        intent.setClass(v.getContext(), TemplateList.class);
                        v.getContext().startActivity(intent);
                        break;
                    case 1: // locus lock
                        UmengManager.get().onEvent("TouchOpenLocus");
                        // If LocusManager reports isLocusInit, LockHome opens; otherwise LocusSet
                        // opens.
                        if (LocusManager.get().isLocusInit())
                        {
                            intent.setClass(v.getContext(),LockHome.class);
                            v.getContext().startActivity(intent);
                        }
                        else
                        {
                            intent.setClass(v.getContext(),LocusSet.class);
                            v.getContext().startActivity(intent);
                        }
                        break;
                    case 2: // customer web page
                    	intent.setClass(v.getContext(),MyWebView.class);
                    	intent.putExtra("url", bean.getTargetUrl());
                    	v.getContext().startActivity(intent);
                        break;
                    case 3: // font manager
                        UmengManager.get().onEvent("TouchOpenFontManager");
                        intent.setClass(v.getContext(), FontManagerListActivity.class);
                        // The font list URL is read from the online params at tap time, not at
                        // bind time.
                        intent.putExtra("url",OnlineParamsManager.get().getFontManagerUrl());
                        v.getContext().startActivity(intent);
                        break;
                    case 4: // game wall
                    	YmGameWallSDKManager.getInstance(v.getContext()).showGameWall();
                        break;
                    case 5:

                        break;
                    default:
                    	intent.setClass(v.getContext(),MyWebView.class);
                    	String title = bean.getName();
                    	// A title extra is passed only for a non-empty name, so MyWebView gets no
                    	// title for an unnamed entry.
                    	if(title.length() != 0){
                    		intent.putExtra("title", title);
                    	}
                    	intent.putExtra("url", bean.getTargetUrl());
                    	v.getContext().startActivity(intent);
                        break;

                }

            }
        });
    }

    @Override
    public DiscoverHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached; RecyclerView attaches
        // it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_discover_item, parent, false);
        return new DiscoverHolder(v);
    }
}
