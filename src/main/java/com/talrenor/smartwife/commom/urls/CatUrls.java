/*
 * Holds one path: AppConfig.BASE_PATH followed by Cat/List.
 */
package com.talrenor.smartwife.commom.urls;

import com.support.AppConfig;

public final class CatUrls {
	private static final String prefix = AppConfig.BASE_PATH + "Cat/";
	public static final String list = prefix + "List";
}
