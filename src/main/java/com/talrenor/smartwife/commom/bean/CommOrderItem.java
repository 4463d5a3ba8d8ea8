/*
 * Pairs a CommCommodity with a count, plus a RealPrice that only the setter fills.
 */
package com.talrenor.smartwife.commom.bean;

import java.io.Serializable;

public class CommOrderItem implements Serializable{
	private static final long serialVersionUID = 1L;
	private CommCommodity Commodity;
	private int Count;
	private int RealPrice;
	
	/**
	 * This is the only constructor, so every item needs a commodity and a count up front.
	 * RealPrice stays 0 until setRealPrice is called.
	 */
	public CommOrderItem(CommCommodity commodity, int count) {
		super();
		this.Commodity = commodity;
		this.Count = count;
	}
	public CommCommodity getCommodity() {
		return Commodity;
	}
	public int getCount() {
		return Count;
	}
	public int getRealPrice() {
		return RealPrice;
	}
	public void setCommodity(CommCommodity commodity) {
		Commodity = commodity;
	}
	public void setCount(int count) {
		Count = count;
	}
	public void setRealPrice(int realPrice) {
		RealPrice = realPrice;
	}
}
