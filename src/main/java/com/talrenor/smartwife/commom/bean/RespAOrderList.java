/*
 * Extends PagingInfo with a list of CommOrder entries and an integer rTotalDiscount. The accessors
 * keep the lowercase r after get and set, as in getrOrderList.
 */
package com.talrenor.smartwife.commom.bean;

import com.support.framework.net.core.PagingInfo;

import java.util.List;

public class RespAOrderList extends PagingInfo {
	private List<CommOrder> rOrderList;
	private int rTotalDiscount;

	public List<CommOrder> getrOrderList() {
		return rOrderList;
	}

	public int getrTotalDiscount() {
		return rTotalDiscount;
	}

	public void setrOrderList(List<CommOrder> rOrderList) {
		this.rOrderList = rOrderList;
	}

	public void setrTotalDiscount(int rTotalDiscount) {
		this.rTotalDiscount = rTotalDiscount;
	}
}
