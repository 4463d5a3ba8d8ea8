/*
 * Holds order endpoint paths built from AppConfig.BASE_PATH plus Aorder/, such as Aorder/Cancel
 * for cancel.
 */
package com.talrenor.smartwife.commom.urls;

import com.support.AppConfig;

public final class OrderUrls {
	private static final String prefix = AppConfig.BASE_PATH + "Aorder/";
	public static final String list = prefix + "List";
	public static final String add = prefix + "Add";
	public static final String hasNotice = prefix + "HasNotice";
	public static final String cancel = prefix + "Cancel";
}
