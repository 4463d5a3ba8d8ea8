/*
 * Extracts a file name from a path or URL.
 */
package com.support.common.util;

/**
 * 文件工具类
 */
public final class FileUtils {

	private FileUtils() {
	}

	/**
	 * 取路径或URL的最后一段作为文件名，如 "http://host/apk/app.apk" 得到 "app.apk"
	 */
	public static String getFileName(String url) {
		// Without any '/', lastIndexOf gives -1, so the whole string is returned.
		return url.substring(url.lastIndexOf('/') + 1);
	}
}
