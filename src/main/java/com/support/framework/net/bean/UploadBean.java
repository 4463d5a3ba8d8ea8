/*
 * Carries the settings for one file upload: the target URL, the local file path, string parameters
 * in a map, whether and where to compress, and an UploadListener. It only stores values and checks
 * none of them. The map is kept by reference, so later changes to the caller's map show through
 * getMap.
 */
package com.support.framework.net.bean;

import com.support.framework.net.connection.UploadListener;

import java.util.Map;

public class UploadBean {
	private boolean isCompress;
	private String compressPath;
	private String file;
	private Map<String, String> map;
	private UploadListener uploadListener;
	private String url;

	public String getCompressPath() {
		return compressPath;
	}

	public String getFile() {
		return file;
	}

	public Map<String, String> getMap() {
		return map;
	}

	public UploadListener getUploadListener() {
		return uploadListener;
	}

	public String getUrl() {
		return url;
	}

	public boolean isCompress() {
		return isCompress;
	}

	public void setCompress(boolean isCompress) {
		this.isCompress = isCompress;
	}

	public void setCompressPath(String compressPath) {
		this.compressPath = compressPath;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public void setMap(Map<String, String> map) {
		this.map = map;
	}

	public void setUploadListener(UploadListener uploadListener) {
		this.uploadListener = uploadListener;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
