package com.talrenor.smartwife.commom.bean;

import com.talrenor.smartwife.commom.db.District;
import com.support.framework.net.core.ResponseResult;

import java.util.List;

/**
 * All districts. The server sends a bare array, which MapRequest wraps as the data field.
 */
public class RespAddrAllDistrict extends ResponseResult {
	private List<District> data;

	public List<District> getData() {
		return data;
	}
}
