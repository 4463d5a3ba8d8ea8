/*
 * ViewPager that moves an indicator view, the worm, as its pages scroll. onScrollChanged turns the
 * scroll offset into a page index plus an offset within one screen width. layoutWorm then lays the
 * worm out at height wormHeight scaled by density. Touch movement and setCurrentItem update
 * scrollingBackward. wormWidthDivisor must be non-zero once a worm is set, because layoutWorm
 * divides by it.
 */
package com.support.common.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseFragViewPager extends ViewPager {
	private boolean scrollingBackward;
	View wormView;
	int pageWidth;
	int wormWidthDivisor;
	private int wormHeight = 2;
	private float density;
	int screenWidth;

	public BaseFragViewPager(Context context) {
		this(context, null);
	}

	public BaseFragViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.requestDisallowInterceptTouchEvent(true);
		density = getContext().getResources().getDisplayMetrics().density;
		screenWidth = this.getContext().getResources().getDisplayMetrics().widthPixels;
	}

	private int currentPage = 0;

	private void updateDirection(int position) {
		if (this.getCurrentItem() > position) {
			scrollingBackward = true;
		} else {
			scrollingBackward = false;
		}
	}

	/**
	 * In the first half of a swipe the left edge stays on the current tab and the width grows; in
	 * the second half the left edge slides to the next tab and the width shrinks. right holds the
	 * width. Example with screenWidth 1000, pageWidth 200, divisor 5 and page 0: x=250 gives left
	 * 0, width 300; x=500 gives left 0, width 400; x=750 gives left 100, width 300; x near 1000
	 * gives left 200, width 200.
	 */
	final void layoutWorm(int currentPositionX) {
		int left = 0;
		float right = 0;
		if (scrollingBackward) {
			if (currentPositionX >= screenWidth / 2) {
				int j = screenWidth - currentPositionX;
				left = (currentPage + 1) * pageWidth - 2 * j / wormWidthDivisor;
				right = pageWidth + 2 * j / wormWidthDivisor;
			} else {
				left = currentPage * pageWidth;
				right = pageWidth + 2 * currentPositionX / wormWidthDivisor;
			}
		} else {
			if (currentPositionX >= screenWidth / 2) {
				int j = screenWidth - currentPositionX;
				left = (currentPage + 1) * pageWidth - 2 * j / wormWidthDivisor;
				right = pageWidth + 2 * j / wormWidthDivisor;
			} else {
				left = currentPage * pageWidth;
				right = pageWidth + 2 * currentPositionX / wormWidthDivisor;
			}
		}
		// Density 2.75 and wormHeight 2 give 5 px.
		wormView.layout(left, 0, (int) right + left, (int) (density * wormHeight));
	}

	public void observeAdapter(PagerAdapter adapter) {
		AdapterDataObserver.register(adapter, new AdapterDataObserver(this, adapter));
	}

	private float down_x;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			down_x = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (ev.getX() - down_x > 0)
				scrollingBackward = true;
			else
				scrollingBackward = false;
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int currentPositionX,
			int currentPositionY, int oldl, int oldt) {
		super.onScrollChanged(currentPositionX, currentPositionY, oldl, oldt);
		if (wormView != null) {
			// Example: scroll 2300 with screenWidth 1000 gives page 2 and offset 300. A negative
			// offset, from scrolling left of zero, is wrapped into 0..screenWidth.
			currentPage = currentPositionX / screenWidth;
			currentPositionX = currentPositionX - screenWidth * currentPage;
			layoutWorm(currentPositionX < 0 ? currentPositionX + screenWidth
					: currentPositionX);
		}
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		observeAdapter(adapter);
		super.setAdapter(adapter);
	}

	@Override
	public void setCurrentItem(int item) {
		updateDirection(item);
		super.setCurrentItem(item);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		updateDirection(item);
		super.setCurrentItem(item, smoothScroll);
	}

	public void setWormView(View wormView) {
		this.wormView = wormView;
	}

	public void setWormViewHeight(int height) {
		this.wormHeight = height;
	}

}
