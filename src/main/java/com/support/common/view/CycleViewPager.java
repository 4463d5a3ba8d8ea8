package com.support.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Timer;

public class CycleViewPager extends ViewPager {

	/**
	 * 计时器
	 */
	private Timer timer;
	/**
	 * 适配器包装类
	 */
	CyclePagerAdapter adapterWrapper;
	/**
	 * 自动轮播间隔
	 */
	private int intervalMs;
	/**
	 * 是否自动轮播
	 */
	private boolean timerEnabled ;


	public CycleViewPager(Context context) {
		super(context);
		timerEnabled = true;
		intervalMs = 3000;
		// Even null installs a CyclePageChangeListener, since the override always wraps.
		setOnPageChangeListener(null);
	}

	public CycleViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		timerEnabled = true;
		intervalMs = 3000;
		setOnPageChangeListener(null);
	}
	

	final synchronized void restartTimer() {
        // A cancelled java.util.Timer cannot be reused, so each restart creates a new one.
        if(timer != null)
            timer.cancel();
        if(timerEnabled) {
            timer = new Timer();
            // First tick comes after twice the interval (6000 ms by default), then every interval.
            timer.schedule(new AutoScrollTask(this), intervalMs * 2, intervalMs);
        }
    }

	private synchronized void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
	
	public void stopAutoScroll() {
        cancelTimer();
        // With timerEnabled false, later restartTimer calls such as on touch up schedule nothing.
        timerEnabled = false;
    }

	@Override
	public boolean dispatchKeyEvent(KeyEvent ev) {
		requestDisallowInterceptTouchEvent(true);
		return super.dispatchKeyEvent(ev);
	}

	/**
	 * 触摸时停止定时器，抬起后重新开始
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Every touch event stops the timer; the end of the gesture, a lift or a cancel, restarts it.
		cancelTimer();
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			restartTimer();
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * The timer stops while the pager is off the window, so it keeps neither the view nor its
	 * screen alive, and starts again when the pager is shown again.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (adapterWrapper != null) {
			restartTimer();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		cancelTimer();
		super.onDetachedFromWindow();
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		// The pager only ever sees the wrapper, which holds the caller's adapter.
		adapterWrapper = new CyclePagerAdapter(this, adapter);
		super.setAdapter(adapterWrapper);
	}

	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		super.setOnPageChangeListener(new CyclePageChangeListener(this, listener));
	}


	/**
	 * Re-enables auto scroll every time ms; the timer starts at the next restartTimer call.
	 */
	public void setNeedTimer(int time) {
        timerEnabled = true;
        intervalMs = time;
    }
}
