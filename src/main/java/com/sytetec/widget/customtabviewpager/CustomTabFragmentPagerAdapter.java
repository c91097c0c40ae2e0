package com.sytetec.widget.customtabviewpager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

/**
 * Pages of a CustomTabViewPager; getTabViews gives one tab view a page, in page order.
 */
public abstract class CustomTabFragmentPagerAdapter extends FragmentPagerAdapter {

	public CustomTabFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public abstract View[] getTabViews();
}
