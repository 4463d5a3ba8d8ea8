/*
 * A stand-in for the shop's HTTP server, for runs and tests on this machine (the real server can't
 * be had). Form POST in, JSON out, on 127.0.0.1. Catalogue, send dates, districts and config come
 * from seed.json beside this class; users, sessions, SMS codes, addresses and orders live in
 * memory. No SMS can be sent: read the code with lastSmsCode(phone). Nothing marks an order paid.
 * GET of other paths serves files from the folder in the system property shopserver.files, if set.
 * Plain HTTP/1.1 on a ServerSocket rather than the JDK's com.sun.net.httpserver, which sends the
 * header name as "Set-cookie": the client looks up "Set-Cookie" exactly, and on a JVM that lookup
 * is case-sensitive.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class ShopServer {
	private static final Map<String, String> SMS = new ConcurrentHashMap<String, String>();
	private static final String NEEDS_LOGIN = " AU/EditPassword Addr/List Addr/Add Addr/Edit Addr/Del Aorder/List"
			+ " Aorder/Add Aorder/Cancel Aorder/HasNotice TP/WeixinPrePay TP/GetAlipayOrderInfo ";
	private static final int PAGE_SIZE = 10;

	private static class User {
		String name;
		String pwd;
		String temp;
		JsonArray addrs = new JsonArray();
		JsonArray orders = new JsonArray();

		User(String name) {
			this.name = name;
		}
	}

	/** The seed data, read on every call, so a test may change it (e.g. Update.Code). */
	public final JsonObject seed;
	private final ServerSocket socket;
	private final Thread thread;
	private final Map<String, User> users = new HashMap<String, User>();
	private final Map<String, User> sessions = new HashMap<String, User>();
	private final SecureRandom random = new SecureRandom();
	private final String secret = new BigInteger(128, random).toString(16);
	private long seq;

	/** The last SMS code sent to the phone, or null. */
	public static String lastSmsCode(String phone) {
		return SMS.get(phone);
	}

	public static ShopServer start(int port) throws IOException {
		return new ShopServer(port);
	}

	public static void main(String[] args) throws IOException, InterruptedException {
		ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("http://127.0.0.1:" + server.port());
		server.thread.join();
	}

	private ShopServer(int port) throws IOException {
		seed = JsonParser.parseReader(new InputStreamReader(ShopServer.class.getResourceAsStream("seed.json"),
				StandardCharsets.UTF_8)).getAsJsonObject();
		socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		thread = new Thread(this::serve, "shopserver");
		thread.setDaemon(true);
		thread.start();
	}

	public int port() {
		return socket.getLocalPort();
	}

	public void stop() throws IOException {
		socket.close();
	}

	/** One request per connection, one connection at a time, so calls never overlap. */
	private void serve() {
		while (!socket.isClosed()) {
			try (Socket s = socket.accept()) {
				s.setSoTimeout(20000);
				handle(new BufferedInputStream(s.getInputStream()), s.getOutputStream());
			} catch (IOException | RuntimeException e) {
				// a closed server socket ends the loop; a broken request drops that connection only
			}
		}
	}

	private void handle(InputStream in, OutputStream os) throws IOException {
		String[] target = readLine(in).split(" ")[1].split("\\?", 2);
		Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		Map<String, String> out = new LinkedHashMap<String, String>();
		for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
			headers.put(h.substring(0, h.indexOf(':')).trim(), h.substring(h.indexOf(':') + 1).trim());
		}
		String path = target[0].replaceAll("/+", "/").replaceFirst("^/", "");
		Map<String, String> p = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		String form = new String(in.readNBytes(Integer.parseInt(headers.getOrDefault("Content-Length", "0"))),
				StandardCharsets.UTF_8) + "&" + (target.length > 1 ? target[1] : "");
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		User user = null;
		for (String c : headers.getOrDefault("Cookie", "").split(";")) {
			if (c.trim().startsWith("SID=")) {
				user = sessions.get(c.trim().substring(4));
				break;
			}
		}
		JsonObject r = new JsonObject();
		r.addProperty("Success", true);
		String error;
		try {
			error = user == null && NEEDS_LOGIN.contains(" " + path + " ") ? "请先登录" : call(path, p, user, r, out);
		} catch (NumberFormatException e) {
			error = "参数错误";
		}
		if (error != null) {
			r.addProperty("Success", false);
			r.addProperty("ErrorCode", 1);
			r.addProperty("ErrorMessage", error);
		}
		String status = "200 OK";
		String type = "application/json; charset=utf-8";
		byte[] body = r.toString().getBytes(StandardCharsets.UTF_8);
		if (path.equals("Home/EULA")) {
			type = "text/html; charset=utf-8";
			body = seed.get("EULA").getAsString().getBytes(StandardCharsets.UTF_8);
		} else if (r.has("NotFound")) {
			String dir = System.getProperty("shopserver.files");
			File file = new File(dir == null ? "" : dir, path);
			boolean found = dir != null && !path.contains("..") && file.isFile();
			status = found ? status : "404 Not Found";
			type = "application/octet-stream";
			body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
		}
		StringBuilder head = new StringBuilder("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: "
				+ body.length + "\r\nConnection: close\r\n");
		for (Map.Entry<String, String> h : out.entrySet()) {
			head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
		}
		os.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
		os.write(body);
		os.flush();
	}

	private static String readLine(InputStream in) throws IOException {
		StringBuilder line = new StringBuilder();
		for (int c = in.read(); c != '\n'; c = in.read()) {
			if (c < 0) {
				throw new IOException("connection closed");
			}
			if (c != '\r') {
				line.append((char) c);
			}
		}
		return line.toString();
	}

	/** Answers one call into r; returns the error message, or null on success. */
	private String call(String path, Map<String, String> p, User u, JsonObject r, Map<String, String> out) {
		switch (path) {
		case "AS/Send": {
			String phone = p.get("phone");
			if (!isPhone(phone)) {
				return "手机号码格式不正确";
			}
			String code = String.format("%06d", random.nextInt(1000000));
			SMS.put(phone, code);
			System.out.println("shopserver: SMS code " + code + " to " + phone);
			return null;
		}
		case "AU/Regist": {
			String phone = p.get("phone");
			String code = p.get("Code");
			if (!isPhone(phone) || isEmpty(code) || !code.equals(SMS.get(phone))) {
				return "验证码不正确";
			}
			if (users.containsKey(phone)) {
				return "该手机号已注册";
			}
			User n = new User(phone);
			n.temp = code;
			users.put(phone, n);
			startSession(n, out);
			return null;
		}
		case "AU/Login": {
			String name = p.get("UserName");
			String code = p.get("Code");
			String credential;
			User n = name == null ? null : users.get(name);
			String style = p.getOrDefault("LT", "");
			switch (style) {
			case "1": // WeChat: no real exchange; the code names a WeChat user
				credential = code;
				if (isEmpty(credential)) {
					return "微信授权失败";
				}
				n = users.get("wx" + code);
				if (n == null) {
					n = new User("wx" + code);
					users.put("wx" + code, n);
				}
				break;
			case "2":
				credential = code;
				if (!isPhone(name) || isEmpty(credential) || !code.equals(SMS.get(name))) {
					return "验证码不正确";
				}
				if (n == null) {
					n = new User(name);
					users.put(name, n);
				}
				break;
			case "3":
				credential = p.get("Password");
				if (n == null || n.pwd == null || !n.pwd.equals(credential)) {
					return "用户名或密码错误";
				}
				break;
			case "4":
				credential = p.get("TempPwd");
				if (n == null || n.temp == null || !n.temp.equals(credential)) {
					return "登录已失效，请重新登录";
				}
				break;
			default:
				return "不支持的登录方式";
			}
			if (!style.equals("3")) {
				n.temp = credential;
			}
			startSession(n, out);
			r.addProperty("UserName", n.name);
			r.addProperty("Password", credential);
			JsonObject logined = new JsonObject();
			logined.addProperty("HasPassword", n.pwd != null);
			r.add("rLoginedUser", logined);
			return null;
		}
		case "AU/EditPassword": {
			String pwd = p.get("Pwd");
			if (u.pwd != null && !u.pwd.equals(p.get("OPwd"))) {
				return "原密码不正确";
			}
			if (isEmpty(pwd) || !pwd.equals(p.get("PwdC"))) {
				return "两次输入的密码不一致";
			}
			u.pwd = pwd;
			r.addProperty("Pwd", pwd);
			r.addProperty("UserId", u.name);
			return null;
		}
		case "Misc/AndroidCheckUpdate": {
			JsonObject update = seed.getAsJsonObject("Update");
			String v = p.get("v");
			r.addProperty("HasNew", update.get("Code").getAsInt() > (isEmpty(v) ? 0 : Integer.parseInt(v)));
			r.add("URL", update.get("URL"));
			r.add("Changes", update.get("Changes"));
			return null;
		}
		case "Misc/Config":
			r.add("ServerConfig", seed.get("ServerConfig"));
			return null;
		case "Addr/LatestVersion":
			r.addProperty("V", Integer.toHexString(seed.get("Districts").toString().hashCode()));
			return null;
		case "Addr/AllDistrict": {
			JsonArray all = seed.getAsJsonArray("Districts").deepCopy();
			for (JsonElement d : all) {
				JsonObject up = byId(all, str(d, "Up"));
				d.getAsJsonObject().addProperty("UpDistrict", up == null ? "" : str(up, "Name"));
			}
			r.add("data", all);
			return null;
		}
		case "Comm/GetSendDate":
			r.add("data", sendDates());
			return null;
		case "Cat/List":
			r.add("data", seed.get("Categories"));
			return null;
		case "Comm/List": {
			JsonObject cat = byId(seed.getAsJsonArray("Categories"), p.get("CatID"));
			List<String> ids = new ArrayList<String>();
			JsonArray list = new JsonArray();
			if (cat != null) {
				ids.add(str(cat, "ID"));
				for (JsonElement sub : cat.getAsJsonArray("SubCategories")) {
					ids.add(str(sub, "ID"));
				}
			}
			for (String id : ids) {
				for (JsonElement g : seed.getAsJsonArray("Goods")) {
					if (str(g, "CategoryID").equals(id)) {
						list.add(g);
					}
				}
			}
			r.add("rCommodityList", list);
			paging(r, 1, list.size(), list.size());
			return null;
		}
		case "Comm/GetCommodityInfos": {
			JsonArray list = new JsonArray();
			for (String id : p.getOrDefault("ids", p.getOrDefault("id", "")).split(",")) {
				JsonObject g = byId(seed.getAsJsonArray("Goods"), id.trim());
				if (g != null) {
					list.add(g);
				}
			}
			r.add("data", list);
			return null;
		}
		case "Addr/List": {
			JsonArray list = new JsonArray();
			for (int pass = 0; pass < 2; pass++) {
				for (JsonElement a : u.addrs) {
					if (a.getAsJsonObject().get("IsDefault").getAsBoolean() == (pass == 0)) {
						list.add(a);
					}
				}
			}
			r.add("data", list);
			return null;
		}
		case "Addr/Add":
		case "Addr/Edit": {
			JsonArray districts = seed.getAsJsonArray("Districts");
			JsonObject street = byId(districts, p.get("DistrictID"));
			if (street == null || street.get("Level").getAsInt() != 5) {
				return "请选择街道";
			}
			if (!isPhone(p.get("Phone"))) {
				return "手机号码格式不正确";
			}
			if (isEmpty(p.get("Receiver")) || isEmpty(p.get("AddressDetail"))) {
				return "请填写收货人和详细地址";
			}
			JsonObject a = path.equals("Addr/Add") ? new JsonObject() : byId(u.addrs, p.get("ID"));
			if (a == null) {
				return "地址不存在";
			}
			if (path.equals("Addr/Add")) {
				a.addProperty("ID", ++seq);
				u.addrs.add(a);
			}
			JsonArray info = new JsonArray();
			for (JsonObject d = street; d != null; d = byId(districts, str(d, "Up"))) {
				JsonArray chain = new JsonArray();
				JsonObject item = new JsonObject();
				for (String key : new String[] { "ID", "Level", "Name" }) {
					item.add(key, d.get(key));
				}
				chain.add(item);
				chain.addAll(info);
				info = chain;
			}
			for (String key : new String[] { "DistrictID", "AddressDetail", "Receiver", "Phone" }) {
				a.addProperty(key, p.get(key));
			}
			a.add("DistrictInfo", info);
			boolean isDefault = "true".equals(p.get("IsDefault")) || u.addrs.size() == 1;
			if (isDefault) {
				for (JsonElement other : u.addrs) {
					other.getAsJsonObject().addProperty("IsDefault", false);
				}
			}
			a.addProperty("IsDefault", isDefault);
			r.add("Address", a);
			r.add("ID", a.get("ID"));
			r.addProperty("UserId", u.name);
			return null;
		}
		case "Addr/Del": {
			JsonObject a = byId(u.addrs, p.get("ID"));
			if (a == null) {
				return "地址不存在";
			}
			u.addrs.remove(a);
			if (a.get("IsDefault").getAsBoolean() && u.addrs.size() > 0) {
				u.addrs.get(0).getAsJsonObject().addProperty("IsDefault", true);
			}
			return null;
		}
		case "Aorder/Add": {
			JsonObject address = byId(u.addrs, p.get("AddressId"));
			if (address == null) {
				return "请选择收货地址";
			}
			JsonArray dates = sendDates();
			int k = dates.size() - 1;
			while (k >= 0 && !str(dates.get(k), "StartDate").equals(p.get("SendDate"))) {
				k--;
			}
			if (k < 0) {
				return "送达日期已过期，请重新选择";
			}
			int payMethod = Integer.parseInt(p.get("PayMethod"));
			int count = Integer.parseInt(p.get("ItemCount"));
			if (payMethod < 1 || payMethod > 3) {
				return "不支持的支付方式";
			}
			if (count < 1 || p.containsKey("CommodityID_" + (count + 1))) {
				return "商品数量不正确";
			}
			JsonArray items = new JsonArray();
			int total = 0;
			int real = 0;
			for (int i = 1; i <= count; i++) {
				JsonObject g = byId(seed.getAsJsonArray("Goods"), p.get("CommodityID_" + i));
				JsonObject item = new JsonObject();
				int n = Integer.parseInt(p.get("Count_" + i));
				if (g == null) {
					return "商品已下架";
				}
				if (n < 1) {
					return "商品数量不正确";
				}
				int unit = g.getAsJsonArray("PriceDiff").get(k).getAsInt();
				total += n * g.get("Price").getAsInt();
				real += n * unit;
				item.add("Commodity", g.deepCopy());
				item.addProperty("Count", n);
				item.addProperty("RealPrice", unit);
				items.add(item);
			}
			if (real < seed.getAsJsonObject("ServerConfig").get("PriceToSend").getAsInt()) {
				return "未达到起送金额";
			}
			JsonObject o = new JsonObject();
			o.addProperty("ID", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + (1000 + ++seq));
			o.addProperty("CreateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
			o.add("OrderItems", items);
			o.addProperty("PayMethod", payMethod);
			o.addProperty("TotalPrice", total);
			o.addProperty("RealPrice", real);
			o.add("SendDate", dates.get(k).getAsJsonObject().get("StartDate"));
			o.add("SendDateDesc", dates.get(k).getAsJsonObject().get("SendDateDesc"));
			o.addProperty("Status", 0);
			o.add("AddressId", address.get("ID"));
			u.orders.add(o);
			r.add("Order", o);
			r.addProperty("RealPrice", real);
			payment(r, o);
			return null;
		}
		case "Aorder/List": {
			expire(u);
			JsonArray all = new JsonArray();
			JsonArray page = new JsonArray();
			int discount = 0;
			int index = Math.max(1, Integer.parseInt(p.getOrDefault("PageIndex", "1")));
			for (int i = u.orders.size() - 1; i >= 0; i--) {
				JsonObject o = u.orders.get(i).getAsJsonObject();
				int status = o.get("Status").getAsInt();
				if (status != 1 && status != 5) {
					all.add(o);
					discount += o.get("TotalPrice").getAsInt() - o.get("RealPrice").getAsInt();
				}
			}
			for (int i = (index - 1) * PAGE_SIZE; i < Math.min(all.size(), index * PAGE_SIZE); i++) {
				page.add(all.get(i));
			}
			r.add("rOrderList", page);
			r.addProperty("rTotalDiscount", discount);
			paging(r, index, PAGE_SIZE, all.size());
			return null;
		}
		case "Aorder/Cancel": {
			expire(u);
			JsonObject o = byId(u.orders, p.get("id"));
			if (o == null) {
				return "订单不存在";
			}
			if (o.get("Status").getAsInt() != 0 && o.get("Status").getAsInt() != 6) {
				return "该订单不能取消";
			}
			o.addProperty("Status", 5);
			return null;
		}
		case "Aorder/HasNotice": {
			expire(u);
			boolean unpaid = false;
			for (JsonElement o : u.orders) {
				unpaid |= o.getAsJsonObject().get("Status").getAsInt() == 0;
			}
			r.addProperty("Success", unpaid);
			return null;
		}
		case "TP/WeixinPrePay":
		case "TP/GetAlipayOrderInfo": {
			expire(u);
			JsonObject o = byId(u.orders, p.get("orderid"));
			if (o == null) {
				return "订单不存在";
			}
			if (o.get("Status").getAsInt() != 0) {
				return "订单不是待支付状态";
			}
			if ((o.get("PayMethod").getAsInt() == 1) != path.equals("TP/GetAlipayOrderInfo")) {
				return "支付方式不符";
			}
			payment(r, o);
			return null;
		}
		case "Home/EULA":
			return null;
		default:
			r.addProperty("NotFound", true);
			return null;
		}
	}

	private void startSession(User n, Map<String, String> out) {
		String token = new BigInteger(128, random).toString(16);
		sessions.put(token, n);
		out.put("Set-Cookie", "SID=" + token);
	}

	/** The fields both payment providers' clients take, for order o. */
	private void payment(JsonObject r, JsonObject o) {
		JsonArray items = o.getAsJsonArray("OrderItems");
		String title = str(items.get(0).getAsJsonObject().get("Commodity"), "Name")
				+ (items.size() > 1 ? "等" + items.size() + "件商品" : "");
		String nonce = new BigInteger(64, random).toString(16);
		String time = String.valueOf(System.currentTimeMillis() / 1000);
		String sign = null;
		try {
			// The sign is a lowercase hex SHA-256 of the order id, real price, nonce, timestamp
			// and this instance's random secret, not a signature made with a merchant key in the
			// format WeChat Pay or Alipay expect, so their apps would not accept it.
			sign = new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(
					(str(o, "ID") + "&" + str(o, "RealPrice") + "&" + nonce + "&" + time + "&" + secret)
							.getBytes(StandardCharsets.UTF_8))).toString(16);
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		r.addProperty("OrderTitle", title);
		r.addProperty("subject", title);
		r.addProperty("it_b_pay", "30m");
		r.add("out_trade_no", o.get("ID"));
		r.add("total_fee", o.get("RealPrice"));
		r.addProperty("notify_url", "http://127.0.0.1:" + port() + "/TP/Notify");
		r.addProperty("sign", sign);
		r.addProperty("noncestr", nonce);
		r.addProperty("timestamp", time);
		// WeChat Pay issues prepay ids from its own order call; this one is cut from the sign
		// above, so the WeChat app cannot pay it.
		r.addProperty("PrePayId", "wx" + sign.substring(0, 24));
		r.add("WeixinPrePayId", r.get("PrePayId"));
	}

	/** The send-date options, rolling with today. */
	private JsonArray sendDates() {
		JsonArray dates = seed.getAsJsonArray("SendDates").deepCopy();
		for (JsonElement d : dates) {
			d.getAsJsonObject().addProperty("StartDate",
					LocalDate.now().plusDays(d.getAsJsonObject().get("Days").getAsInt()).toString());
		}
		return dates;
	}

	/** Unpaid orders whose send date has passed become expired (6). */
	private void expire(User u) {
		for (JsonElement o : u.orders) {
			if (o.getAsJsonObject().get("Status").getAsInt() == 0
					&& str(o, "SendDate").compareTo(LocalDate.now().toString()) < 0) {
				o.getAsJsonObject().addProperty("Status", 6);
			}
		}
	}

	private static void paging(JsonObject r, int index, int size, int count) {
		r.addProperty("PageIndex", index);
		r.addProperty("PageSize", size);
		r.addProperty("RecordCount", count);
		r.addProperty("TotalPages", size == 0 ? 0 : (count + size - 1) / size);
	}

	private static JsonObject byId(JsonArray list, String id) {
		for (JsonElement e : list) {
			if (str(e, "ID").equals(id)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static String str(JsonElement o, String key) {
		return o.getAsJsonObject().get(key).getAsString();
	}

	private static boolean isPhone(String phone) {
		return phone != null && phone.matches("1\\d{10}");
	}

	private static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}
}
