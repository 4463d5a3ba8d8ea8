package com.support.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.support.BaseApp;

/**
 * 消息提示工具类
 */
public final class MessageUtils {

	private MessageUtils() {
	}

	/**
	 * 显示Toast。A thread with its own Looper (such as RestartThread) shows it directly; any other
	 * thread hands it to the main thread.
	 */
	public static void showToast(Context context, String msg) {
		if (Looper.myLooper() != null) {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		} else {
			new Handler(Looper.getMainLooper()).post(new ToastTask(context, msg));
		}
	}

	/**
	 * 使用应用上下文显示Toast
	 */
	public static void showToast(String msg) {
		showToast(BaseApp.getAppContext(), msg);
	}

	public static void showMessage(String msg) {
		showToast(BaseApp.getAppContext(), msg);
	}

	public static void showMessage(Context context, String msg) {
		showToast(context, msg);
	}

	/**
	 * 网络错误提示
	 */
	public static void showNetError(Context context) {
		showToast(context, "网络连接失败，请检查网络");
	}

	/**
	 * Shows one toast when the main thread runs it.
	 */
	private static class ToastTask implements Runnable {
		private final Context context;
		private final String msg;

		ToastTask(Context context, String msg) {
			this.context = context;
			this.msg = msg;
		}

		@Override
		public void run() {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
