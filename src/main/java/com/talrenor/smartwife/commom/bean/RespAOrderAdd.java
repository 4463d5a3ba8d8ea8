/*
 * Extends ResponseResult with the fields an order-add reply carries: the created CommOrder, its
 * title and real price, and the strings noncestr, timestamp, sign, notify_url, it_b_pay and
 * WeixinPrePayId. It only stores and returns these values. Nothing here builds, checks or signs
 * them.
 */
package com.talrenor.smartwife.commom.bean;

import com.support.framework.net.core.ResponseResult;

public class RespAOrderAdd extends ResponseResult {
	private String it_b_pay;
	private String noncestr;
	private String notify_url;
	private CommOrder Order;
	private String OrderTitle;
	/**
	 * Separate from the Order's own RealPrice field. The two are not linked here, so each must be
	 * set on its own.
	 */
	private int RealPrice;
	private String sign;
	private String timestamp;
	private String WeixinPrePayId;
	public String getIt_b_pay() {
		return it_b_pay;
	}
	public String getNoncestr() {
		return noncestr;
	}
	public String getNotify_url() {
		return notify_url;
	}
	public CommOrder getOrder() {
		return Order;
	}
	public String getOrderTitle() {
		return OrderTitle;
	}
	public int getRealPrice() {
		return RealPrice;
	}
	public String getSign() {
		return sign;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public String getWeixinPrePayId() {
		return WeixinPrePayId;
	}
	public void setIt_b_pay(String it_b_pay) {
		this.it_b_pay = it_b_pay;
	}
	public void setNoncestr(String noncestr) {
		this.noncestr = noncestr;
	}
	public void setNotify_url(String notify_url) {
		this.notify_url = notify_url;
	}
	public void setOrder(CommOrder order) {
		Order = order;
	}
	public void setOrderTitle(String orderTitle) {
		OrderTitle = orderTitle;
	}
	public void setRealPrice(int realPrice) {
		RealPrice = realPrice;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public void setWeixinPrePayId(String weixinPrePayId) {
		WeixinPrePayId = weixinPrePayId;
	}
}
