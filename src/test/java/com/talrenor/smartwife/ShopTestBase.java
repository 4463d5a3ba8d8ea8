package com.talrenor.smartwife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;
import com.support.framework.db.manager.DatabaseManager;
import com.support.framework.db.manager.NetDataCache;
import com.support.framework.net.connection.HttpTask;
import com.talrenor.smartwife.business.main.activity.MainActivity;
import com.talrenor.smartwife.model.address.AddressManager;
import com.talrenor.smartwife.model.cart.CartHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * Runs the app under Robolectric against the shop server stand-in, which starts once per JVM on
 * 127.0.0.1; the app's base URL setting points at it before any URL is built.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
	protected static final ShopServer server;

	static {
		try {
			server = ShopServer.start(0);
		} catch (java.io.IOException e) {
			throw new ExceptionInInitializerError(e);
		}
		System.setProperty("smartwife.base_url", "http://127.0.0.1:" + server.port());
	}

	/** The app keeps singletons in static fields; each test starts with none, as a new process would. */
	@Before
	public void resetSingletons() throws Exception {
		setStatic(CartHelper.class, "helper", null);
		setStatic(AddressManager.class, "instance", null);
		setStatic(NetDataCache.class, "instance", null);
		setStatic(HttpTask.class, "sessionCookie", "");
		// NineOldAndroids keeps running animations per thread and schedules no new frame while any
		// is listed; a test that ended mid-animation would leave them listed with no frame to come.
		for (String list : new String[] { "sAnimations", "sPendingAnimations", "sDelayedAnims" }) {
			Field field = ValueAnimator.class.getDeclaredField(list);
			field.setAccessible(true);
			((List<?>) ((ThreadLocal<?>) field.get(null)).get()).clear();
		}
	}

	private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
		Field field = cls.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** Turns System.exit into an ExitCalled exception for the rest of the JVM's tests. */
	@SuppressWarnings("removal")
	protected static void trapExit() {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new ExitCalled();
			}

			@Override
			public void checkPermission(java.security.Permission perm) {
			}
		});
	}

	/** What System.exit throws once trapExit has run. */
	public static class ExitCalled extends SecurityException {
	}

	@After
	@SuppressWarnings("removal")
	public void closeDatabases() {
		// A trap left in place would also stop the test JVM from exiting.
		System.setSecurityManager(null);
		for (int i = started.size() - 1; i >= 0; i--) {
			try {
				started.get(i).destroy();
			} catch (RuntimeException alreadyGone) {
				// destroyed by the test itself
			}
		}
		started.clear();
		DatabaseManager.getInstance().closeDatabase();
		if (SmartWiftApp.getAppInstance() != null) {
			SmartWiftApp.getAppInstance().releaseDaoSession();
		}
	}

	/** A form POST to the server stand-in in the session of the given cookie ("" for none). */
	protected static HttpURLConnection serverPost(String path, String form, String cookie) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Cookie", cookie);
		c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		return c;
	}

	/** A user registered with an SMS code who then set a password, through the server's own calls. */
	protected static void userWithPassword(String phone, String pwd) throws IOException {
		serverPost("AS/Send", "phone=" + phone, "").getResponseCode();
		String cookie = serverPost("AU/Regist", "phone=" + phone + "&Code=" + ShopServer.lastSmsCode(phone), "")
				.getHeaderField("Set-Cookie");
		serverPost("AU/EditPassword", "Pwd=" + pwd + "&PwdC=" + pwd, cookie).getResponseCode();
	}

	/** Runs the main looper, letting background requests finish, until the condition holds. */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lets pending background work and main-thread messages run for a moment. */
	protected static void settle() {
		long end = System.currentTimeMillis() + 300;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	/** Activities the test started; each is destroyed after the test, so no timer of its runs on. */
	private static final List<ActivityController<?>> started = new ArrayList<>();

	/** Keeps an activity the test started, to be destroyed after the test. */
	protected static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
		started.add(controller);
		return controller;
	}

	/** The intent that starts the app from its launcher. */
	protected static Intent launcher() {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
	}

	/** The shop screen from the app's launcher, with its goods loaded. */
	protected static MainActivity openShop() {
		MainActivity shop = launch(launcher());
		nextStarted(); // the splash
		waitFor(() -> shop.findViewById(R.id.item_main_goods_add) != null);
		return shop;
	}

	/** The next activity the app started, or null. */
	protected static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts the activity that an intent the app sent names, as the system would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T launch(Intent intent) {
		try {
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return track(Robolectric.buildActivity(cls, intent).setup()).get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The texts of the shown views of an activity, in layout order. */
	protected static String screenText(Activity activity) {
		StringBuilder text = new StringBuilder();
		collect(activity.getWindow().getDecorView(), text);
		return text.toString();
	}

	private static void collect(View view, StringBuilder text) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			text.append(((TextView) view).getText()).append(" | ");
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), text);
			}
		}
	}
}
