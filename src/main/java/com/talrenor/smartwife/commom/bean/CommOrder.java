/*
 * Represents one order as received: times and dates as strings, integer price totals, a numeric
 * pay method and status, and a list of CommOrderItem lines. Getters return exactly what setters
 * stored. Nothing here sums the items into the totals or checks the status.
 */
package com.talrenor.smartwife.commom.bean;

import java.util.List;

public class CommOrder {
	private String CreateTime;
	private String ID;
	private List<CommOrderItem> OrderItems;
	/**
	 * Numeric code; PayMethod.fromCode maps 1, 2 and 3 to constants and returns null for any other
	 * value.
	 */
	private int PayMethod;
	private int RealPrice;
	private String SendDate;
	private String SendDateDesc;
	/**
	 * OrderStatus.fromCode maps 0 to 6 to constants and turns any other code, such as 9, into
	 * EXPIRED.
	 */
	private int Status;
	private int TotalPrice;
	public String getCreateTime() {
		return CreateTime;
	}
	public String getID() {
		return ID;
	}
	public List<CommOrderItem> getOrderItems() {
		return OrderItems;
	}
	public int getPayMethod() {
		return PayMethod;
	}
	public int getRealPrice() {
		return RealPrice;
	}
	public String getSendDate() {
		return SendDate;
	}
	public String getSendDateDesc() {
		return SendDateDesc;
	}
	public int getStatus() {
		return Status;
	}
	public int getTotalPrice() {
		return TotalPrice;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public void setID(String id) {
		ID = id;
	}
	public void setOrderItems(List<CommOrderItem> orderItems) {
		OrderItems = orderItems;
	}
	public void setPayMethod(int payMethod) {
		PayMethod = payMethod;
	}
	public void setRealPrice(int realPrice) {
		RealPrice = realPrice;
	}
	public void setSendDate(String sendDate) {
		SendDate = sendDate;
	}
	public void setSendDateDesc(String sendDateDesc) {
		SendDateDesc = sendDateDesc;
	}
	public void setStatus(int status) {
		Status = status;
	}
	public void setTotalPrice(int totalPrice) {
		TotalPrice = totalPrice;
	}
}
