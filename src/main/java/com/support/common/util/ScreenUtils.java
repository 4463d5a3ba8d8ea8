/*
 * Returns the application context's display metrics, giving screen size and density.
 */
package com.support.common.util;

import android.util.DisplayMetrics;

import com.support.BaseApp;

/**
 * 屏幕工具类
 */
public final class ScreenUtils {

	private ScreenUtils() {
	}

	/**
	 * 应用上下文的屏幕尺寸与密度
	 */
	public static DisplayMetrics getDisplayMetrics() {
		return BaseApp.getAppContext().getResources().getDisplayMetrics();
	}
}
