/*
 * Sends an ordered list of name/value pairs as a URL-encoded form body, leaving out pairs with
 * empty values, and parses the reply into a NetResponse. It follows the same path as MapRequest:
 * HttpTask writes encodeBody's output and passes the reply to getResponseFromText, createResponse
 * reads back a reply cached in NetDataCache, and both go through parseResponse. The cache key is a
 * hash of the URL plus the encoded body. Because empty pairs are left out, two requests that
 * differ only in empty-valued pairs share one cache entry.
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
import java.util.List;

import org.apache.http.NameValuePair;

public class PairRequest extends AbstractNetRequest {

	private List<? extends NameValuePair> pairs;

	private String encodedBody;

	@Override
	public NetResponse getResponseFromText(String text) {
		return parseResponse(text, false);
	}

	/**
	 * Unlike MapRequest, this logs the full reply text on every parse, including replies read from
	 * the cache. Any exception is logged, and null is returned.
	 */
	private NetResponse parseResponse(String text, boolean isFromCache) {
		if (getCachePolicy() != null && !isFromCache) {
			// Computing the key also fills encodedBody if it is still empty.
			NetDataCache.getInstance().put(cacheKey(), text);
		}

		Logger.verboseTagged(HttpTask.TAG, "解析数据:" + getUrl());
		Logger.infoChunked(HttpTask.TAG, text);

		NetResponse resp = null;
		try {
			if (text.startsWith("[")) {
				if (text.startsWith("[{")) {// 对象数组，包装到 data 字段内
					// For example, [{"id":1}] becomes {"data":[{"id":1}]}, which Gson then maps
					// into the response class.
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

	public void setPairs(List<? extends NameValuePair> pairs) {
		this.pairs = pairs;
	}

	/**
	 * 编码请求参数，跳过值为空的参数
	 */
	@Override
	public String encodeBody() {
		StringBuffer body = new StringBuffer("");
		if (pairs != null && !pairs.isEmpty()) {

			// Each pair after one already written gets a leading '&', so nothing needs trimming.
			// For example, (a,1),(b,""),(c,2) gives a=1&c=2, and (a,""),(b,1) gives b=1.
			NameValuePair pair = pairs.get(0);
			try {
				if (StringUtils.isNotEmpty(pair.getValue())) {
					body.append(pair.getName() + "=" + URLEncoder.encode(pair.getValue(), "utf-8"));
					Logger.verboseTagged(HttpTask.TAG, "req: " + pair.getName() + "=" + pair.getValue());
				}
				for (int i = 1; i < pairs.size(); i++) {
					pair = pairs.get(i);
					// Values that StringUtils treats as empty are logged and left out of the body.
					if (StringUtils.isEmpty(pair.getValue())) {
						Logger.verboseTagged(HttpTask.TAG, "req-continue: " + pair.getName() + "=" + pair.getValue());
					} else {
						body.append((body.length() > 0 ? "&" : "") + pair.getName() + "=" + URLEncoder.encode(pair.getValue(), "utf-8"));
						Logger.verboseTagged(HttpTask.TAG, "req: " + pair.getName() + "=" + pair.getValue());
					}
				}
			} catch (UnsupportedEncodingException e) {
				// One encoding failure ends the loop, so the body keeps only the pairs written
				// before it.
				Logger.errorTagged(HttpTask.TAG, "NameValuePair转换出错：" + e.toString());
			}
		}
		// Stored so that cacheKey reuses this body instead of encoding it again.
		encodedBody = body.toString();
		return encodedBody;
	}

	@Override
	public NetResponse createResponse() {
		NetResponse resp = null;

		// An absent or empty cache entry leaves the result null, which means there is no cached
		// data.
		String text = NetDataCache.getInstance().get(cacheKey());
		if (!StringUtils.isEmpty(text)) {
			resp = parseResponse(text, true);
		}
		return resp;
	}

	@Override
	public TransportType getTransport() {
		return TransportType.HTTPURLCONNECTION;
	}

	/**
	 * If every value is empty, the body stays empty and is re-encoded on each call, so the key
	 * becomes the hash of the URL alone.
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
