package com.support.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类。The server sends times as "yyyy-MM-dd HH:mm:ss" (CreateTime) and dates as
 * "yyyy-MM-dd" (SendDate).
 */
public final class DateUtil {

	private static final String SERVER_TIME = "yyyy-MM-dd HH:mm:ss";
	private static final String SERVER_DATE = "yyyy-MM-dd";
	private static final String DISPLAY_TIME = "yyyy-MM-dd HH:mm";
	private static final long DAY_MS = 24L * 60 * 60 * 1000;

	private DateUtil() {
	}

	/**
	 * 格式化服务器时间用于显示，如 "2015-06-01 08:30:00" 显示为 "2015-06-01 08:30"。Text that does not
	 * parse is returned unchanged.
	 */
	public static String formatDate(String time) {
		if (StringUtils.isEmpty(time)) {
			return time;
		}
		try {
			Date date = new SimpleDateFormat(SERVER_TIME, Locale.CHINA).parse(time);
			return new SimpleDateFormat(DISPLAY_TIME, Locale.CHINA).format(date);
		} catch (ParseException e) {
			return time;
		}
	}

	/**
	 * 距离指定日期还有几天：today gives 0, tomorrow 1, a past date a negative count. Only the
	 * leading "yyyy-MM-dd" is read, so a full time also works. Text that does not parse gives 0.
	 */
	public static int getDaysLeft(String sendDate) {
		if (StringUtils.isEmpty(sendDate)) {
			return 0;
		}
		try {
			Date date = new SimpleDateFormat(SERVER_DATE, Locale.CHINA).parse(sendDate);
			long target = startOfDay(date.getTime());
			long today = startOfDay(System.currentTimeMillis());
			// Rounded, so a day that is 23 or 25 hours long across a clock change still counts as
			// one.
			return (int) Math.round((target - today) / (double) DAY_MS);
		} catch (ParseException e) {
			return 0;
		}
	}

	private static long startOfDay(long millis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}
}
