/*
 * Prepay response on top of ResponseResult, holding PrePayId, noncestr, timestamp and sign. All
 * four are kept as raw strings; the timestamp is not parsed here.
 */
package com.talrenor.smartwife.commom.bean;

import com.support.framework.net.core.ResponseResult;

public class RespTPWeixinPrePay extends ResponseResult {
	private String	PrePayId;
	private String noncestr;
	private String timestamp;
	private String sign;
	
	public String getNoncestr() {
		return noncestr;
	}
	public String getPrePayId() {
		return PrePayId;
	}
	public String getSign() {
		return sign;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setNoncestr(String noncestr) {
		this.noncestr = noncestr;
	}
	public void setPrePayId(String prePayId) {
		PrePayId = prePayId;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	
}
