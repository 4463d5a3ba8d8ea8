/*
 * Robolectric tests of the launcher's shop screen: splash timing and the guide on first use, the
 * start-up chain, the update download, the network hint, the unpaid-order dot and back-key exit.
 * The start-up chain covers stored login, update check, server config and the district table.
 * Failures are caused by editing server.seed, the JSON the local server answers from, and undoing
 * each edit in a finally block. The static helpers start the app and wait for goods, restart it as
 * after a process end, find and tap views by their text, and make accounts and server calls over
 * plain HTTP with a session cookie kept in sid.
 */
package com.talrenor.smartwife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrenor.smartwife.business.main.activity.MainActivity;
import com.talrenor.smartwife.commom.db.District;
import com.talrenor.smartwife.commom.db.helper.DistrictDaoHelper;
import com.talrenor.smartwife.commom.enums.LoginType;
import com.talrenor.smartwife.commom.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The shop screen from the launcher: splash, start-up chain, update, network, order dot, exit. */
public class ShopScreenTest extends ShopTestBase {

	/**
	 * The splash must close between 3000 and 3999 ms on the looper clock and start nothing when
	 * not first use. With IS_FRIST_USE set it starts NavigationActivity instead.
	 */
	@Test
	public void splashClosesAfterThreeSecondsAndOpensGuideOnFirstUse() {
		startNoWait();
		Intent splash = nextStarted();
		assertEquals("com.talrenor.smartwife.business.start.activity.StartActivity", splash.getComponent().getClassName());
		long started = SystemClock.uptimeMillis();
		Activity shown = launch(splash);
		// Up to 50 steps of 100 ms, so the wait stops at 5 s even if the splash never closes.
		for (int i = 0; i < 50 && !shown.isFinishing(); i++) {
			idle(100);
		}
		long took = SystemClock.uptimeMillis() - started;
		// Time advances only through idle, so took is a multiple of 100 that counts how long the
		// splash stayed open.
		assertTrue("closed after " + took, took >= 3000 && took < 4000);
		assertNull(nextStarted());

		PreferenceUtil.putUserPref("IS_FRIST_USE", true);
		shown = launch(splash);
		idle(3000);
		assertTrue(shown.isFinishing());
		assertEquals("com.talrenor.smartwife.business.start.activity.NavigationActivity",
				nextStarted().getComponent().getClassName());
	}

	/**
	 * account leaves a valid stored login, so the start chain logs in and the bill icon goes
	 * straight to the bill screen, not to login.
	 */
	@Test
	public void storedLoginLogsInAtStartAndTheChainGoesOn() throws Exception {
		account("13700000001");
		MainActivity main = start().get();
		assertTrue(SmartWiftApp.getAppInstance().isLoggedIn());
		main.findViewById(R.id.main_img_bill).performClick();
		assertEquals("com.talrenor.smartwife.business.bill.activity.BillActivity", nextStarted().getComponent().getClassName());
	}

	/**
	 * A stored temporary password the server rejects gives an expiry toast. The goods still load,
	 * the app stays logged out, and the bill icon then opens login.
	 */
	@Test
	public void rejectedStoredLoginIsToldAndTheShopLoadsLoggedOut() throws Exception {
		account("13700000002");
		SmartWiftApp.getAppInstance().saveLoginInfo("13700000002", "000000x", false, LoginType.TEMPPSW);
		SmartWiftApp.getAppInstance().setLoggedIn(false);
		// startNoWait, because the toast must be caught while the chain is still running.
		MainActivity main = startNoWait().get();
		waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		waitFor(() -> screenText(main).contains("菠菜"));
		assertFalse(SmartWiftApp.getAppInstance().isLoggedIn());
		main.findViewById(R.id.main_img_bill).performClick();
		assertEquals("com.talrenor.smartwife.business.login.activity.LoginActivity", nextStarted().getComponent().getClassName());
	}

