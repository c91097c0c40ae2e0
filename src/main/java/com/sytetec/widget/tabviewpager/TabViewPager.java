/*
 * Stacks a tab bar above a ViewPager that it creates itself, and keeps the two in step. setAdapter
 * fills the bar with one equal-width TextView per label, each tagged with its page index. A tap
 * moves the pager to the tagged index, and the pager's page-selected callback recolors the tabs so
 * that only the current one is marked. No tabs or pages show until setAdapter is called.
 */
package com.sytetec.widget.tabviewpager;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of text tabs above a ViewPager; a tap on a tab shows its page and the tab of the shown
 * page is marked.
 */
public class TabViewPager extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {

	static final int COLOR_SELECTED = 0xFF2E7D32;
	static final int COLOR_NORMAL = 0xFF757575;

	LinearLayout tabBar;
	ViewPager viewPager;

	public TabViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		tabBar = new LinearLayout(context);
		addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		viewPager = new ViewPager(context);
		// FragmentPagerAdapter names its fragments after the pager's id, so it needs one.
		viewPager.setId(ViewCompat.generateViewId());
		viewPager.addOnPageChangeListener(this);
		// Height 0 with weight 1 gives the pager all the height left below the tab bar.
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void setAdapter(TabFragmentPagerAdapter adapter) {
		tabBar.removeAllViews();
		String[] tabs = adapter.getTabs();
		// 12 dp in pixels, for example 24 px at density 2.0.
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < tabs.length; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(tabs[i]);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(0, padding, 0, padding);
			// The boxed index is read back by onClick to pick the page.
			tab.setTag(i);
			tab.setOnClickListener(this);
			// Width 0 with weight 1 gives every tab an equal share of the row.
			tabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		viewPager.setAdapter(adapter);
		// Marks the tab of the page already shown, without waiting for a page change.
		onPageSelected(viewPager.getCurrentItem());
	}

	@Override
	public void onClick(View v) {
		viewPager.setCurrentItem((Integer) v.getTag());
	}

	@Override
	public void onPageSelected(int position) {
		// A position outside the tab range leaves every tab unmarked.
		for (int i = 0; i < tabBar.getChildCount(); i++) {
			TextView tab = (TextView) tabBar.getChildAt(i);
			tab.setSelected(i == position);
			tab.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
		}
	}

	/**
	 * Scroll callbacks are required by the listener interface but have no use here.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
