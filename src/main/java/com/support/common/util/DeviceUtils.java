/*
 * Static helpers for device and app state: the app version from its own PackageInfo, the status
 * bar height, the active network type, plus hiding the soft keyboard and opening the dialer. Both
 * version getters share a private lookup that returns null on failure and substitute a default.
 */
package com.support.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.support.BaseApp;
import com.support.common.log.Logger;
import com.support.framework.broadcast.NetState;

/**
 * 设备信息工具类
 */
public final class DeviceUtils {

	private DeviceUtils() {
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// The failure is logged and null returned, so callers fall back instead of throwing.
			Logger.errorTagged(DeviceUtils.class.getSimpleName(), e.toString());
			return null;
		}
	}

	/**
	 * 获取版本号，取不到时为 0
	 */
	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	/**
	 * 获取版本名称，取不到时为 ""
	 */
	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		// versionName may itself be null, so that case also falls back to the empty string.
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	/**
	 * 获取状态栏高度（像素）
	 */
	public static int getStatusBarHeight() {
		Resources resources = BaseApp.getAppContext().getResources();
		int id = resources.getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the resource is not found, so the height then falls back to
		// 0.
		return id > 0 ? resources.getDimensionPixelSize(id) : 0;
	}

	/**
	 * 隐藏软键盘
	 */
	public static void hideSoftInput(Activity activity) {
		View focus = activity.getCurrentFocus();
		// Without a focused view there is no window token to hide the keyboard from, so nothing is
		// done.
		if (focus != null) {
			InputMethodManager manager = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	/**
	 * 获取当前网络状态
	 */
	@SuppressWarnings("deprecation")
	public static NetState getNetState(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A missing or not yet connected network counts as no network.
		if (info == null || !info.isConnected()) {
			return NetState.NONET;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return NetState.WIFI;
		}
		// Any connected type other than Wi-Fi, such as mobile data, is reported as MOBILE.
		return NetState.MOBILE;
	}

	/**
	 * 打开拨号界面
	 */
	public static void callPhone(Context context, String phone) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		context.startActivity(intent);
	}
}
