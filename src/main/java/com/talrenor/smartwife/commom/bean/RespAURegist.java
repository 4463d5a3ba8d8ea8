/*
 * ResponseResult subtype whose only member is an empty nested User class.
 */
package com.talrenor.smartwife.commom.bean;

import com.support.framework.net.core.ResponseResult;

public class RespAURegist extends ResponseResult {
	
	public static final class User {
	}
}
