package com.talrenor.smartwife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talrenor.smartwife.commom.enums.LoginType;
import com.talrenor.smartwife.commom.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Issue 2: the Application the manifest names starts its parts, and logging runs through Logger. */
public class AppStartupTest extends ShopTestBase {

	/** The launcher, as the system finds it. */
	@Test
	public void applicationStartsItsParts() {
		launch(launcher());
		SmartWiftApp app = SmartWiftApp.getAppInstance();
		assertSame(RuntimeEnvironment.getApplication(), app);
		assertTrue(ImageLoader.getInstance().isInited());
		assertEquals("com.support.CrashHandler", Thread.getDefaultUncaughtExceptionHandler().getClass().getName());
		assertNotNull(app.getWxApi());
	}

	/** A stored login whose password can't be decrypted is logged as an error under the screen's name. */
	@Test
	public void errorsReachLogcatUnderTheCallersNameAndVerboseDoesNot() {
		PreferenceUtil.putUserPref("user_name", "13900000001");
		PreferenceUtil.putUserPref("password", "not-cipher-text");
		PreferenceUtil.putUserPref("unique", "short");
		PreferenceUtil.putUserPref("login_style", LoginType.SMS.getCode());
		ShadowLog.clear();
		launch(launcher());
		ShadowLog.LogItem logged = ShadowLog.getLogsForTag("MainActivity").get(0);
		assertEquals(Log.ERROR, logged.type);
		assertTrue(logged.msg, logged.msg.contains("InvalidKeyException"));
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			assertFalse(item.msg, item.msg.contains("13900000001"));
		}
	}
}
