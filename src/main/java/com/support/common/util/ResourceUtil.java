/*
 * Reads strings, dimensions and colors through the application context's resources.
 */
package com.support.common.util;

import com.support.BaseApp;

/**
 * 通过应用上下文读取资源
 */
public final class ResourceUtil {

	private ResourceUtil() {
	}

	public static String getString(int id) {
		return BaseApp.getAppContext().getResources().getString(id);
	}

	public static float getDimension(int id) {
		return BaseApp.getAppContext().getResources().getDimension(id);
	}

	/**
	 * getColor(int) without a theme is deprecated on newer platforms, hence the suppression.
	 */
	@SuppressWarnings("deprecation")
	public static int getColor(int id) {
		return BaseApp.getAppContext().getResources().getColor(id);
	}
}
