/*
 * Extends ResponseResult with a list of RespSendDate entries, stored and returned unchanged and
 * null until set.
 */
package com.talrenor.smartwife.commom.bean;

import com.support.framework.net.core.ResponseResult;

import java.util.List;

public class RespCommGetSendDate extends ResponseResult {
	private List<RespSendDate> data;

	public List<RespSendDate> getData() {
		return data;
	}

	public void setData(List<RespSendDate> data) {
		this.data = data;
	}
}
