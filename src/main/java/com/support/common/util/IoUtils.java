/*
 * Closes a stream while ignoring a null argument and any IOException from close.
 */
package com.support.common.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * IO工具类
 */
public final class IoUtils {

	private IoUtils() {
	}

	/**
	 * 关闭流，忽略null与关闭时的异常
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				// 忽略
			}
		}
	}
}
