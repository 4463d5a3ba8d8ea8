package com.talrenor.smartwife.business.main.update;

import com.support.common.util.MessageUtils;

import java.io.File;

/**
 * A finished download goes to the dialog for the signature check and install. A failed one only
 * shows the error text.
 */
class DownloadCallback extends net.tsz.afinal.f.a_2<File> {
	final UpdateVersionDialog dialog;

	DownloadCallback(UpdateVersionDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void a(final long count, final long current) {
		super.a(count, current);
	}

	@Override
	public void a(final File t) {
		super.a(t);

		dialog.installApk(t);
	}

	@Override
	public void a(final Throwable t, final int errorNo, final String strMsg) {
		super.a(t, errorNo, strMsg);
		MessageUtils.showMessage("下载失败:" + strMsg);
	}
}
