package com.sytetec.widget.tabviewpager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of a TabViewPager; getTabs gives one label a page, in page order.
 */
public abstract class TabFragmentPagerAdapter extends FragmentPagerAdapter {

	public TabFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public abstract String[] getTabs();
}
