/*
 * Declares a ResponseResult subtype that adds no fields or methods.
 */
package com.talrenor.smartwife.commom.bean;

import com.support.framework.net.core.ResponseResult;

public class RespAddrSetDefault extends ResponseResult {
}
