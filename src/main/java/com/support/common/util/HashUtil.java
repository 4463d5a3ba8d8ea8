/*
 * Computes the MD5 digest of a string's UTF-8 bytes as lowercase hex.
 */
package com.support.common.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 哈希工具类
 */
public final class HashUtil {

	private HashUtil() {
	}

	/**
	 * MD5，32位小写十六进制
	 */
	public static String hash(String text) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(text.getBytes("UTF-8"));
			StringBuilder builder = new StringBuilder(bytes.length * 2);
			for (byte b : bytes) {
				// Masking with 0xff maps signed bytes to 0..255, so -1 prints as "ff".
				builder.append(String.format("%02x", b & 0xff));
			}
			return builder.toString();
		} catch (NoSuchAlgorithmException e) {
			// Both checked exceptions are rethrown unchecked, so callers need no try block.
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
