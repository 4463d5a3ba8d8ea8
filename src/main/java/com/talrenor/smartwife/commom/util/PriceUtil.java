/*
 * Converts integer cents to yuan, as a float or as a two-decimal string: formatPrice(1234) gives
 * 12.34. initPrice is read from preferences once, when the class loads.
 */
package com.talrenor.smartwife.commom.util;

import java.util.Locale;

/**
 * 货币工具. 单位元/分
 */
public class PriceUtil {

	public static final float PRICE_UNIT = 100.0f;
	
	public static int initPrice = (Integer) PreferenceUtil.getUserPref(PreferenceUtil.INIT_PRICE, 3000);

	/**
	 * 将价格从分转换成可读的格式
	 */
	public static String formatPrice(int price) {
		return String.format(Locale.CHINA, "%1.2f", price / PRICE_UNIT);
	}
	/**
	 * 将价格从分转换成元
	 */
	public static float toYuan(int price) {
		return price / PRICE_UNIT;
	}
}
