package com.support.framework.base.tab;

import android.support.v4.view.ViewPager;

/**
 * Checks the tab button of the page the pager settles on.
 */
class TabFragPageListener implements ViewPager.OnPageChangeListener {
	final TabFrag frag;

	TabFragPageListener(TabFrag frag) {
		this.frag = frag;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		frag.tabButtons.get(position).setChecked(true);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
