/*
 * Lists three payment methods by label and code. fromCode maps 1, 2 or 3 back to a constant and
 * any other code to null.
 */
package com.talrenor.smartwife.commom.enums;

public enum PayMethod {
	ALIPAY("支付宝", 1),
	WEIXIN("微信支付", 2),
	/**
	 * Shares its label with WEIXIN, so only the code, 2 or 3, tells the two apart.
	 */
	WEIXIN_WEB("微信支付", 3);
	
	private String label;
	private int code;
	
	PayMethod(String label, int code) {
		this.label = label;
		this.code = code;
	}
	
	public static PayMethod fromCode(int code) {
		for(PayMethod payMethod : PayMethod.values()) {
			if(payMethod.getCode() == code) {
				return payMethod;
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
}
