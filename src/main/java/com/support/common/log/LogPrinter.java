/*
 * Level printer behind Logger: error and comment skip null messages, print the rest to the Android
 * error log, and hand them to writeRecord with the level label E or COMMENT.
 */
package com.support.common.log;

import android.util.Log;

/**
 * Log printing
 *
 */
public class LogPrinter {

	private void writeRecord(String tag, String level, String message) {
	}

	public void verbose(String tag, String message) {
	}

	public void debug(String tag, String message) {
	}

	public void info(String tag, String message) {
	}

	public void error(String tag, String message) {
		if (message != null) {
			Log.e(tag, message);
			writeRecord(tag, "E", message);
		}
	}

	public void comment(String tag, String message) {
		if (message != null) {
			Log.e(tag, message);
			writeRecord(tag, "COMMENT", message);
		}
	}
}
