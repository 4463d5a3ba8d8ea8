/*
 * ResponseResult subtype holding only an empty nested static Data class.
 */
package com.talrenor.smartwife.commom.bean;

import com.support.framework.net.core.ResponseResult;

public class RespAddrGetChildDistrictList extends ResponseResult {
	
	public static final class Data {
	}
}
