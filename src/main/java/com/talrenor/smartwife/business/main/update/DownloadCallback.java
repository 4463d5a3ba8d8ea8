/*
 * afinal download callback for UpdateVersionDialog. On success it hands the saved file to the
 * dialog's installApk, which checks the signature before installing. On failure it shows a message
 * with the error text.
 */
package com.talrenor.smartwife.business.main.update;

import com.support.common.util.MessageUtils;

import java.io.File;

class DownloadCallback extends net.tsz.afinal.http.AjaxCallBack<File> {
	final UpdateVersionDialog dialog;

	DownloadCallback(UpdateVersionDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onLoading(final long count, final long current) {
		super.onLoading(count, current);
	}

	@Override
	public void onSuccess(final File t) {
		super.onSuccess(t);

		dialog.installApk(t);
	}

	@Override
	public void onFailure(final Throwable t, final int errorNo, final String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		MessageUtils.showMessage("下载失败:" + strMsg);
	}
}
