/*
 * Tests the app's request layer without screens: each call builds a MapRequest with URL, reply
 * class, cache policy and form fields, dispatches it through RequestDispatcher and waits for
 * callbacks. One recording observer per test keeps every callback in arrival order. The n passed
 * to send is a running total over the whole test, and assertions index into that shared list. The
 * cases cover an error reply and a dead port, the FIRST cache policy delivering a cached reply
 * before the network one, and the session cookie from a login going with later calls.
 */
package com.talrenor.smartwife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.support.framework.net.client.MapRequest;
import com.support.framework.net.client.RequestDispatcher;
import com.support.framework.net.core.CachePolicy;
import com.support.framework.net.core.NetResponse;
import com.support.framework.net.core.ResponseObserver;
import com.support.framework.net.core.ResponseResult;
import com.talrenor.smartwife.commom.bean.RespAULogin;
import com.talrenor.smartwife.commom.bean.RespCatList;
import com.talrenor.smartwife.commom.urls.AuthUrls;
import com.talrenor.smartwife.commom.urls.CatUrls;
import com.talrenor.smartwife.commom.urls.OrderUrls;
import com.talrenor.smartwife.commom.urls.SendUrls;

import org.junit.Test;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import shopserver.ShopServer;

/** Issue 3: requests built and dispatched as the screens do, against the server stand-in. */
public class NetLayerTest extends ShopTestBase {

	/** Writes down each callback: the reply itself, or "error tag message" / "fail tag". */
	private static class Observer implements ResponseObserver {
		/**
		 * In arrival order; success entries are reply objects, others are strings.
		 */
		final List<Object> seen = new ArrayList<Object>();

		/**
		 * Always reports itself alive, as a screen that is still open would.
		 */
		public boolean isDestroyed() {
			return false;
		}

		public void updateHttpFail(String tag) {
			seen.add("fail " + tag);
		}

		public void updateResponseError(String tag, String message) {
			seen.add("error " + tag + " " + message);
		}

		public void updateSuccess(String tag, NetResponse response) {
			seen.add(response);
		}
	}

	/**
	 * JUnit makes a new test instance per test method, so this list starts empty in each test.
	 */
	private final Observer observer = new Observer();

	/** Sends a MapRequest the way the screens build one and waits for its n-th callback in all. */
	private String send(String url, Class<? extends NetResponse> type, CachePolicy policy, int n, String... params) {
		MapRequest request = new MapRequest();
		request.setCachePolicy(policy);
		request.setUrl(url);
		request.setResponseClass(type);
		HashMap<String, String> map = new HashMap<String, String>();
		// params are name, value pairs: "UserName", "13900000009", "LT", "3" gives two entries,
		// and an odd count throws at params[i + 1].
		for (int i = 0; i < params.length; i += 2) {
			map.put(params[i], params[i + 1]);
		}
		request.setParams(map);
		// The returned tag is the one the callbacks carry, so tests can match error text against
		// it.
		String tag = RequestDispatcher.getInstance().dispatchWithCallback(request, observer);
		// n counts all callbacks seen so far in this test, not just this request's.
		waitFor(() -> observer.seen.size() >= n);
		return tag;
	}

	private List<String> categoryNames() {
		List<String> names = new ArrayList<String>();
		for (Object reply : observer.seen) {
			// Casts every entry, so it fits only tests whose callbacks were all category lists.
			names.add(((RespCatList) reply).getData().get(0).getCategoryName());
		}
		return names;
	}

	@Test
	public void errorReplyAndDeadServerReachTheirCallbacks() throws Exception {
		// An unknown user gets an error callback carrying the server's message instead of a
		// success.
		String tag = send(AuthUrls.login, RespAULogin.class, null, 1, "UserName", "13900000009", "Password", "x", "LT", "3");
		assertEquals("error " + tag + " 用户名或密码错误", observer.seen.get(0));
		// The port is bound and then closed, so nothing listens there and the request fails to
		// connect, reaching updateHttpFail.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		closed.close();
		tag = send("http://127.0.0.1:" + closed.getLocalPort() + "/Cat/List", RespCatList.class, null, 2);
		assertEquals("fail " + tag, observer.seen.get(1));
	}

	@Test
	public void firstPolicyDeliversTheCachedReplyBeforeTheNetworks() {
		// server.seed is the JSON the server answers from, so changing it changes the next reply.
		JsonObject category = server.seed.getAsJsonArray("Categories").get(0).getAsJsonObject();
		String name = category.get("CategoryName").getAsString();
		// The first call fills the cache with the original name.
		send(CatUrls.list, RespCatList.class, CachePolicy.FIRST, 1);
		category.addProperty("CategoryName", "新名");
		try {
			// Under FIRST, one request calls back twice: first the cached reply with the old name,
			// then the network reply with the new one, for 3 callbacks in all.
			send(CatUrls.list, RespCatList.class, CachePolicy.FIRST, 3);
		} finally {
			// Restored in finally so other tests see the seed unchanged even if waiting fails.
			category.addProperty("CategoryName", name);
		}
		assertEquals(Arrays.asList(name, name, "新名"), categoryNames());
	}

	@Test
	public void loginSessionCookieGoesWithLaterCalls() {
		String phone = "13900000008";
		// Before login the same call returns a "log in first" error.
		String tag = send(OrderUrls.hasNotice, ResponseResult.class, null, 1);
		assertEquals("error " + tag + " 请先登录", observer.seen.get(0));
		send(SendUrls.sendUrl, ResponseResult.class, null, 2, "phone", phone);
		String code = ShopServer.lastSmsCode(phone);
		// LT 2 with the issued code as both Code and TempPwd logs in by SMS code.
		send(AuthUrls.login, RespAULogin.class, null, 3, "UserName", phone, "Code", code, "TempPwd", code, "LT", "2");
		send(OrderUrls.hasNotice, ResponseResult.class, null, 4);
		// The call that failed before now succeeds, which it can only do if the login's session
		// cookie went with it.
		assertTrue(observer.seen.get(3) instanceof ResponseResult);
	}
}
