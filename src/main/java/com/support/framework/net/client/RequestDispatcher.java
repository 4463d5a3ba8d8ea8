/*
 * Starts requests. dispatchWithCallback attaches the observer and gives the request a body id if
 * it has none. Under the FIRST and LOCAL policies it offers a cached reply first, then starts an
 * HttpTask unless LOCAL already delivered one. The returned string is the same body value that is
 * later passed to each observer callback, so callers can match replies to their requests.
 */
package com.support.framework.net.client;

import android.text.TextUtils;

import com.support.common.util.StringUtils;
import com.support.framework.net.connection.HttpTask;
import com.support.framework.net.core.CachePolicy;
import com.support.framework.net.core.NetRequest;
import com.support.framework.net.core.NetResponse;
import com.support.framework.net.core.ResponseObserver;
import com.support.framework.net.core.TransportType;

public class RequestDispatcher {

	/**
	 * Returns the {@code RequestDispatcher} singleton.
	 */
	public static synchronized RequestDispatcher getInstance() {
		return DispatcherHolder.instance;
	}

	/**
	 * FIRST 或 LOCAL 策略时先用本地缓存通知观察者；
	 * LOCAL 策略命中缓存时返回 false，不再请求网络
	 */
	private boolean deliverCachedResult(NetRequest req) {
		// True means the network request should still run. It turns false only when the LOCAL
		// policy delivered a cached reply.
		boolean onlyLocal = true;

		if (CachePolicy.FIRST == req.getCachePolicy() || CachePolicy.LOCAL == req.getCachePolicy()) {
			// A missing or destroyed observer skips the cache read, so the network request runs
			// even under LOCAL.
			if (req.getObserver() != null && !req.getObserver().isDestroyed()) {
				NetResponse resp = req.createResponse();
				if (resp != null) {
					req.getObserver().updateSuccess(req.getBody(), resp);
					if (CachePolicy.LOCAL == req.getCachePolicy()) {
						onlyLocal = false;
					}
				}
			}
		}

		return onlyLocal;
	}

	/**
	 * Dispatches a request using the observer already set on it.
	 */
	public String dispatch(NetRequest req) {
		return dispatchWithCallback(req, req.getObserver());
	}

	public String dispatchWithCallback(NetRequest req, ResponseObserver observer) {
		req.setObserver(observer);
		String body;
		// An empty body is replaced by a generated id, which then identifies this request in every
		// callback.
		if (TextUtils.isEmpty(req.getBody())) {
			body = StringUtils.generateId();
		} else {
			body = req.getBody();
		}
		req.setBody(body);
		if (deliverCachedResult(req)) {
			// Only this transport starts a task; any other transport type sends nothing.
			if (req.getTransport() == TransportType.HTTPURLCONNECTION) {
				new HttpTask(req).execute();
			}
		}

		return body;
	}

}
