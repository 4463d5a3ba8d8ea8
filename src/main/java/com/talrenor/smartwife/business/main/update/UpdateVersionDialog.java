/*
 * Dialog that offers an app update. It shows the given description, and the yes button downloads
 * the APK at the given URL to external storage through FinalHttp with a DownloadCallback. That
 * callback calls installApk once the file is saved. installApk passes the file to the system
 * package installer only when its package name matches this app and its signatures equal those of
 * the installed app; otherwise it deletes the file and reports a failed download.
 */
package com.talrenor.smartwife.business.main.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.support.common.dialog.BaseDialog;
import com.support.common.util.FileUtils;
import com.support.common.util.MessageUtils;
import com.support.common.log.Logger;

import java.io.File;
import java.util.Arrays;

import net.tsz.afinal.FinalHttp;

public class UpdateVersionDialog extends BaseDialog implements View.OnClickListener {
	private static final String TAG = "UpdateVersionDialog";

	private String description;

	private String apkUrl;

	public UpdateVersionDialog(Context context, final String des, final String url) {
		super(context, R.style.CustomDialog_NoTitle_Translucent);

		this.description = des;
		this.apkUrl = url;

		setContentView(R.layout.dialog_update_version);

		initViews();
	}

	void installApk(final File file) {
		if (!isSignedLikeInstalledApp(file)) {
			Logger.infoChunked(TAG, "apk signature mismatch:" + file.getAbsolutePath());
			file.delete();
			MessageUtils.showMessage("下载失败");
			return;
		}
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		this.getContext().startActivity(intent);
	}

	private boolean isSignedLikeInstalledApp(final File file) {
		PackageManager pm = this.getContext().getPackageManager();
		String packageName = this.getContext().getPackageName();
		// Reads the archive's package name and signatures without installing it; null means the
		// file could not be parsed as a package.
		PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null || archive.signatures.length == 0
				|| !packageName.equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			// Arrays.equals compares the whole certificate arrays in order, so a different count
			// or order of certificates also fails the check.
			return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private void downloadApk(final String apkUrl) {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) == false) {
			MessageUtils.showMessage("sd卡被拨出，请装上sd卡再试");
			return;
		}

		// The file name is taken from the URL, and any old file at that path is deleted so the
		// download starts fresh.
		String path = Environment.getExternalStorageDirectory() + "/" + FileUtils.getFileName(apkUrl);
		File file = new File(path);
		if (file.exists()) {
			file.delete();
		}
		
		Logger.infoChunked(TAG,"apkUrl:" + apkUrl);
		Logger.infoChunked(TAG,"下载路径:" + path);

		FinalHttp finalHttp = new FinalHttp();
		finalHttp.download(apkUrl, path, new DownloadCallback(this));
	}

	private void initViews() {
		TextView yesView = (TextView) findViewById(R.id.dialog_tv_yes);
		TextView noView = (TextView) findViewById(R.id.dialog_tv_no);

		TextView desView = (TextView) findViewById(R.id.update_tv_description);
		desView.setText(description);

		yesView.setOnClickListener(this);
		noView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_tv_yes: {
			// The dialog closes first; the download goes on, and DownloadCallback still holds this
			// dialog so it can call installApk.
			dismiss();
			downloadApk(apkUrl);
			break;
		}
		case R.id.dialog_tv_no: {
			dismiss();
			break;
		}
		default:
			break;
		}
	}
}
