/*
 * Runs one NetRequest as an HTTP POST on an AsyncTask. doInBackground posts the encoded form body
 * and hands the text of a 200 reply to the request for parsing. onPostExecute then reports the
 * outcome to the request's observer on the main thread. A session cookie in a static field is
 * shared by all tasks: Set-Cookie values from each 200 reply overwrite it, and every later request
 * sends it. HTTPS connections check certificates and hostnames through SystemTrustManager and
 * SystemHostnameVerifier. Under the LAST policy, a failed request falls back to the cached reply.
 */
package com.support.framework.net.connection;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.support.BaseApp;
import com.support.common.util.StringUtils;
import com.support.common.log.Logger;
import com.support.framework.net.core.CachePolicy;
import com.support.framework.net.core.NetRequest;
import com.support.framework.net.core.NetResponse;
import com.support.framework.net.core.ResponseResult;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public class HttpTask extends AsyncTask<Void, Void, NetResponse> {
	public static final String TAG = HttpTask.class.getSimpleName();
	/**
	 * Starts empty, so the first request sends an empty Cookie header.
	 */
	private static String sessionCookie = "";

	// 使用系统默认的证书与主机名校验
	private static TrustManager[] trustManagers = new TrustManager[] { new SystemTrustManager() };
	private static HostnameVerifier hostnameVerifier = new SystemHostnameVerifier();

	private NetRequest request;

	private long startTime;

	public HttpTask(NetRequest req) {
		request = req;
		// The start time is taken at construction, so the duration logged later includes any time
		// spent queued before the task ran.
		startTime = System.currentTimeMillis();
	}

	/**
	 * This is where the network request gets performed. This method is run on a
	 * background thread.
	 */
	private NetResponse performRequest() {
		Logger.verbose(this, "--- 请求:" + request.getUrl());
		HttpURLConnection connection = null;
		// Stays null for a non-200 status or any exception. An empty 200 body instead gives an
		// error ResponseResult with code -1.
		NetResponse threadResult = null;
		try {

			String text = null;
			try {
				connection = openConnection(request.getUrl());
				connection.connect();
				DataOutputStream out = new DataOutputStream(connection.getOutputStream());
				out.writeBytes(request.encodeBody());
				out.flush();
				out.close();
				Logger.info(this, "返回码 == " + connection.getResponseCode());
				if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					// Cookies are taken only from 200 replies, before the body is read.
					setCookies(connection.getHeaderFields());
					BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
					StringBuilder builder = new StringBuilder();
					// Lines are joined without separators, so line breaks in the reply are dropped
					// before parsing.
					do {
						String line = reader.readLine();
						if (line == null) {
							break;
						}
						builder.append(line);
					} while (true);
					reader.close();
					connection.disconnect();
					text = builder.toString();
					Logger.verboseTagged(TAG, "解析 网络数据:" + request.getUrl());
					Logger.info(this, text);
					if (TextUtils.isEmpty(text)) {
						threadResult = new ResponseResult(false, -1, "数据为空...");
						return threadResult;
					}
					// Turns the two-character sequences backslash-n and backslash-r into real line
					// breaks, then trims the ends.
					text = text.replace("\\n", "\n").replace("\\r", "\r").trim();
					threadResult = request.getResponseFromText(text);
				}
				connection.disconnect();
			} catch (Exception e) {
				try {
					Logger.errorTagged(TAG, request.getUrl());
					Logger.errorTagged(TAG, request.getClass().getSimpleName());
					Logger.errorTagged(TAG, e.toString());
				} finally {
					if (connection != null)
						connection.disconnect();
				}
			}
		} finally {
			if (connection != null)
				connection.disconnect();
		}

		return threadResult;
	}

	/**
	 * 请求前设置
	 */
	private HttpURLConnection openConnection(String url) throws IOException {
		// Every request is a form POST with a 10 s connect timeout and a 20 s read timeout. The
		// scheme check ignores case, so "HTTPS" also gets the SSL setup.
		URL address = new URL(url);
		HttpURLConnection connection;
		if (address.getProtocol().toLowerCase(Locale.CHINA).equals("https")) {
			// setDefaultSSLSocketFactory is process-wide and is set before the connection opens,
			// so it applies to this connection and to every HttpsURLConnection created afterwards.
			setupSsl();
			connection = (HttpsURLConnection) address.openConnection();
			((HttpsURLConnection) connection).setHostnameVerifier(hostnameVerifier);
		} else {
			connection = (HttpURLConnection) address.openConnection();
		}
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(20000);
		connection.setDoOutput(true);
		connection.setDoInput(true);
		connection.setUseCaches(false);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		connection.setRequestProperty("Connection", "Keep-Alive");
		connection.setRequestProperty("Charset", "utf-8");
		connection.setRequestProperty("Cookie", sessionCookie);

		// versionCode goes in header v and versionName in header padid.
		connection.setRequestProperty("v", BaseApp.getInstance().versionCode);
		connection.setRequestProperty("padid", BaseApp.getInstance().versionName);
		connection.setRequestProperty("Client", "1");

		return connection;
	}

	/**
	 * Each Set-Cookie value overwrites the one before it, so after a reply with several cookies
	 * only the last is kept and sent.
	 */
	private void setCookies(Map<String, List<String>> map) {
		Logger.debugTagged(TAG, "  setCookies ");
		if (map != null) {
			List<String> list = map.get("Set-Cookie");
			if (list != null) {
				for (String cookie : list) {
					setCookie(cookie);
				}
			}
		}
	}

	/**
	 * Builds a TLS context over SystemTrustManager. On failure it only logs, and the previous
	 * default factory stays in place.
	 */
	@SuppressLint("TrulyRandom")
	private static void setupSsl() {
		try {
			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, trustManagers, new SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
		} catch (Exception e) {
			Logger.errorTagged(TAG, e.toString());
		}
	}

	private void setCookie(String cookie) {
		Logger.debugTagged(TAG, "setCookie");
		sessionCookie = cookie;
	}

	/**
	 * This is where the hard work is done. We send the request to the server
	 * and do some basic processing on the response. This method will be called
	 * on a background thread, so you shouldn't do anything in here that will
	 * interact with the UI.
	 */
	protected NetResponse fetchResult(Void... params) {
		// A null result means there is no usable network reply. Only the LAST policy then reads
		// the cache, which may also give null.
		NetResponse result = performRequest();
		if (result == null) {
			if (CachePolicy.LAST == request.getCachePolicy()) {
				result = request.createResponse();
			}
		}
		return result;
	}

	/**
	 * Used internally to deliver results back to the listener.
	 */
	protected void deliverResult(NetResponse result) {
		// startTime is reused here to hold the elapsed milliseconds.
		startTime = System.currentTimeMillis() - startTime;
		Logger.debugTagged(TAG, request.getUrl() + " 用时：" + startTime);
		if (request.getObserver() != null && !request.getObserver().isDestroyed()) {
			// A ResponseResult counts as an error only when it is unsuccessful and has a message.
			// An unsuccessful result with an empty message goes to updateSuccess.
			if (result instanceof ResponseResult && !result.isSuccess() && StringUtils.isNotEmpty(result.getErrorMessage())) {
				// 特定错误码时重新初始化应用
				if (result.getErrorCode() == 20102) {
					BaseApp.getInstance().initApp();
				}
				request.getObserver().updateResponseError(request.getBody(), result.getErrorMessage());
			} else if (result != null) {
				request.getObserver().updateSuccess(request.getBody(), result);
			} else {//如果返回空并且没有缓存数据则返回失败
				// When a cached reply exists, no callback is made here. Under FIRST, the
				// dispatcher already gave that reply to the observer before the request ran.
				if(request.createResponse() == null){
					request.getObserver().updateHttpFail(request.getBody());
				}
			}
		}
	}

	@Override
	protected NetResponse doInBackground(Void... params) {
		return fetchResult(params);
	}

	@Override
	protected void onPostExecute(NetResponse result) {
		deliverResult(result);
	}
}
