/*
 * Checks the crash path from the launcher screen onward: an exception is passed to the
 * process-wide default uncaught-exception handler on a worker thread. The handler is expected to
 * end in an exit, which the worker sees as ExitCalled. The test then waits for the expected toast
 * text and checks that the launcher activity is finishing. It also checks that a wake-up alarm is
 * scheduled whose saved intent names the launcher's class.
 */
package com.talrenor.smartwife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

/** Issue 2: an uncaught exception toasts, sets the restart through the launcher, and exits. */
public class CrashRecoveryTest extends ShopTestBase {

	@Test
	public void uncaughtExceptionToastsRestartsFromTheLauncherAndExits() throws Exception {
		Activity main = launch(launcher());
		// Set before the handler runs, since the worker below expects the exit to reach it as
		// ExitCalled.
		trapExit();
		AtomicBoolean exited = new AtomicBoolean();
		// What the JVM does when a thread dies of an exception: hand it to the default handler.
		Thread worker = new Thread(() -> {
			try {
				Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
						new IllegalStateException("boom"));
			} catch (ExitCalled e) {
				exited.set(true);
			}
		});
		worker.start();
		// join makes the worker's write to exited visible here and ensures the handler has
		// returned or thrown before any check.
		worker.join();
		assertTrue(exited.get());
		// Polled rather than read once, so a toast posted later to the main looper still counts.
		waitFor(() -> "出现异常,即将重启".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(main.isFinishing());
		AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm restart = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, restart.type);
		assertEquals(main.getClass().getName(), shadowOf(restart.operation).getSavedIntent().getComponent().getClassName());
	}
}
