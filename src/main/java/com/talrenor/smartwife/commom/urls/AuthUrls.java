/*
 * Holds auth endpoint paths, each built from AppConfig.BASE_PATH plus AU/ and a name, such as
 * AU/Login for login.
 */
package com.talrenor.smartwife.commom.urls;

import com.support.AppConfig;

public final class AuthUrls {
	private static final String prefix = AppConfig.BASE_PATH + "AU/";
	public static final String login = prefix + "Login";
	public static final String regist = prefix + "Regist";
	public static final String userInfo = prefix + "GetUserInfo";
	public static final String editPassword = prefix + "EditPassword";
}
