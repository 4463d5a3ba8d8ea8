/*
 * Text helpers for colouring a range of a string, checking for an 11-digit number starting with 1,
 * and masking the middle of a string with asterisks.
 */
package com.talrenor.smartwife.commom.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.talrenor.smartwife.R;
import com.support.common.util.ResourceUtil;
import com.support.common.log.Logger;

import java.util.regex.Pattern;

public class StringUtil {
	
	public static SpannableString getColorSpan(String text, int start, int end) {
		return getColorSpan(text, start, end, R.color.orangeFC7228);
	}
	
	public static SpannableString getColorSpan(String text, int start, int end, int color) {
		SpannableString spanText = null;
		// Invalid ranges are only logged and the method returns null, so callers must null-check
		// the result. A null text passes the first two checks when the range is otherwise valid
		// and then throws at text.length().
		if (start >= end) {
			Logger.infoChunked("getClickableSpan", "start应该小于end");
		} else if (start < 0) {
			Logger.infoChunked("getClickableSpan", "start不能小于0");
		} else if (end > text.length()) {
			Logger.infoChunked("getClickableSpan", "end不能大于text.length");
		} else {
			spanText = new SpannableString(text);
			spanText.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(color)), start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spanText;
	}
	
	public static boolean isPhoneNumber(String tel_num) {
		if (TextUtils.isEmpty(tel_num)) {
			return false;
		}
		// Exactly 11 digits with a leading 1: 12345678901 matches, while the ten-digit 1234567890
		// does not.
		Pattern pattern = Pattern.compile("^1\\d{10}$");
		return pattern.matcher(tel_num).matches();
	}
	
	public static String maskPhone(String phone) {
		return maskText(phone, 3, 3);
	}
	
	public static String maskText(String str, int before, int after) {
		StringBuilder sb = new StringBuilder();
		if (TextUtils.isEmpty(str)) {
			return "";
		}
		int strlen = str.length();
		// If the kept ends would meet or overlap, the string is returned unmasked; with 3 and 3, a
		// six-character string comes back as it is.
		if (strlen < before || strlen < after || (before + after) >= strlen) {
			return str;
		}
		String front = str.substring(0, before);
		String end = str.substring(strlen - after, strlen);
		sb.append(front);
		// One asterisk per hidden character keeps the length unchanged: maskPhone("12345678901")
		// keeps 123 and 901 with five asterisks between, giving 123*****901.
		for (int i = 0; i < strlen - before - after; i++) {
			sb.append("*");
		}
		sb.append(end);
		return sb.toString();
	}
}
