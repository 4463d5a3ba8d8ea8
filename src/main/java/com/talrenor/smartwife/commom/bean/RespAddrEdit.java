/*
 * Extends ResponseResult with a CommAddress and an int ID. The ID here is an int, while
 * CommAddress stores its ID as a long.
 */
package com.talrenor.smartwife.commom.bean;

import com.support.framework.net.core.ResponseResult;

public class RespAddrEdit extends ResponseResult {
	private CommAddress Address;
	private int ID;

	public CommAddress getAddress() {
		return Address;
	}

	public int getID() {
		return ID;
	}

	public void setAddress(CommAddress address) {
		Address = address;
	}

	public void setID(int id) {
		ID = id;
	}
}
