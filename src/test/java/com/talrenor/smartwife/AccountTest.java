/*
 * Robolectric tests that drive the account screens end to end against the test shop server. Each
 * test logs in through the shop's bill icon with its own phone number, then moves between screens
 * by clicking and launching the next started intent. The checks cover the screen text, the button
 * states, the toast texts and the stored prefs. passwordWorks confirms each change on the server
 * by posting a login.
 */
package com.talrenor.smartwife;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.support.framework.crypto.CryptoHelper;
import com.support.res.IdResources;
import com.talrenor.smartwife.business.bill.activity.BillActivity;
import com.talrenor.smartwife.business.login.activity.LoginActivity;
import com.talrenor.smartwife.business.user.activity.ModifyPswActivity;
import com.talrenor.smartwife.business.user.activity.PwdActivity;
import com.talrenor.smartwife.business.user.activity.UserInfoActivity;
import com.talrenor.smartwife.commom.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import shopserver.ShopServer;

/** Issue 6: account details, customer service call, log out, password set and change. */
public class AccountTest extends ShopTestBase {

	@Test
	public void billTitleIconShowsAccountDetails() throws Exception {
		// The masked phone keeps the first three and last three digits: 13900000001 is shown as
		// 139*****001.
		UserInfoActivity info = userInfo(loginToBill("13900000001", "pw1"));
		assertTrue(screenText(info).contains("139*****001"));
		assertTrue(screenText(info).contains("4008001234"));
	}

	@Test
	public void callCustomerService() throws Exception {
		UserInfoActivity info = userInfo(loginToBill("13900000002", "pw2"));
		info.findViewById(R.id.userinfo_iv_phone).performClick();
		Intent call = nextStarted();
		// ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:4008001234", call.getDataString());
	}

	@Test
	public void logOut() throws Exception {
		BillActivity bill = loginToBill("13900000003", "pw3");
		UserInfoActivity info = userInfo(bill);
		info.findViewById(R.id.userinfo_btn_exit).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		// Logging out finishes both the user info screen and the bill screen under it, and removes
		// all three stored credential prefs.
		assertTrue(info.isFinishing() && bill.isFinishing());
		assertFalse(SmartWiftApp.getAppInstance().isLoggedIn());
		assertFalse(PreferenceUtil.containsUserPref("user_name") || PreferenceUtil.containsUserPref("password")
				|| PreferenceUtil.containsUserPref("unique"));
	}

	@Test
	public void changePassword() throws Exception {
		PwdActivity pwd = pwdScreen(userInfo(loginToBill("13900000004", "pw4")));
		assertTrue(pwd.findViewById(R.id.userinfo_et_old_psw).isShown());
		fill(pwd, R.id.userinfo_et_old_psw, "pw4");
		fill(pwd, R.id.userinfo_et_new_psw, "pw4");
		// The button stays disabled until all three fields, old, new and confirm, hold text.
		assertFalse(pwd.findViewById(R.id.userinfo_btn_confirm).isEnabled());
		fill(pwd, R.id.userinfo_et_confirm_psw, "pw4");
		assertTrue(pwd.findViewById(R.id.userinfo_btn_confirm).isEnabled());
		pwd.findViewById(R.id.userinfo_btn_confirm).performClick();
		// A new password equal to the old one is refused with a toast on click; the button itself
		// stays enabled.
		assertEquals("新密码和旧密码相同", ShadowToast.getTextOfLatestToast());
		fill(pwd, R.id.userinfo_et_new_psw, "new4");
		pwd.findViewById(R.id.userinfo_btn_confirm).performClick();
		// Only the new field changed, so confirm still holds pw4 and the mismatch toast appears.
		assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
		fill(pwd, R.id.userinfo_et_confirm_psw, "new4");
		pwd.findViewById(R.id.userinfo_btn_confirm).performClick();
		waitFor(pwd::isFinishing);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		// The stored password is read back by decryption, and login_style is expected to be 3
		// after the change.
		assertEquals("new4", storedPassword());
		assertEquals(3, PreferenceUtil.getUserPref("login_style", -1));
		assertTrue(passwordWorks("13900000004", "new4"));
	}

