package com.support.framework.net.bean;

import com.support.framework.net.core.ResponseResult;

import java.util.List;

/**
 * Reply that is a bare JSON array of strings. Such a reply has no Success field, so it counts as
 * a success, with no error message.
 */
public class RespListString extends ResponseResult {
	private List<String> data;

	public RespListString(List<String> data) {
		super(true, 0, "");
		this.data = data;
	}
}
