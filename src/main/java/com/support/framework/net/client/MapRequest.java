/*
 * Sends a map of parameters as a URL-encoded form body and turns the reply text into a
 * NetResponse, storing replies in NetDataCache when a cache policy is set. HttpTask writes
 * encodeBody's output and passes the reply to getResponseFromText. The dispatcher and HttpTask
 * call createResponse to read a cached reply back. Both paths share parseResponse and a cache key
 * hashed from the URL plus the encoded body.
 */
package com.support.framework.net.client;

import com.google.gson.GsonBuilder;
import com.support.common.util.HashUtil;
import com.support.common.util.StringUtils;
import com.support.common.log.Logger;
import com.support.framework.db.manager.NetDataCache;
import com.support.framework.net.bean.RespListString;
import com.support.framework.net.connection.HttpTask;
import com.support.framework.net.core.AbstractNetRequest;
import com.support.framework.net.core.NetResponse;
import com.support.framework.net.core.TransportType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

public class MapRequest extends AbstractNetRequest {

	private Map<String, String> params;

	private String encodedBody;

	@Override
	public NetResponse getResponseFromText(String text) {
		return parseResponse(text, false);
	}

	/**
	 * isFromCache keeps a reply read from the cache from being written back. Any exception while
	 * parsing is logged, and null is returned.
	 */
	private NetResponse parseResponse(String text, boolean isFromCache) {
		if (getCachePolicy() != null && !isFromCache) {
			// Computing the key also fills encodedBody if it is still empty.
			NetDataCache.getInstance().put(cacheKey(), text);
		}

		NetResponse resp = null;
		try {
			if (text.startsWith("[")) {
				// For example, [{"id":1}] becomes {"data":[{"id":1}]}, so it parses into the
				// response class's data field.
				if (text.startsWith("[{")) {// 对象数组，包装到 data 字段内
					text = "{\"data\":" + text + "}";
				} else {// 字符串数据， 放入list
					if (!text.equals("[]")) {
						// Parsed as JSON strings: ["a,b","c"] becomes the list [a,b, c].
						String[] array = new GsonBuilder().create().fromJson(text, String[].class);
						ArrayList<String> list = new ArrayList<String>();
						for (int i = 0; i < array.length; i++) {
							list.add(array[i]);
						}
						resp = new RespListString(list);
						return resp;
					} else if (getResponseClass() != null) {
						// An empty array with a response class gives a fresh default instance
						// instead of going to Gson.
						resp = getResponseClass().newInstance();
						return resp;
					}
				}
			}
			resp = new GsonBuilder().create().fromJson(text, getResponseClass());
		} catch (Exception e) {
			Logger.errorTagged(HttpTask.TAG, "解析数据出错：" + getUrl() + "\n" + e.toString());
		}

		return resp;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	/**
	 * 编码请求参数
	 */
	@Override
	public String encodeBody() {
		// Keys are written as they are and only values are URL-encoded, in the map's iteration
		// order; for a=1 and b="x y" the body is a=1&b=x+y.
		StringBuffer body = new StringBuffer("");
		if (params != null && !params.isEmpty()) {
			for (String key : params.keySet()) {
				String value = params.get(key);
				try {
					body.append(key + "=" + URLEncoder.encode(value, "utf-8") + "&");
				} catch (UnsupportedEncodingException e) {
					Logger.errorTagged(HttpTask.TAG, "封装数据出错：" + getUrl() + "\n" + e.toString());
					continue;
				}

				Logger.verboseTagged(HttpTask.TAG, "req: " + key + "=" + value);
			}
			// Drops the & left after the last pair, turning a=1&b=2& into a=1&b=2.
			body.delete(body.length() - 1, body.length());
		}
		// Stored so that cacheKey reuses this body instead of encoding it again.
		encodedBody = body.toString();
		return encodedBody;
	}

	@Override
	public NetResponse createResponse() {
		NetResponse resp = null;

		// Looks up the reply stored under the same URL-plus-body key. An absent or empty entry
		// gives null, which callers treat as no cached data.
		String text = NetDataCache.getInstance().get(cacheKey());
		if (!StringUtils.isEmpty(text)) {
			Logger.verboseTagged(HttpTask.TAG, "解析 本地数据:" + getUrl());
			Logger.infoChunked(HttpTask.TAG, text);
			resp = parseResponse(text, true);
		}
		return resp;
	}

	@Override
	public TransportType getTransport() {
		return TransportType.HTTPURLCONNECTION;
	}

	/**
	 * With no params the body stays empty, so it is re-encoded on each call and the key is the
	 * hash of the URL alone.
	 */
	private String cacheKey() {
		String key = "";
		if (StringUtils.isEmpty(encodedBody)) {
			encodedBody = encodeBody();
		}
		key = getUrl() + encodedBody;
		return HashUtil.hash(key);
	}

}
