/*
 * Lists order states with labels and codes 0 to 6. fromCode maps a numeric code back to its
 * constant.
 */
package com.talrenor.smartwife.commom.enums;

public enum OrderStatus {
	CREATED("已创建", 0),
	DELETED("已删除", 1),
	PAID("已支付/待分拣", 2),
	WAIT_DELIVERY("已分拣/待配送", 3),
	RECEIVED("已收货", 4),
	CANCELED("已取消", 5),
	EXPIRED("已过期", 6);
	
	private String label;
	private int code;
	
	OrderStatus(String label, int code) {
		this.label = label;
		this.code = code;
	}
	
	public static OrderStatus fromCode(int code) {
		for(OrderStatus orderStatus : OrderStatus.values()) {
			if(orderStatus.getCode() == code) {
				return orderStatus;
			}
		}
		// unknown codes are treated as expired
		return EXPIRED;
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

	/**
	 * Changes the code on the shared enum constant, so every later fromCode lookup anywhere sees
	 * the new value.
	 */
	public void setCode(int code) {
		this.code = code;
	}
}