	@Test
	public void setFirstPasswordAndRefusedOldPassword() throws Exception {
		// A null password logs in by SMS, so the account starts without a password and the
		// old-password field is hidden.
		UserInfoActivity info = userInfo(loginToBill("13900000005", null));
		PwdActivity set = pwdScreen(info);
		assertFalse(set.findViewById(R.id.userinfo_et_old_psw).isShown());
		fill(set, R.id.userinfo_et_new_psw, "first5");
		assertFalse(set.findViewById(R.id.userinfo_btn_confirm).isEnabled());
		fill(set, R.id.userinfo_et_confirm_psw, "first5");
		assertTrue(set.findViewById(R.id.userinfo_btn_confirm).isEnabled());
		set.findViewById(R.id.userinfo_btn_confirm).performClick();
		waitFor(set::isFinishing);
		// has_pwd becomes true, so reopening the screen shows the old-password field.
		assertEquals(true, PreferenceUtil.getUserPref("has_pwd", false));
		assertTrue(passwordWorks("13900000005", "first5"));
		PwdActivity change = pwdScreen(info);
		assertTrue(change.findViewById(R.id.userinfo_et_old_psw).isShown());
		fill(change, R.id.userinfo_et_old_psw, "wrong5");
		fill(change, R.id.userinfo_et_new_psw, "next5");
		fill(change, R.id.userinfo_et_confirm_psw, "next5");
		change.findViewById(R.id.userinfo_btn_confirm).performClick();
		// The server checks the old password, so the test waits for the asynchronous refusal
		// toast; the screen stays open and the first password still works.
		waitFor(() -> "原密码不正确".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(change.isFinishing());
		assertTrue(passwordWorks("13900000005", "first5"));
	}

	@Test
	public void modifyPswScreenChangesThePassword() throws Exception {
		loginToBill("13900000006", "pw6");
		// ModifyPswActivity is built directly with Robolectric instead of being reached from user
		// info.
		ModifyPswActivity modify = track(Robolectric.buildActivity(ModifyPswActivity.class).setup()).get();
		assertTrue(screenText(modify).startsWith("修改密码"));
		assertTrue(modify.findViewById(R.id.userinfo_et_old_psw).isShown());
		fill(modify, R.id.userinfo_et_old_psw, "pw6");
		fill(modify, R.id.userinfo_et_new_psw, "new6");
		assertFalse(modify.findViewById(R.id.userinfo_btn_confirm).isEnabled());
		fill(modify, R.id.userinfo_et_confirm_psw, "new6");
		assertTrue(modify.findViewById(R.id.userinfo_btn_confirm).isEnabled());
		modify.findViewById(R.id.userinfo_btn_confirm).performClick();
		waitFor(modify::isFinishing);
		assertEquals("new6", storedPassword());
		assertTrue(passwordWorks("13900000006", "new6"));
	}

	/** Opens the shop, taps the bill icon and logs in (password tab, or SMS tab when pwd is null). */
	private static BillActivity loginToBill(String phone, String pwd) throws IOException {
		Activity shop = openShop();
		shop.findViewById(R.id.main_img_bill).performClick();
		// On the login screen, tab bar child 1 is chosen for SMS and child 2 for password.
		LoginActivity login = launch(nextStarted());
		((RadioGroup) login.findViewById(IdResources.base_layout_tab_drg)).getChildAt(pwd == null ? 1 : 2).performClick();
		View page = login.getCurrentFragment().getView();
		((EditText) page.findViewById(R.id.login_et_tel)).setText(phone);
		if (pwd == null) {
			page.findViewById(R.id.login_btn_send).performClick();
			// Waits until the server has issued a code for this phone, then types it in.
			waitFor(() -> ShopServer.lastSmsCode(phone) != null);
			((EditText) page.findViewById(R.id.login_et_sms)).setText(ShopServer.lastSmsCode(phone));
		} else {
			userWithPassword(phone, pwd);
			((EditText) page.findViewById(R.id.login_et_psw)).setText(pwd);
		}
		page.findViewById(R.id.login_btn_login).performClick();
		// A successful login finishes the login screen, and the next started intent is the bill
		// screen.
		waitFor(login::isFinishing);
		return launch(nextStarted());
	}

	private static UserInfoActivity userInfo(BillActivity bill) {
		bill.findViewById(IdResources.base_title_img_right).performClick();
		return launch(nextStarted());
	}

	private static PwdActivity pwdScreen(UserInfoActivity info) {
		info.findViewById(R.id.userinfo_btn_modifypsw).performClick();
		return launch(nextStarted());
	}

	private static void fill(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String storedPassword() throws Exception {
		// The password pref holds CryptoHelper ciphertext, and the unique pref supplies its key.
		return new CryptoHelper().decrypt((String) PreferenceUtil.getUserPref("password", ""),
				(String) PreferenceUtil.getUserPref("unique", ""));
	}

	/** Whether the server takes the password for the phone. */
	private static boolean passwordWorks(String phone, String pwd) throws IOException {
		// Posts the login form straight to the server; the result is true only when the reply text
		// contains "Success":true.
		return new String(serverPost("AU/Login", "UserName=" + phone + "&Password=" + pwd + "&LT=3", "").getInputStream()
				.readAllBytes(), StandardCharsets.UTF_8).contains("\"Success\":true");
	}
}
