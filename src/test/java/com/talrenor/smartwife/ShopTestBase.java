package com.talrenor.smartwife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.support.framework.db.manager.DatabaseManager;
import com.support.framework.db.manager.NetDataCache;
import com.support.framework.net.connection.HttpTask;
import com.talrenor.smartwife.model.address.AddressManager;
import com.talrenor.smartwife.model.cart.CartHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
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
		DatabaseManager.getInstance().closeDatabase();
		if (SmartWiftApp.init() != null) {
			SmartWiftApp.init().releaseDaoSession();
		}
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

	/** The next activity the app started, or null. */
	protected static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts the activity that an intent the app sent names, as the system would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T launch(Intent intent) {
		try {
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
			return controller.get();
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
