package com.support.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 可拖动头部的布局：the first child is the head. A vertical drag pushes it up under the top edge
 * (a negative top margin) or pulls it back down, and the listener hears how much of it is shown.
 * The head comes back down only while the son view (the current page) is scrolled to its top.
 */
public class DragHeadLinearLayout extends LinearLayout {
	private DragHeadPullListener pullListener;
	private boolean dragEnabled;
	private View sonView;
	private float lastY;
	private boolean dragging;
	private final int touchSlop;

	public DragHeadLinearLayout(Context context) {
		this(context, null);
	}

	public DragHeadLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setDragHeadPullListener(DragHeadPullListener listener) {
		this.pullListener = listener;
	}

	public void setDragEnabled(boolean dragEnabled) {
		this.dragEnabled = dragEnabled;
	}

	public void setSonView(View sonView) {
		this.sonView = sonView;
	}

	/**
	 * A move up needs some head still shown; a move down needs some head hidden and the son view
	 * at its top.
	 */
	private boolean canDrag(float dy) {
		LayoutParams params = (LayoutParams) getChildAt(0).getLayoutParams();
		if (dy < 0) {
			return -params.topMargin < getChildAt(0).getHeight();
		}
		return params.topMargin < 0 && (sonView == null || !sonView.canScrollVertically(-1));
	}

	private void moveHead(float dy) {
		View head = getChildAt(0);
		int height = head.getHeight();
		if (height == 0) {
			return;
		}
		LayoutParams params = (LayoutParams) head.getLayoutParams();
		int margin = Math.max(-height, Math.min(0, params.topMargin + (int) dy));
		if (margin != params.topMargin) {
			params.topMargin = margin;
			head.setLayoutParams(params);
			if (pullListener != null) {
				// e.g. a 300 px head pushed up 75 px is 0.75 shown.
				pullListener.onDragPull(1 + margin / (float) height);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!dragEnabled || getChildCount() == 0) {
			return super.onInterceptTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getRawY() - lastY;
			if (Math.abs(dy) > touchSlop && canDrag(dy)) {
				dragging = true;
				lastY = ev.getRawY();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		default:
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragEnabled || getChildCount() == 0) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			moveHead(ev.getRawY() - lastY);
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		default:
			break;
		}
		return true;
	}
}
