/*
 * String helpers: null-or-empty checks, UUID request ids, and random alphanumeric strings drawn
 * from a shared SecureRandom.
 */
package com.support.common.util;

import java.security.SecureRandom;
import java.util.Random;
import java.util.UUID;

/**
 * 字符串工具类
 */
public final class StringUtils {

	/**
	 * Letters and digits that randomString draws from.
	 */
	private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

	/**
	 * One SecureRandom shared by every randomString call.
	 */
	private static final Random random = new SecureRandom();

	private StringUtils() {
	}

	/**
	 * 是否为空：null 或长度为 0
	 */
	public static boolean isEmpty(CharSequence text) {
		// A string of only spaces counts as not empty.
		return text == null || text.length() == 0;
	}

	/**
	 * 是否不为空
	 */
	public static boolean isNotEmpty(CharSequence text) {
		return !isEmpty(text);
	}

	/**
	 * 生成唯一ID，用作请求标识
	 */
	public static String generateId() {
		return UUID.randomUUID().toString();
	}

	/**
	 * 生成指定长度的随机字符串（字母与数字）
	 */
	public static String randomString(int length) {
		StringBuilder builder = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			// Each character is picked uniformly from the 62 letters and digits; a length of 0
			// gives an empty string.
			builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		return builder.toString();
	}
}
