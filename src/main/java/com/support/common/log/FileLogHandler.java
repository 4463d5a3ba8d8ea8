/*
 * Handler that appends each message's obj, as text, as one line of the log file, running on the
 * looper it was given.
 */
package com.support.common.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.support.common.util.IoUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * File output log class object<br>
 *
 */
public class FileLogHandler extends Handler {

	/**
	 * Log file for printing output file
	 */
	private File logFile;

	public FileLogHandler(Looper looper, File logFile) {
		super(looper);
		this.logFile = logFile;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (logFile != null) {
			String content = msg.obj.toString();
			BufferedWriter writer = null;

			try {
				// The file is opened in append mode for each message. closeQuietly in finally
				// flushes and closes it, and an IOException drops that one line.
				writer = new BufferedWriter(new FileWriter(logFile, true), 1024);
				writer.write(content);
				writer.newLine();
			} catch (IOException e) {
				return;
			} finally {
				IoUtils.closeQuietly(writer);
			}
		}
	}
}
