/*
 * All state lives in the UploadBean given at construction. doInBackground reads its file, compress
 * flag, URL and extra fields, may write a compressed copy's path back into it, and returns the
 * parsed reply or null. onPostExecute turns null into onUploadFailed and a parsed reply into
 * onUploadFinished. A null result covers a status other than 200, an empty reply and any
 * exception, including a file that cannot be read. A cancelled task also returns null, but
 * AsyncTask then calls onCancelled instead of onPostExecute, so the listener hears nothing; like
 * any AsyncTask, an instance runs once.
 */
package com.support.framework.net.connection;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.google.gson.GsonBuilder;
import com.support.BaseApp;
import com.support.common.log.Logger;
import com.support.common.util.IoUtils;
import com.support.framework.net.bean.RespUploadPicture;
import com.support.framework.net.bean.UploadBean;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Uploads one file as a multipart POST on a background thread: the extra form fields first, then
 * the file under the field name "file". An image marked for compression is first scaled down and
 * saved as JPEG in the cache folder. The reply is parsed as RespUploadPicture and reaches the
 * listener on the main thread.
 */
public class UploadTask extends AsyncTask<Void, Void, RespUploadPicture> {
	public static final String TAG = UploadTask.class.getSimpleName();
	/**
	 * 压缩后最长边（像素）
	 */
	private static final int MAX_SIDE = 1280;
	/**
	 * The boundary is fixed when the class loads and is shared by every task in the process; each
	 * part below opens with it.
	 */
	private static final String BOUNDARY = "----UploadBoundary" + System.currentTimeMillis();
	private static final String LINE_END = "\r\n";

	private UploadBean bean;

	public UploadTask(UploadBean bean) {
		this.bean = bean;
	}

	/**
	 * 压缩图片，返回压缩后的路径；不是图片或写入失败时返回原路径
	 */
	private String compress(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// The bounds-only decode fills outWidth and outHeight without allocating pixels. A file
		// that is not a decodable image leaves them non-positive, so the original is uploaded
		// unchanged.
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return path;
		}
		// The power of two that brings the longest side to MAX_SIDE or below, e.g. 4000 px gives 4.
		int sample = 1;
		while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		// The decoder keeps every sample-th pixel in each direction, e.g. 4000x3000 with sample 4
		// gives 1000x750.
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return path;
		}
		// The copy is named after the source file, so a later upload of a file with the same name
		// overwrites it.
		File target = new File(BaseApp.getAppContext().getCacheDir(), "upload_" + new File(path).getName() + ".jpg");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(target);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			// Only the bean records the compressed path; the listener is still given the original
			// path from getFile.
			bean.setCompressPath(target.getAbsolutePath());
			return target.getAbsolutePath();
		} catch (Exception e) {
			Logger.errorTagged(TAG, e.toString());
			return path;
		} finally {
			IoUtils.closeQuietly(out);
			// Recycling in finally frees the pixel memory whether or not the JPEG was written.
			bitmap.recycle();
		}
	}

	@Override
	protected RespUploadPicture doInBackground(Void... params) {
		String path = bean.isCompress() ? compress(bean.getFile()) : bean.getFile();
		File file = new File(path);
		HttpURLConnection connection = null;
		InputStream in = null;
		try {
			connection = (HttpURLConnection) new URL(bean.getUrl()).openConnection();
			// Allows 10 s to connect and 60 s between reads while the server handles the file.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(60000);
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setUseCaches(false);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Connection", "Keep-Alive");
			connection.setRequestProperty("Charset", "utf-8");
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

			DataOutputStream out = new DataOutputStream(connection.getOutputStream());
			Map<String, String> map = bean.getMap();
			if (map != null) {
				for (Map.Entry<String, String> entry : map.entrySet()) {
					out.writeBytes("--" + BOUNDARY + LINE_END);
					// Each field part is the boundary line, a Content-Disposition header, a blank
					// line, the UTF-8 value and a CRLF.
					out.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
					out.writeBytes(LINE_END);
					out.write(entry.getValue().getBytes("UTF-8"));
					out.writeBytes(LINE_END);
				}
			}
			out.writeBytes("--" + BOUNDARY + LINE_END);
			// Goes through getBytes rather than writeBytes, which keeps only the low byte of each
			// char, so a non-ASCII file name is sent as UTF-8.
			out.write(("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"" + LINE_END)
					.getBytes("UTF-8"));
			out.writeBytes("Content-Type: application/octet-stream" + LINE_END);
			out.writeBytes(LINE_END);
			in = new FileInputStream(file);
			byte[] buffer = new byte[4096];
			int length;
			// Cancellation is checked before each 4 KB read, so a cancel stops the copy after at
			// most one more buffer.
			while (!isCancelled() && (length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}
			// A cancelled upload posts nothing: the buffered request is dropped with the connection.
			if (isCancelled()) {
				return null;
			}
			out.writeBytes(LINE_END);
			// The closing delimiter carries a trailing "--" and ends the multipart body.
			out.writeBytes("--" + BOUNDARY + "--" + LINE_END);
			out.flush();
			out.close();

			// Any status other than 200 returns null, which reaches onUploadFailed.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Logger.errorTagged(TAG, "返回码 == " + connection.getResponseCode());
				return null;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder text = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				// readLine drops line breaks, so the joined text is one line; JSON parses the same
				// without them.
				text.append(line);
			}
			reader.close();
			Logger.verboseTagged(TAG, text.toString());
			// Gson returns null for an empty body, which is then reported as a failure.
			return new GsonBuilder().create().fromJson(text.toString(), RespUploadPicture.class);
		} catch (Exception e) {
			Logger.errorTagged(TAG, bean.getUrl() + "\n" + e.toString());
			return null;
		} finally {
			// The input stream is still null if the failure came before the file was opened;
			// disconnect releases the connection in every case.
			IoUtils.closeQuietly(in);
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(RespUploadPicture result) {
		UploadListener listener = bean.getUploadListener();
		// Without a listener, the result is dropped.
		if (listener == null) {
			return;
		}
		if (result != null) {
			// The listener gets the original path even when the compressed copy was the one
			// uploaded.
			listener.onUploadFinished(bean.getFile(), result);
		} else {
			listener.onUploadFailed(bean.getFile());
		}
	}
}
