/*
 * Paged response body for a commodity list. Paging fields come from PagingInfo, and the list is a
 * plain field that can be null until it is set.
 */
package com.talrenor.smartwife.commom.bean;

import com.support.framework.net.core.PagingInfo;

import java.io.Serializable;
import java.util.List;

public class RespCommList  extends PagingInfo implements Serializable{

	private static final long serialVersionUID = 1L;

	private List<CommCommodity>	rCommodityList;
	
	public List<CommCommodity> getrCommodityList() {
		return rCommodityList;
	}

	public void setrCommodityList(List<CommCommodity> rCommodityList) {
		this.rCommodityList = rCommodityList;
	}

	
}
