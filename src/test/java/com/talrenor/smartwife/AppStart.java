package com.talrenor.smartwife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;

import java.time.Duration;

/**
 * The program's start here (README): the app from its launcher under Robolectric, against the shop
 * server stand-in, printing what each screen it passes shows. Not a test: run it by name.
 */
public class AppStart extends ShopTestBase {

	@Test
	public void run() {
		System.out.println("shop server: http://127.0.0.1:" + server.port());
		Activity shop = launch(launcher());
		Intent next;
		while ((next = nextStarted()) != null) {
			Activity shown = launch(next);
			show(shown);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			System.out.println(shown.getClass().getSimpleName() + (shown.isFinishing() ? " closed" : " open"));
		}
		settle();
		settle();
		show(shop);
	}

	private static void show(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName() + ": " + screenText(activity));
	}
}
