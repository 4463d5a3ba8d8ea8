/*
 * Holds payment endpoint paths under AppConfig.BASE_PATH plus TP/, for WeixinPrePay and
 * GetAlipayOrderInfo.
 */
package com.talrenor.smartwife.commom.urls;

import com.support.AppConfig;

public final class PayUrls {
	private static final String prefix = AppConfig.BASE_PATH + "TP/";
	public static final String weixinPrePay = prefix + "WeixinPrePay";
	public static final String alipayOrderInfo = prefix + "GetAlipayOrderInfo";
}
