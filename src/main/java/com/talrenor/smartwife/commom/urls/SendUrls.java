/*
 * Holds one path: AppConfig.BASE_PATH followed by AS/Send.
 */
package com.talrenor.smartwife.commom.urls;

import com.support.AppConfig;

public final class SendUrls {
	private static final String prefix = AppConfig.BASE_PATH + "AS/";
	public static final String sendUrl = prefix + "Send";
}
