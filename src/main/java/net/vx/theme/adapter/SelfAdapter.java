/*
 * Supplies the two tabs of a pager: position 0 gives a SelfThemeFragment and position 1 a
 * SelfDIYFragment, each created on first request and then reused. Any other position yields null.
 * getCount follows the length of tabs.
 */
package net.vx.theme.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.sytetec.widget.tabviewpager.TabFragmentPagerAdapter;

import net.vx.theme.fragment.SelfDIYFragment;
import net.vx.theme.fragment.SelfThemeFragment;

public class SelfAdapter extends TabFragmentPagerAdapter {

	Fragment myDIY;
	Fragment myTheme;

	String[] tabs = { "购买的主题", "我的作品" };

	public SelfAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return tabs.length;
	}

	@Override
	public Fragment getItem(int position) {
		if (position == 0) {
			if (myTheme == null) {
				myTheme = new SelfThemeFragment();
			}
			return myTheme;
		} else if (position == 1) {
			if (myDIY == null) {
				myDIY = new SelfDIYFragment();
			}
			return myDIY;
		}
		return null;
	}

	@Override
	public String[] getTabs() {
		return tabs;
	}

	/**
	 * A longer array raises getCount past two, and getItem returns null for every position beyond
	 * 1.
	 */
	public void setTabs(String[] tabs) {
		this.tabs = tabs;
	}

}
