/*
 * Builds the address endpoint paths as constants by appending an endpoint name to
 * AppConfig.BASE_PATH plus Addr/. For example, list is BASE_PATH followed by Addr/List, and
 * changing BASE_PATH moves every path together.
 */
package com.talrenor.smartwife.commom.urls;

import com.support.AppConfig;

public final class AddrUrls {
	private static final String prefix = AppConfig.BASE_PATH + "Addr/";
	public static final String list = prefix + "List";
	public static final String childDistrictList = prefix + "GetChildDistrictList";
	public static final String add = prefix + "Add";
	public static final String edit = prefix + "Edit";
	public static final String del = prefix + "Del";
	public static final String setDefault = prefix + "SetDefault";
	public static final String latestVersion = prefix + "LatestVersion";
	public static final String allDistrict = prefix + "AllDistrict";
	
}