	/**
	 * The served file lives in a temporary folder that the server reads from the shopserver.files
	 * property, and Update Code 5 makes the start check offer an update. Confirming downloads the
	 * four bytes to external storage and starts an install intent for that file.
	 */
	@Test
	public void updateDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
		File served = Files.createTempDirectory("served").toFile();
		new File(served, "apk").mkdir();
		Files.write(new File(served, "apk/shop.apk").toPath(), new byte[] { 'P', 'K', 3, 4 });
		System.setProperty("shopserver.files", served.getPath());
		server.seed.getAsJsonObject("Update").addProperty("Code", 5);
		try {
			// Without mounted external storage the app refuses to download, as the next test
			// shows.
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			File apk = new File(Environment.getExternalStorageDirectory(), "shop.apk");
			PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
			PackageInfo archive = new PackageInfo();
			archive.packageName = RuntimeEnvironment.getApplication().getPackageName();
			archive.signatures = new Signature[] { new Signature("0102") };
			// The installed package and the archive at the download path are given the same
			// signature, so both report matching signatures.
			shadowOf(pm).getInternalMutablePackageInfo(archive.packageName).signatures = archive.signatures;
			shadowOf(pm).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
			start();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.update_tv_description)).getText().toString());
			dialog.findViewById(R.id.dialog_tv_yes).performClick();
			assertFalse(dialog.isShowing());
			// The install intent is started after a background download, so it is polled for.
			Intent install = waitForStarted();
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			assertEquals(apk.getAbsolutePath(), install.getData().getPath());
			assertEquals(4, apk.length());
		} finally {
			server.seed.getAsJsonObject("Update").addProperty("Code", 0);
			System.clearProperty("shopserver.files");
		}
	}

	/**
	 * Three failures in turn. With storage unmounted, a toast. With no file served, a toast with
	 * the 404. With a file that has no package info registered, a plain failure toast, no file
	 * left behind and no install intent.
	 */
	@Test
	public void updateDownloadFailuresAreToldAndNothingIsInstalled() throws Exception {
		File served = Files.createTempDirectory("served").toFile();
		System.setProperty("shopserver.files", served.getPath());
		server.seed.getAsJsonObject("Update").addProperty("Code", 5);
		try {
			ActivityController<MainActivity> main = start();
			ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_yes).performClick();
			assertEquals("sd卡被拨出，请装上sd卡再试", ShadowToast.getTextOfLatestToast());

			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			// restart runs the start chain again, which offers the update dialog anew.
			main = restart(this, main);
			ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_yes).performClick();
			waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("下载失败:"));
			assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));

			new File(served, "apk").mkdir();
			Files.write(new File(served, "apk/shop.apk").toPath(), new byte[] { 1, 2, 3 });
			restart(this, main);
			ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_yes).performClick();
			waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(new File(Environment.getExternalStorageDirectory(), "shop.apk").exists());
			assertNull(nextStarted());
		} finally {
			server.seed.getAsJsonObject("Update").addProperty("Code", 0);
			System.clearProperty("shopserver.files");
		}
	}

	/**
	 * The district table from the server is saved during start-up; the seed gives two entries that
	 * queryByName(5, ...) finds under the first district name.
	 */
	@Test
	public void districtTableIsStoredAtStart() {
		start();
		List<String> names = new ArrayList<String>();
		for (District d : DistrictDaoHelper.getInstance().query(4)) {
			names.add(d.getName());
		}
		assertEquals(List.of("天河区", "越秀区"), names);
		assertEquals(2, DistrictDaoHelper.getInstance().queryByName(5, "天河区").size());
	}

	/**
	 * Emptying the table and restarting does not refill it, because the served districts are
	 * unchanged. Adding a street to the seed does, and the second name then has its seeded entry
	 * plus the new one, 2 in all.
	 */
	@Test
	public void districtsAreFetchedAgainOnlyWhenTheVersionChanges() {
		ActivityController<MainActivity> main = start();
		DistrictDaoHelper.getInstance().deleteAll();
		main = restart(this, main);
		assertTrue(DistrictDaoHelper.getInstance().query(2).isEmpty());

		JsonObject street = new JsonObject();
		street.addProperty("ID", "440104002");
		street.addProperty("Level", 5);
		street.addProperty("Name", "光塔街道");
		street.addProperty("Up", "440104");
		server.seed.getAsJsonArray("Districts").add(street);
		try {
			restart(this, main);
			assertEquals(2, DistrictDaoHelper.getInstance().queryByName(5, "越秀区").size());
		} finally {
			server.seed.getAsJsonArray("Districts").remove(street);
		}
	}

	/**
	 * PriceToSend is in cents: 2000 shows as ¥20.00. Four taps on the first goods reach that
	 * minimum and enable checkout. The service phone is saved to preferences, and both values are
	 * put back to the seed's defaults in finally.
	 */
	@Test
	public void serverConfigSetsTheMinimumOrderAndServicePhone() {
		JsonObject config = server.seed.getAsJsonObject("ServerConfig");
		config.addProperty("PriceToSend", 2000);
		config.addProperty("KFPhone", "4001234567");
		try {
			MainActivity main = start().get();
			assertEquals("¥20.00起送", ((TextView) main.findViewById(R.id.main_tv_balance)).getText().toString());
			assertEquals("还差¥20.00起送", ((TextView) main.findViewById(R.id.main_btn_balance)).getText().toString());
			for (int i = 0; i < 4; i++) {
				plus(main, "菠菜");
			}
			assertTrue(main.findViewById(R.id.main_btn_balance).isEnabled());
			assertEquals("4001234567", PreferenceUtil.getUserPref("kf_phone", ""));
		} finally {
			config.addProperty("PriceToSend", 3000);
			config.addProperty("KFPhone", "4008001234");
		}
	}

	/**
	 * The failed update step shows the offline hint. The seed is already restored when
	 * startWithFailedStep returns, so the connectivity broadcast's reload succeeds, the hint hides
	 * and no retry view stays.
	 */
	@Test
	public void networkStateDrivesTheHintAndTheReturningNetworkLoadsTheShop() {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		MainActivity main = startWithFailedStep("Update");
		TextView hint = main.findViewById(R.id.main_hint_btn);
		assertEquals(View.VISIBLE, hint.getVisibility());
		assertEquals("网络不可用，请检查网络设置", hint.getText().toString());

		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		waitFor(() -> screenText(main).contains("菠菜"));
		assertEquals(View.GONE, hint.getVisibility());
		assertFalse(screenText(main).contains("加载失败"));
	}

	/**
	 * Once the seed is back, the retry view starts the chain again and the goods appear.
	 */
	@Test
	public void aFailedStartStepShowsTheRetryViewThatRestartsTheChain() {
		MainActivity main = startWithFailedStep("Update");
		assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
		assertFalse(screenText(main).contains("菠菜"));
		tap(main, "加载失败，点击重试");
		waitFor(() -> screenText(main).contains("菠菜"));
	}

	/**
	 * Passes if the retry view appears when the config reply is broken.
	 */
	@Test
	public void aFailedConfigStepShowsTheRetryViewToo() {
		startWithFailedStep("ServerConfig");
	}

	/**
	 * Each call blanks the entry again; the second start also shows the retry view, so a failed
	 * district download is not treated as done and is tried again.
	 */
	@Test
	public void aFailedDistrictDownloadIsTriedAgainAtTheNextStart() {
		startWithFailedStep("Districts");
		startWithFailedStep("Districts");
	}

	/**
	 * An unpaid order made through the server turns the bill dot on at the next resume, and
	 * cancelling it turns the dot off at the following resume.
	 */
	@Test
	public void billDotShowsUnpaidOrdersOnResume() throws Exception {
		account("13700000003");
		JsonObject address = post("Addr/Add", "DistrictID", "440106001", "Phone", "13700000003", "Receiver", "张三",
				"AddressDetail", "1号");
		// The first delivery date the server offers, used as the order's send date.
		String sendDate = post("Comm/GetSendDate").getAsJsonArray("data").get(0).getAsJsonObject().get("StartDate").getAsString();
		String order = post("Aorder/Add", "AddressId", address.get("ID").getAsString(), "SendDate", sendDate, "PayMethod", "1",
				"ItemCount", "1", "CommodityID_1", "2101", "Count_1", "3").getAsJsonObject("Order").get("ID").getAsString();
		ActivityController<MainActivity> main = start();
		View dot = main.get().findViewById(R.id.main_img_bill_point);
		// Right after start the dot is still invisible, so the check runs on resume, not on first
		// load.
		assertEquals(View.INVISIBLE, dot.getVisibility());
		main.pause().resume();
		waitFor(() -> dot.getVisibility() == View.VISIBLE);

		post("Aorder/Cancel", "id", order);
		main.pause().resume();
		waitFor(() -> dot.getVisibility() == View.INVISIBLE);
	}

	/**
	 * The time panel starts open. The first back press closes it with an animation and no toast,
	 * the second asks for a second press, and the third calls System.exit, which trapExit turns
	 * into ExitCalled.
	 */
	@Test
	public void backClosesAnOpenPanelThenTwoPressesExit() {
		MainActivity main = start().get();
		View timePanel = main.findViewById(R.id.main_time_layout);
		assertEquals(View.VISIBLE, timePanel.getVisibility());
		back(main);
		idle(500);
		assertEquals(View.GONE, timePanel.getVisibility());
		assertNull(ShadowToast.getTextOfLatestToast());

		back(main);
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		trapExit();
		try {
			back(main);
			fail("no exit");
		} catch (ExitCalled e) {
			assertTrue(main.isFinishing());
		} finally {
			System.setSecurityManager(null); // the test JVM must still exit at its end
		}
	}

	/**
	 * Sends only the key-down event, which is what these presses rely on.
	 */
	private static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	// --- helpers shared with CartTest ---

	/** Starts the launcher activity and waits until its first goods are shown. */
	static ActivityController<MainActivity> start() {
		// Waits for the first goods name, so callers get a shop that has finished its start chain.
		ActivityController<MainActivity> main = startNoWait();
		waitFor(() -> find(main.get().findViewById(R.id.main_fl_goods), "菠菜") != null);
		nextStarted(); // the splash, which the splash test follows
		// Lets 100 ms of queued main-looper work run after the goods appear.
		idle(100);
		return main;
	}

	/** The shop screen after a start whose step failed: its seed entry was blank, so the call or its answer broke. */
	private static MainActivity startWithFailedStep(String entry) {
		// The entry is blanked only for this start; the finally puts it back even when the wait
		// fails, so retries and later tests get real data.
		JsonElement kept = server.seed.get(entry);
		server.seed.addProperty(entry, "");
		try {
			MainActivity main = startNoWait().get();
			waitFor(() -> screenText(main).contains("加载失败，点击重试"));
			return main;
		} finally {
			server.seed.add(entry, kept);
		}
	}

	@SuppressWarnings("unchecked")
	static ActivityController<MainActivity> startNoWait() {
		Intent intent = launcher();
		try {
			// The launcher intent's class is loaded by name, so this starts whatever activity the
			// manifest marks as the launcher; a missing class fails the test.
			return track(Robolectric.buildActivity((Class<MainActivity>) Class.forName(intent.getComponent().getClassName()), intent).setup());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static void plus(Activity activity, String name) {
		// Taps the add button on the goods row showing that name.
		button(activity, name, R.id.item_main_goods_add).performClick();
	}

	static View button(Activity activity, String name, int id) {
		return button(activity.findViewById(R.id.main_fl_goods), name, id);
	}

	/** A view of the list row, under root, that shows the name. */
	static View button(View root, String name, int id) {
		// Climbs from the text to the row directly under the AdapterView and looks the id up
		// there; a name not shown makes find return null and this throws.
		View row = find(root, name);
		while (!(row.getParent() instanceof AdapterView)) {
			row = (View) row.getParent();
		}
		return row.findViewById(id);
	}

	/** Ends the app as a process end would (files kept) and starts it again from its launcher. */
	static ActivityController<MainActivity> restart(ShopTestBase test, ActivityController<MainActivity> main) {
		// The full teardown, then closing databases and resetting singletons, leaves only files
		// and preferences behind, as a killed process would. The logged-in flag is cleared so the
		// new start logs in again by itself.
		main.pause().stop().destroy();
		try {
			test.closeDatabases();
			test.resetSingletons();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		SmartWiftApp.getAppInstance().setLoggedIn(false);
		return start();
	}

	/** Runs the main looper for the given time of the device's clock (animations, delays). */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static Intent waitForStarted() {
		// A one-element array, because the lambda may only capture effectively final locals.
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = nextStarted()) != null);
		return started[0];
	}

	/** Taps the row or view that shows the text, as a finger would. */
	static void tap(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		assertNotNull("not shown: " + text + " in " + screenText(activity), view);
		// Climbs to the nearest ancestor with a click listener, stopping at a list row or at the
		// root.
		while (!view.hasOnClickListeners() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
			view = (View) view.getParent();
		}
		// A list row without its own listener is clicked through the list, with its position and
		// id, as a touch would.
		if (!view.hasOnClickListeners() && view.getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view.getParent();
			int position = list.getPositionForView(view);
			list.performItemClick(view, position, list.getItemIdAtPosition(position));
		} else {
			view.performClick();
		}
	}

	/** The shown view whose text is exactly text. */
	static View find(View view, String text) {
		// Depth first, exact text only. Invisible views and their whole subtrees are skipped, so
		// hidden texts are never matched.
		if (view.getVisibility() == View.VISIBLE && view instanceof TextView
				&& text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** A server account made the way registration makes one, stored for auto-login as the app stores it. */
	static void account(String phone) throws Exception {
		// Clearing sid starts a new server session for this account.
		sid = null;
		post("AS/Send", "phone", phone);
		String code = shopserver.ShopServer.lastSmsCode(phone);
		post("AU/Regist", "phone", phone, "Code", code);
		// The SMS code is stored as a temporary password. The logged-in flag is cleared so the
		// app's own start-up does the login.
		SmartWiftApp.getAppInstance().saveLoginInfo(phone, code, false, LoginType.TEMPPSW);
		SmartWiftApp.getAppInstance().setLoggedIn(false);
	}

	/**
	 * The whole last Set-Cookie header value, sent back as the Cookie header.
	 */
	private static String sid;

	/** A form POST to the server stand-in, in the session the last account started. */
	static JsonObject post(String path, String... form) throws Exception {
		// setDoOutput makes the request a POST.
		HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
		connection.setDoOutput(true);
		if (sid != null) {
			connection.setRequestProperty("Cookie", sid);
		}
		StringBuilder body = new StringBuilder();
		// Pairs are URL-encoded and each ends with '&'; an odd count throws at form[i + 1].
		for (int i = 0; i < form.length; i += 2) {
			body.append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8)).append('&');
		}
		connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
		// Reading the header sends the request; a reply without a cookie keeps the earlier
		// session.
		if (connection.getHeaderField("Set-Cookie") != null) {
			sid = connection.getHeaderField("Set-Cookie");
		}
		// The reply must be a JSON object, otherwise getAsJsonObject throws.
		return JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
	}
}
