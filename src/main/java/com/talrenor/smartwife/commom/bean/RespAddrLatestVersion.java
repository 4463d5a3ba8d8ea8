package com.talrenor.smartwife.commom.bean;

import com.support.framework.net.core.ResponseResult;

/**
 * Version of the server's district table. A change means the local table must be reloaded.
 */
public class RespAddrLatestVersion extends ResponseResult {
	private String V;

	public String getV() {
		return V;
	}
}
