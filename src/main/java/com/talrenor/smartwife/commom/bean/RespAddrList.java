/*
 * Extends ResponseResult with a list of CommAddress entries, returned exactly as stored and null
 * until setData runs.
 */
package com.talrenor.smartwife.commom.bean;

import com.support.framework.net.core.ResponseResult;

import java.util.List;

public class RespAddrList extends ResponseResult {
	private List<CommAddress> data;//地址列表
	
	public List<CommAddress> getData() {
		return data;
	}

	public void setData(List<CommAddress> data) {
		this.data = data;
	}


}
