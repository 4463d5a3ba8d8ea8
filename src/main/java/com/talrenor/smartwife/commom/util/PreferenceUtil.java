/*
 * Typed access to the private SharedPreferences file user.info, keyed by the string constants
 * declared here. Reads and writes dispatch on the simple class name of the value or default, so
 * only String, Integer, Boolean, Float and Long are handled. getPref reads from any context and
 * file, while the user-pref methods fix the file and take the context from SmartWiftApp.
 */
package com.talrenor.smartwife.commom.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrenor.smartwife.SmartWiftApp;

public class PreferenceUtil {
	private static final String PREF_FILE_NAME = "user.info";
	
	public static final String USER_NAME = "user_name";
	public static final String PASSWORD = "password";
	public static final String UNIQUE = "unique";
	public static final String LOGIN_STYLE = "login_style";
	public static final String HAS_PWD = "has_pwd";
	public static final String PRICE_STYLE = "price_Style";
	public static final String INIT_PRICE = "init_price";
	public static final String HAS_SHOW_TIME = "has_show_time";
	public static final String KF_PHONE = "kf_phone";
	public static final String IS_FIRST_USE = "IS_FRIST_USE";
	public static final String DB_DISTRICT_VERSION = "db_district_version";
	public static final String SEND_CODE_TIME = "send_code_time";
	public static final String SEND_CODE_TEL = "send_code_tel";

	public static void init() {
	}

	public static void putUserPref(String key, Object value) {
		// A null value is ignored rather than stored, so this cannot clear a key; use
		// removeUserPref for that.
		if(value == null){
			return;
		}
		// Any other type, a Double for example, falls through every branch, and commit then saves
		// an empty edit.
		String type = value.getClass().getSimpleName();

		SharedPreferences sp = SmartWiftApp.getAppContext().getSharedPreferences(
				PREF_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();

		if ("String".equals(type)) {
			editor.putString(key, (String) value);
		} else if ("Integer".equals(type)) {
			editor.putInt(key, (Integer) value);
		} else if ("Boolean".equals(type)) {
			editor.putBoolean(key, (Boolean) value);
		} else if ("Float".equals(type)) {
			editor.putFloat(key, (Float) value);
		} else if ("Long".equals(type)) {
			editor.putLong(key, (Long) value);
		}
		// commit writes synchronously and blocks until the file is saved.
		editor.commit();
	}
	
	public static boolean containsUserPref(String key){
		SharedPreferences sp = SmartWiftApp.getAppContext().getSharedPreferences(
				PREF_FILE_NAME, Context.MODE_PRIVATE);
		return sp.contains(key);
	}

	public static Object getUserPref(String key, Object defaultValue) {
		return getPref(SmartWiftApp.getAppContext(), PREF_FILE_NAME, key, defaultValue);
	}

	public static Object getPref(Context context, String pref, String key,
			Object defaultValue) {
		Object returnValue = null;
		// defaultValue picks the type to read and must not be null, since its class is read at
		// once. For example, getUserPref(INIT_PRICE, 3000) autoboxes 3000 to Integer and reads
		// with getInt. If the key holds a different type, SharedPreferences throws
		// ClassCastException.
		String type = defaultValue.getClass().getSimpleName();

		SharedPreferences sp = context.getSharedPreferences(
				pref, Context.MODE_PRIVATE);

		if ("String".equals(type)) {
			returnValue = sp.getString(key, (String) defaultValue);
		} else if ("Integer".equals(type)) {
			returnValue = sp.getInt(key, (Integer) defaultValue);
		} else if ("Boolean".equals(type)) {
			returnValue = sp.getBoolean(key, (Boolean) defaultValue);
		} else if ("Float".equals(type)) {
			returnValue = sp.getFloat(key, (Float) defaultValue);
		} else if ("Long".equals(type)) {
			returnValue = sp.getLong(key, (Long) defaultValue);
		}
		// Stays null when the default's type is none of the five handled.
		return returnValue;
	}

	/**
	 * 清除UserPref。从SharedPreferences中移除
	 */
	public static void removeUserPref(String key) {
		SharedPreferences sp = SmartWiftApp.getAppContext()
				.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
		// The file is edited only when the key is present.
		if (sp.contains(key)) {
			sp.edit().remove(key).commit();
		}
	}
}
