package com.talrenor.smartwife.commom.bean;

import com.support.framework.net.core.ResponseResult;

/**
 * Alipay payment fields for an existing order. The names follow the lowercase-with-underscore
 * spelling of RespAOrderAdd. total_fee is in fen.
 */
public class RespTPGetAlipayOrderInfo extends ResponseResult {
	private String subject;
	private String it_b_pay;
	private String out_trade_no;
	private int total_fee;
	private String notify_url;
	private String sign;

	public String getSubject() {
		return subject;
	}
	public String getIt_b_pay() {
		return it_b_pay;
	}
	public String getOut_trade_no() {
		return out_trade_no;
	}
	public int getTotal_fee() {
		return total_fee;
	}
	public String getNotify_url() {
		return notify_url;
	}
	public String getSign() {
		return sign;
	}
}
