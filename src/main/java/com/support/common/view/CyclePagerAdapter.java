package com.support.common.view;

import android.os.Parcelable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 循环适配器：wraps the real adapter with one extra page at each end. With pages A B C the pager
 * sees C A B C A; CyclePageChangeListener jumps from an end page to its twin once scrolling stops.
 * One page or none is shown as it is, without extra pages.
 */
class CyclePagerAdapter extends PagerAdapter {
	private final CycleViewPager pager;
	private final PagerAdapter adapter;
	/**
	 * Set once the pager has been moved off the leading extra page after its first layout.
	 */
	private boolean positioned;
	/**
	 * 真实位置 → the wrapped position that holds it, and the page object it was given.
	 */
	private final SparseIntArray holders = new SparseIntArray();
	private final SparseArray<Object> pages = new SparseArray<Object>();

	CyclePagerAdapter(CycleViewPager pager, PagerAdapter adapter) {
		this.pager = pager;
		this.adapter = adapter;
		// Auto scroll starts with the adapter.
		pager.restartTimer();
	}

	/**
	 * 真实页数
	 */
	int getRealCount() {
		return adapter.getCount();
	}

	/**
	 * 是否有首尾附加页
	 */
	boolean isCycling() {
		return getRealCount() > 1;
	}

	/**
	 * 包装位置转换为真实位置：with 3 pages, 0 gives 2, 1..3 give 0..2, and 4 gives 0.
	 */
	int toRealPosition(int position) {
		if (!isCycling()) {
			return position;
		}
		int count = getRealCount();
		return (position - 1 + count) % count;
	}

	@Override
	public int getCount() {
		return isCycling() ? getRealCount() + 2 : getRealCount();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		int real = toRealPosition(position);
		// A page and its twin share one real page, which the twin may still hold (an adapter that
		// keeps its page views has only one view for both): the twin gives it up first.
		if (holders.get(real, position) != position) {
			adapter.destroyItem(container, real, pages.get(real));
		}
		Object page = adapter.instantiateItem(container, real);
		holders.put(real, position);
		pages.put(real, page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		int real = toRealPosition(position);
		// Only the position that still holds the real page gives it back.
		if (holders.get(real, -1) == position) {
			holders.delete(real);
			pages.remove(real);
			adapter.destroyItem(container, real, object);
		}
	}

	@Override
	public void startUpdate(ViewGroup container) {
		adapter.startUpdate(container);
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		adapter.finishUpdate(container);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		adapter.setPrimaryItem(container, toRealPosition(position), object);
		// The pager starts on page 0, which is the extra copy of the last page; after the first
		// layout pass it moves to the first real page. Later visits to page 0 are the user's.
		if (!positioned && isCycling()) {
			positioned = true;
			if (position == 0) {
				pager.post(new FirstPageRunnable(pager));
			}
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return adapter.isViewFromObject(view, object);
	}

	@Override
	public Parcelable saveState() {
		return adapter.saveState();
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		adapter.restoreState(state, loader);
	}

	@Override
	public void notifyDataSetChanged() {
		adapter.notifyDataSetChanged();
		super.notifyDataSetChanged();
	}

	/**
	 * Moves the pager from the leading extra page to the first real page.
	 */
	static class FirstPageRunnable implements Runnable {
		private final CycleViewPager pager;

		FirstPageRunnable(CycleViewPager pager) {
			this.pager = pager;
		}

		@Override
		public void run() {
			if (pager.getCurrentItem() == 0) {
				pager.setCurrentItem(1, false);
			}
		}
	}
}
