package com.support.common.view;

/**
 * 头部拖动监听
 */
public interface DragHeadPullListener {

	/**
	 * @param percent 头部显示的比例：1 fully shown, 0 fully pushed up
	 */
	public abstract void onDragPull(float percent);
}
