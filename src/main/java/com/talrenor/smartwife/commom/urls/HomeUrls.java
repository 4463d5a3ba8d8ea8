/*
 * Holds one path: AppConfig.BASE_PATH followed by Home/EULA.
 */
package com.talrenor.smartwife.commom.urls;

import com.support.AppConfig;

public final class HomeUrls {
	private static final String prefix = AppConfig.BASE_PATH + "Home/";
	public static final String eula = prefix + "EULA";
}
