package com.support.common.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * View工具类
 */
public final class ViewUtils {

	private ViewUtils() {
	}

	/**
	 * 查找子View，按调用方需要的类型返回
	 */
	@SuppressWarnings("unchecked")
	public static <E extends View> E findView(View view, int id) {
		return (E) view.findViewById(id);
	}

	/**
	 * 获取View的尺寸。Before the first layout the size is 0, so the layout params are used
	 * instead when they give a fixed size.
	 */
	public static ViewSize getSize(View view) {
		ViewSize size = new ViewSize();
		size.width = view.getWidth();
		size.height = view.getHeight();
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params != null) {
			if (size.width <= 0 && params.width > 0) {
				size.width = params.width;
			}
			if (size.height <= 0 && params.height > 0) {
				size.height = params.height;
			}
		}
		return size;
	}
}
