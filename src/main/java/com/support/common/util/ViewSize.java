/*
 * A mutable width and height pair in pixels, both 0 until set.
 */
package com.support.common.util;

/**
 * View的宽高（像素）
 */
public class ViewSize {
	public int width;
	public int height;
}
