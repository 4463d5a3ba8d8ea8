package com.support.common.view;

import android.support.v4.view.ViewPager;

/**
 * Passes page events on with real positions, and once scrolling stops on an extra end page jumps
 * without animation to its twin: the leading copy of the last page to the last page, the
 * trailing copy of the first page to the first page. The wrapped listener may be null.
 */
class CyclePageChangeListener implements ViewPager.OnPageChangeListener {
	private final CycleViewPager pager;
	private final ViewPager.OnPageChangeListener listener;

	CyclePageChangeListener(CycleViewPager pager, ViewPager.OnPageChangeListener listener) {
		this.pager = pager;
		this.listener = listener;
	}

	private int toRealPosition(int position) {
		return pager.adapterWrapper == null ? position : pager.adapterWrapper.toRealPosition(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (listener == null) {
			return;
		}
		CyclePagerAdapter wrapper = pager.adapterWrapper;
		// An extra end page is not reported; the jump to its twin reports that page instead.
		if (wrapper == null || !wrapper.isCycling()
				|| (position >= 1 && position <= wrapper.getRealCount())) {
			listener.onPageSelected(toRealPosition(position));
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		CyclePagerAdapter wrapper = pager.adapterWrapper;
		if (state == ViewPager.SCROLL_STATE_IDLE && wrapper != null && wrapper.isCycling()) {
			int current = pager.getCurrentItem();
			if (current == 0) {
				pager.setCurrentItem(wrapper.getRealCount(), false);
			} else if (current == wrapper.getRealCount() + 1) {
				pager.setCurrentItem(1, false);
			}
		}
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
