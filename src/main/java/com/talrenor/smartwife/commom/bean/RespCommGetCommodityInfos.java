/*
 * Extends ResponseResult with a list of CommCommodity entries, stored and returned unchanged and
 * null until set.
 */
package com.talrenor.smartwife.commom.bean;

import com.support.framework.net.core.ResponseResult;

import java.util.List;

public class RespCommGetCommodityInfos extends ResponseResult {
	private List<CommCommodity> data;

	public List<CommCommodity> getData() {
		return data;
	}

	public void setData(List<CommCommodity> data) {
		this.data = data;
	}
	
}
