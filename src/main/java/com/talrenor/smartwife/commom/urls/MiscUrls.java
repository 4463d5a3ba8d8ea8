/*
 * Holds two paths under AppConfig.BASE_PATH plus Misc/: AndroidCheckUpdate and Config.
 */
package com.talrenor.smartwife.commom.urls;

import com.support.AppConfig;

public final class MiscUrls {
	private static final String prefix = AppConfig.BASE_PATH + "Misc/";
	public static final String androidCheckUpdate = prefix + "AndroidCheckUpdate";
	public static final String config = prefix + "Config";
}
