/*
 * Extends ResponseResult with one CommAddress, stored and returned through setAddress and
 * getAddress.
 */
package com.talrenor.smartwife.commom.bean;

import com.support.framework.net.core.ResponseResult;

public class RespAddrAdd extends ResponseResult {
	private CommAddress Address;
	private String UserId;
	
	public CommAddress getAddress() {
		return Address;
	}

	public void setAddress(CommAddress address) {
		Address = address;
	}
}
