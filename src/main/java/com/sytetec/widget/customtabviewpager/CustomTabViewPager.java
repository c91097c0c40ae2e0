package com.sytetec.widget.customtabviewpager;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A ViewPager above a bar of the adapter's tab views; a tap on a tab shows its page and the tab of
 * the shown page is selected. The bar is the ViewGroup given inside this view in the layout (so
 * the screen can find it by its id), or a plain row when there is none. Every page is kept alive.
 */
public class CustomTabViewPager extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {

	ViewGroup tabBar;
	ViewPager viewPager;

	public CustomTabViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		viewPager = new ViewPager(context);
		// FragmentPagerAdapter names its fragments after the pager's id, so it needs one.
		viewPager.setId(ViewCompat.generateViewId());
		viewPager.addOnPageChangeListener(this);
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) != viewPager && getChildAt(i) instanceof ViewGroup) {
				tabBar = (ViewGroup) getChildAt(i);
			}
		}
	}

	public void setAdapter(CustomTabFragmentPagerAdapter adapter) {
		if (tabBar == null) {
			tabBar = new LinearLayout(getContext());
			addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		tabBar.removeAllViews();
		View[] tabs = adapter.getTabViews();
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setTag(i);
			tabs[i].setOnClickListener(this);
			tabBar.addView(tabs[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		viewPager.setOffscreenPageLimit(Math.max(1, adapter.getCount() - 1));
		viewPager.setAdapter(adapter);
		onPageSelected(viewPager.getCurrentItem());
	}

	@Override
	public void onClick(View v) {
		viewPager.setCurrentItem((Integer) v.getTag());
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < tabBar.getChildCount(); i++) {
			tabBar.getChildAt(i).setSelected(i == position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
