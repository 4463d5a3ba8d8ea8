/*
 * Extends ResponseResult with two strings, Pwd and UserId, each stored and returned unchanged
 * through its getter and setter.
 */
package com.talrenor.smartwife.commom.bean;

import com.support.framework.net.core.ResponseResult;

public class RespAUEditPassword extends ResponseResult {
	private String Pwd;
	private String UserId;
	
	public String getPwd() {
		return Pwd;
	}

	public String getUserId() {
		return UserId;
	}

	public void setPwd(String pwd) {
		Pwd = pwd;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}
}
