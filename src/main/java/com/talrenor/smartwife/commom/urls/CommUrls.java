/*
 * Holds commodity endpoint paths, each built from AppConfig.BASE_PATH plus Comm/ and a name, such
 * as Comm/GetSendDate for sendDate.
 */
package com.talrenor.smartwife.commom.urls;

import com.support.AppConfig;

public final class CommUrls {
	private static final String prefix = AppConfig.BASE_PATH + "Comm/";
	public static final String list = prefix + "List";
	public static final String sendDate = prefix + "GetSendDate";
	public static final String commodityInfos = prefix + "GetCommodityInfos";
}
