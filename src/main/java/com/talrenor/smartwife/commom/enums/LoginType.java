/*
 * Lists four login types, each with a label, a pwdType string and a numeric code. fromCode turns a
 * code back into its constant.
 */
package com.talrenor.smartwife.commom.enums;

public enum LoginType {
	/**
	 * Only PSW uses Password as its pwdType; the other three share TempPwd.
	 */
	WEIXIN("微信登录", "TempPwd", 1),
	SMS("短信验证码登录", "TempPwd", 2),
	PSW("密码登录", "Password", 3),
	TEMPPSW("临时登录", "TempPwd", 4),;
	
	private String label;
	private String pwdType;
	private int code;
	
	LoginType(String label, String pwdType, int code) {
		this.label = label;
		this.pwdType = pwdType;
		this.code = code;
	}
	
	/**
	 * Returns null for any code outside 1 to 4, such as 0.
	 */
	public static LoginType fromCode(int code) {
		for(LoginType loginType : LoginType.values()) {
			if(loginType.getCode() == code) {
				return loginType;
			}
		}
		return null;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setPwdType(String pwdType) {
		this.pwdType = pwdType;
	}

	public String getPwdType() {
		return pwdType;
	}
}
