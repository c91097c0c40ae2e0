/*
 * Supplies a tabbed pager with three fragments built once in the constructor: a launcher, a
 * chat-list and a chat DIY page, held in that order in items. The page count comes from the tab
 * views passed in, and getItem returns the fragment at the same index, so tab i shows items[i].
 */
package net.vx.theme.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.sytetec.widget.customtabviewpager.CustomTabFragmentPagerAdapter;

import net.vx.theme.ui.diy.DIYChatFragment;
import net.vx.theme.ui.diy.DIYChatlistFragment;
import net.vx.theme.ui.diy.DIYFragment;
import net.vx.theme.ui.diy.DIYLauncherFragment;

public class DIYPagerAdapter extends CustomTabFragmentPagerAdapter{
    Context mContext;
    View[] tabs;
    Fragment[] items;
    DIYFragment launcherFragment;
    DIYFragment chatlistFragment;
    DIYFragment chattingFragment;
    public DIYPagerAdapter(Context context, FragmentManager fm, View[] tabs) {
        super(fm);
        this.mContext=context;
        this.tabs=tabs;
        launcherFragment=new DIYLauncherFragment(mContext);
        chatlistFragment=new DIYChatlistFragment(mContext);
        chattingFragment=new DIYChatFragment(mContext);
        // The array order decides which fragment each tab position shows.
        items=new Fragment[]{launcherFragment,chatlistFragment,chattingFragment};
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public Fragment getItem(int position) {
        return items[position];
    }

    @Override
    public View[] getTabViews() {
        return tabs;
    }
}
