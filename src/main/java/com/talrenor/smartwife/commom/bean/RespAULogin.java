/*
 * Extends ResponseResult with a user name, a password string and a nested LoginedUser object that
 * carries a HasPassword flag. The accessors only store and return these values.
 */
package com.talrenor.smartwife.commom.bean;

import com.support.framework.net.core.ResponseResult;

import java.io.Serializable;

public class RespAULogin extends ResponseResult {
	private String Password;
	private LoginedUser rLoginedUser;
	private String UserName;
	
	public String getPassword() {
		return Password;
	}

	public LoginedUser getRLoginedUser() {
		return rLoginedUser;
	}

	public String getUserName() {
		return UserName;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public void setRLoginedUser(LoginedUser rLoginedUser) {
		this.rLoginedUser = rLoginedUser;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	/**
	 * An inner, non-static class, so each instance belongs to an enclosing RespAULogin.
	 * HasPassword stays false until it is set.
	 */
	public class LoginedUser implements Serializable{
		private static final long serialVersionUID = 1L;
		private boolean HasPassword;

		public boolean isHasPassword() {
			return HasPassword;
		}

		public void setHasPassword(boolean hasPassword) {
			HasPassword = hasPassword;
		}
	}
}
