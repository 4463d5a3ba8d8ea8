package com.support.common.view;

import java.util.TimerTask;

/**
 * 自动轮播任务：runs on the timer thread and has the pager advance one page on the UI thread.
 */
class AutoScrollTask extends TimerTask {
	private final CycleViewPager pager;

	AutoScrollTask(CycleViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void run() {
		pager.post(new NextPageRunnable(pager));
	}

	/**
	 * Scrolls to the next page. Past the last real page the pager reaches the extra copy of the
	 * first page, and CyclePageChangeListener jumps back to the first page.
	 */
	static class NextPageRunnable implements Runnable {
		private final CycleViewPager pager;

		NextPageRunnable(CycleViewPager pager) {
			this.pager = pager;
		}

		@Override
		public void run() {
			if (pager.getAdapter() != null && pager.getAdapter().getCount() > 1) {
				pager.setCurrentItem(pager.getCurrentItem() + 1, true);
			}
		}
	}
}
