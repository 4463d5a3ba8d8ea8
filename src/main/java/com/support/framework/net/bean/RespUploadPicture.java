/*
 * Holds the fields of an upload response as plain string properties on top of ResponseResult. Each
 * getter returns its field and each setter overwrites it, with no checks or conversion. When Gson
 * maps JSON onto this class, as the request classes here do for their response class, JSON keys
 * must match these capitalized field names exactly.
 */
package com.support.framework.net.bean;

import com.support.framework.net.core.ResponseResult;

public class RespUploadPicture extends ResponseResult {
	private String Callback;
	private String FileName;
	private String FilePath;
	private String Info;
	private String OtherData;
	private String OtherJSArguments;
	private String Type;
	private String VPath;

	public String getCallback() {
		return Callback;
	}

	public String getFileName() {
		return FileName;
	}

	public String getFilePath() {
		return FilePath;
	}

	public String getInfo() {
		return Info;
	}

	public String getOtherData() {
		return OtherData;
	}

	public String getOtherJSArguments() {
		return OtherJSArguments;
	}

	public String getType() {
		return Type;
	}

	public String getVPath() {
		return VPath;
	}

	public void setCallback(String callback) {
		Callback = callback;
	}

	public void setFileName(String fileName) {
		FileName = fileName;
	}

	public void setFilePath(String filePath) {
		FilePath = filePath;
	}

	public void setInfo(String info) {
		Info = info;
	}

	public void setOtherData(String otherData) {
		OtherData = otherData;
	}

	public void setOtherJSArguments(String otherJSArguments) {
		OtherJSArguments = otherJSArguments;
	}

	public void setType(String type) {
		Type = type;
	}

	public void setVPath(String vPath) {
		VPath = vPath;
	}

}
