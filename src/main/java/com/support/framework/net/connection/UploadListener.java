package com.support.framework.net.connection;

import com.support.framework.net.bean.RespUploadPicture;

/**
 * 上传结果回调，在主线程调用
 */
public interface UploadListener {

	/**
	 * 上传完成：the server's reply, which may itself report a failure.
	 */
	public abstract void onUploadFinished(String file, RespUploadPicture result);

	/**
	 * 上传失败：no readable reply, or the file could not be read.
	 */
	public abstract void onUploadFailed(String file);
}
