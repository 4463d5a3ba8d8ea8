/*
 * Response to an update check. It adds three plain fields to ResponseResult: whether a newer build
 * exists, its change notes and a download address.
 */
package com.talrenor.smartwife.commom.bean;

import com.support.framework.net.core.ResponseResult;

public class RespMiscAndroidCheckUpdate extends ResponseResult{

	private String	Changes;	//更新说明
	private String 	URL;		//下载地址
	private boolean HasNew;		//是否有新版本
	
	
	public String getChanges() {
		return Changes;
	}
	public String getURL() {
		return URL;
	}
	public boolean isHasNew() {
		return HasNew;
	}
	public void setChanges(String changes) {
		Changes = changes;
	}
	public void setHasNew(boolean hasNew) {
		HasNew = hasNew;
	}
	public void setURL(String uRL) {
		URL = uRL;
	}
	
	
}
