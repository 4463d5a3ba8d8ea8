package com.support.common.util;

/**
 * 颜色工具类
 */
public final class ColorUtils {

	private ColorUtils() {
	}

	/**
	 * 按比例在两个ARGB颜色之间取值：fraction 0 gives startColor, 1 gives endColor, and each of the
	 * four channels is interpolated on its own.
	 */
	public static int evaluate(float fraction, int startColor, int endColor) {
		int startA = (startColor >> 24) & 0xff;
		int startR = (startColor >> 16) & 0xff;
		int startG = (startColor >> 8) & 0xff;
		int startB = startColor & 0xff;

		int endA = (endColor >> 24) & 0xff;
		int endR = (endColor >> 16) & 0xff;
		int endG = (endColor >> 8) & 0xff;
		int endB = endColor & 0xff;

		return ((startA + (int) (fraction * (endA - startA))) << 24)
				| ((startR + (int) (fraction * (endR - startR))) << 16)
				| ((startG + (int) (fraction * (endG - startG))) << 8)
				| (startB + (int) (fraction * (endB - startB)));
	}
}
