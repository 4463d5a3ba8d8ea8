package com.support.common.view;

import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;

import java.lang.reflect.Method;

/**
 * Keeps the worm indicator's sizes in step with the page count: each page gets an equal share of
 * the screen width, e.g. 1080 across 3 pages gives pageWidth 360 and wormWidthDivisor 3. With no
 * pages the sizes are left as they are.
 */
class AdapterDataObserver extends DataSetObserver {
	private final BaseFragViewPager pager;
	private final PagerAdapter adapter;

	AdapterDataObserver(BaseFragViewPager pager, PagerAdapter adapter) {
		this.pager = pager;
		this.adapter = adapter;
	}

	@Override
	public void onChanged() {
		int count = adapter.getCount();
		if (count > 0) {
			pager.pageWidth = pager.screenWidth / count;
			pager.wormWidthDivisor = count;
		}
	}

	/**
	 * Registers an observer on a pager adapter. The support library of this build keeps
	 * PagerAdapter.registerDataSetObserver package-private, so it is called through reflection.
	 */
	static void register(PagerAdapter adapter, DataSetObserver observer) {
		try {
			Method method = PagerAdapter.class.getDeclaredMethod("registerDataSetObserver",
					DataSetObserver.class);
			method.setAccessible(true);
			method.invoke(adapter, observer);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
