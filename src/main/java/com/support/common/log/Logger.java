/*
 * Static logging front end: each method takes an explicit tag or derives one from an object's
 * class, then forwards to one shared LogPrinter. Info messages are split into pieces of at most
 * 1000 characters before printing.
 */
package com.support.common.log;

import android.text.TextUtils;

/**
 * Log class object
 */
public class Logger {

	private static final LogPrinter printer = new LogPrinter();

	/**
	 * Return log class named
	 *
	 * @param object
	 * @return The log variable class name
	 */
	private static String tagFor(Object object) {
		String tag = object.getClass().getSimpleName();
		// Anonymous classes have an empty simple name, so the tag falls back to the last dot
		// segment of the class name, cut at the first '$'; com.x.Foo$1 gives Foo.
		if (TextUtils.isEmpty(tag)) {
			String clsName = object.getClass().getName();
			String[] splits = clsName.split("\\.");
			tag = splits[splits.length - 1].split("\\$")[0];
		}

		return tag;
	}

	public static void verbose(Object object, String message) {
		verboseTagged(tagFor(object), message);
	}
	
	public static void verboseEmpty(String message) {
	}

	public static void verboseTagged(String tag, String message) {
		printer.verbose(tag, message);
	}

	public static void debug(Object object, String message) {
		debugTagged(tagFor(object), message);
	}

	public static void debugTagged(String tag, String message) {
		printer.debug(tag, message);
	}

	public static void info(Object object, String message) {
		infoChunked(tagFor(object), message);
	}

	/**
	 * Chunked to output log
	 *
	 * @param tag
	 * @param message
	 */
	public static void infoChunked(String tag, String message) {
		if(message.length() <= 1000) {
			printer.info(tag, message);
		}else {
			// Example: 2500 characters print as 0–1000, 1000–2000 and 2000–2500, with the last end
			// clamped to the length. A null message throws on length().
			for(int i = 0; i * 1000 < message.length(); i++) {
				int start = i * 1000;
				int end = (i + 1) * 1000;
				end = end > message.length() ? message.length() : end;
				printer.info(tag, message.substring(start, end));
			}
		}
	}

	public static void error(Object object, String message) {
		errorTagged(tagFor(object), message);
	}

	public static void errorTagged(String tag, String message) {
		printer.error(tag, message);
	}

	public static void comment(Object object, String message) {
		commentTagged(tagFor(object), message);
	}

	public static void commentTagged(String tag, String message) {
		printer.comment(tag, message);
	}
}
