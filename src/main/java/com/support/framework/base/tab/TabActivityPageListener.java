package com.support.framework.base.tab;

import android.support.v4.view.ViewPager;

/**
 * Checks the tab button of the page the pager settles on. Button ids equal tab indexes.
 */
class TabActivityPageListener implements ViewPager.OnPageChangeListener {
	final TabFragActivity activity;

	TabActivityPageListener(TabFragActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.tabGroup.check(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
