/*
 * Robolectric tests drive the login screen as the shop opens it, from the bill icon or the
 * checkout button, through password, SMS-code and WXEntryActivity login, registration, the
 * agreement page, the resend countdown and server refusals. Each test opens the shop with the
 * inherited openShop, picks a page with tab, types with fill and taps buttons. It then waits with
 * waitFor until the screen finishes and reads nextStarted for the screen that follows. Results are
 * checked in the app's logged-in flag and in user preferences, including the password that
 * storedPassword decrypts. SMS codes are read back from ShopServer.lastSmsCode after the send
 * button is tapped.
 */
package com.talrenor.smartwife;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.support.framework.crypto.CryptoHelper;
import com.support.res.IdResources;
import com.talrenor.smartwife.business.bill.activity.BillActivity;
import com.talrenor.smartwife.business.login.activity.DealActivity;
import com.talrenor.smartwife.business.login.activity.LoginActivity;
import com.talrenor.smartwife.business.login.activity.RegisterActivity;
import com.talrenor.smartwife.business.login.frag.LoginCommFrag;
import com.talrenor.smartwife.commom.util.PreferenceUtil;
import com.talrenor.smartwife.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import shopserver.ShopServer;

/** Issue 5: login (password, SMS code, WeChat), SMS code countdown, registration, agreement. */
public class LoginTest extends ShopTestBase {

	/**
	 * The bill icon passes BillActivity as the "login_to_where" extra, and after a successful
	 * login that is the screen started next. Its empty order list shows that it loaded as a
	 * logged-in page.
	 */
	@Test
	public void billIconOpensLoginAndLoginReturnsToBill() throws Exception {
		// The account must exist on the server with this password before the password page is
		// used.
		userWithPassword("13800000001", "secret1");
		// click only taps and returns the started intent, so the extras can be checked before the
		// login screen is built.
		Intent intent = click(openShop(), R.id.main_img_bill);
		assertEquals(BillActivity.class, intent.getExtras().getSerializable("login_to_where"));
		LoginActivity login = launch(intent);
		// screenText joins the shown texts with " | ", so this checks the title followed by the
		// three tab labels in order.
		assertTrue(screenText(login).startsWith("登录 | 微信登录 | 验证码登录 | 密码登录 | "));
		View comm = tab(login, 2);
		assertTrue(login.getCurrentFragment() instanceof LoginCommFrag);
		// The checked radio id equals the tab index, and setCurrentTab below relies on the same
		// match.
		assertEquals(2, ((RadioGroup) login.findViewById(IdResources.base_layout_tab_drg)).getCheckedRadioButtonId());
		login.setCurrentTab(1, false);
		assertEquals(1, ((RadioGroup) login.findViewById(IdResources.base_layout_tab_drg)).getCheckedRadioButtonId());
		View worm = login.findViewById(IdResources.base_layout_tab_view_worm);
		// With three tabs the indicator sits under the second one, so its left edge and width are
		// both a third of the screen; a 480-pixel screen gives left 160 and width 160.
		assertEquals(login.getResources().getDisplayMetrics().widthPixels / 3, worm.getLeft());
		assertEquals(worm.getLeft(), worm.getWidth());
		fill(comm, R.id.login_et_tel, "13800000001");
		fill(comm, R.id.login_et_psw, "secret1");
		comm.findViewById(R.id.login_btn_login).performClick();
		// Login answers from a background request, and the screen finishes only on success, so the
		// test polls instead of asserting at once.
		waitFor(login::isFinishing);
		BillActivity bill = launch(nextStarted());
		waitFor(() -> screenText(bill).contains("还没有订单"));
	}

	/**
	 * Opening login from the checkout button carries no target screen, so after login nothing new
	 * is started, unlike the bill-icon path.
	 */
	@Test
	public void passwordLogin() throws Exception {
		userWithPassword("13800000002", "secret2");
		LoginActivity login = launch(click(openShop(), R.id.main_btn_balance));
		View comm = tab(login, 2);
		// Ten digits, one short of a phone number: the button stays enabled and the check happens
		// only on tap, with a toast and no request.
		fill(comm, R.id.login_et_tel, "1380000000");
		fill(comm, R.id.login_et_psw, "secret2");
		assertTrue(comm.findViewById(R.id.login_btn_login).isEnabled());
		comm.findViewById(R.id.login_btn_login).performClick();
		assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
		fill(comm, R.id.login_et_tel, "13800000002");
		comm.findViewById(R.id.login_btn_login).performClick();
		waitFor(login::isFinishing);
		// login_style 3 marks a password login, and the password is kept encrypted in preferences
		// and must decrypt to the typed text.
		assertTrue(SmartWiftApp.getAppInstance().isLoggedIn());
		assertEquals("13800000002", PreferenceUtil.getUserPref("user_name", ""));
		assertEquals(3, PreferenceUtil.getUserPref("login_style", -1));
		assertEquals(true, PreferenceUtil.getUserPref("has_pwd", false));
		assertEquals("secret2", storedPassword());
		assertNull(nextStarted());
	}

	/**
	 * The resend countdown outlives the login screen: after that screen is destroyed, a new one
	 * shows the same phone, a count still running and a disabled button.
	 */
	@Test
	public void smsCodeCountdownIsKeptAcrossPause() {
		Activity shop = openShop();
		ActivityController<LoginActivity> first = start(click(shop, R.id.main_img_bill));
		View sms = tab(first.get(), 1);
		Button send = sms.findViewById(R.id.login_btn_send);
		fill(sms, R.id.login_et_tel, "1380000000");
		// The send button stays disabled until the phone field holds a full number.
		assertFalse(send.isEnabled());
		fill(sms, R.id.login_et_tel, "13800000003");
		assertTrue(send.isEnabled());
		send.performClick();
		waitFor(() -> send.getText().toString().endsWith("s重新发送"));
		String shown = send.getText().toString();
		// 60 or one or two ticks less, since the polling may let a second or two pass before the
		// text is read.
		assertTrue(shown, shown.matches("(60|59|58)s重新发送"));
		assertFalse(send.isEnabled());
		// Waiting for both the code and a changed label proves the count is ticking before the
		// screen is torn down.
		waitFor(() -> ShopServer.lastSmsCode("13800000003") != null && !shown.equals(send.getText().toString()));
		first.pause().stop().destroy();
		View again = tab(start(click(shop, R.id.main_img_bill)).get(), 1);
		Button resend = again.findViewById(R.id.login_btn_send);
		// [1-5]\d accepts 10 to 59, so the count went on rather than starting again at 60 or
		// ending.
		waitFor(() -> resend.getText().toString().matches("[1-5]\\ds重新发送"));
		assertEquals("13800000003", ((EditText) again.findViewById(R.id.login_et_tel)).getText().toString());
		assertFalse(resend.isEnabled());
	}

	/**
	 * The code the server issued is typed back, and it is also what gets stored as the password.
	 */
	@Test
	public void smsCodeLogin() {
		LoginActivity login = launch(click(openShop(), R.id.main_img_bill));
		View sms = tab(login, 1);
		fill(sms, R.id.login_et_tel, "13800000004");
		sms.findViewById(R.id.login_btn_send).performClick();
		waitFor(() -> ShopServer.lastSmsCode("13800000004") != null);
		fill(sms, R.id.login_et_sms, ShopServer.lastSmsCode("13800000004"));
		sms.findViewById(R.id.login_btn_login).performClick();
		waitFor(login::isFinishing);
		assertEquals(BillActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(SmartWiftApp.getAppInstance().isLoggedIn());
		assertEquals("13800000004", PreferenceUtil.getUserPref("user_name", ""));
		assertEquals(ShopServer.lastSmsCode("13800000004"), storedPassword());
	}

	/**
	 * The WXEntryActivity screen finishes at once when launched, and the login screen completes
	 * only after it comes back to the front. The user name then starts with "wx" and login_style
	 * is 4.
	 */
	@Test
	public void weChatLogin() {
		ActivityController<LoginActivity> login = start(click(openShop(), R.id.main_img_bill));
		tab(login.get(), 0).findViewById(R.id.login_iv).performClick();
		Intent wx = nextStarted();
		assertEquals(WXEntryActivity.class.getName(), wx.getComponent().getClassName());
		// The login screen is put in the background while the other screen runs, and it is
		// finished only after restart and resume.
		login.pause().stop();
		assertTrue(launch(wx).isFinishing());
		login.restart().resume();
		waitFor(() -> login.get().isFinishing());
		assertEquals(BillActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(SmartWiftApp.getAppInstance().isLoggedIn());
		assertTrue(((String) PreferenceUtil.getUserPref("user_name", "")).startsWith("wx"));
		assertEquals(4, PreferenceUtil.getUserPref("login_style", -1));
	}

	/**
	 * The hint link on the password page opens registration. A successful registration finishes
	 * both the registration and login screens, and it leaves has_pwd false because no password was
	 * set.
	 */
	@Test
	public void registerWithSmsCode() {
		LoginActivity login = launch(click(openShop(), R.id.main_img_bill));
		tab(login, 2).findViewById(R.id.login_tv_hint).performClick();
		RegisterActivity register = launch(nextStarted());
		// The registration fields are looked up from the window's root view, as they sit in the
		// activity layout and not in a tab page.
		fill(register.getWindow().getDecorView(), R.id.login_et_tel, "13800000005");
		Button send = register.findViewById(R.id.login_btn_send);
		send.performClick();
		waitFor(() -> ShopServer.lastSmsCode("13800000005") != null && send.getText().toString().matches("\\d+s重新发送"));
		fill(register.getWindow().getDecorView(), R.id.login_et_sms, ShopServer.lastSmsCode("13800000005"));
		register.findViewById(R.id.login_btn_register).performClick();
		waitFor(() -> register.isFinishing() && login.isFinishing());
		assertEquals(BillActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(SmartWiftApp.getAppInstance().isLoggedIn());
		assertEquals("13800000005", PreferenceUtil.getUserPref("user_name", ""));
		assertEquals(false, PreferenceUtil.getUserPref("has_pwd", true));
	}

	/**
	 * The agreement link on the SMS page opens a WebView screen whose URL points at the local
	 * server's /Home/EULA page. The same URL, fetched directly, returns the agreement text.
	 */
	@Test
	public void readAgreement() throws Exception {
		LoginActivity login = launch(click(openShop(), R.id.main_img_bill));
		View link = tab(login, 1).findViewById(R.id.login_tv_deal);
		assertTrue(link.isShown());
		link.performClick();
		DealActivity deal = launch(nextStarted());
		assertTrue(screenText(deal).startsWith("用户协议"));
		String url = shadowOf((WebView) deal.findViewById(R.id.deal_wv)).getLastLoadedUrl();
		// replace collapses a doubled slash before Home, so a base URL that ends in a slash still
		// compares equal.
		assertEquals("http://127.0.0.1:" + server.port() + "/Home/EULA", url.replace("//Home", "/Home"));
		HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
		assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("用户协议"));
	}

	/**
	 * The countdown is saved as the send time and phone in preferences. A time 61 s old is past
	 * the 60 s count, so it is shown as a fresh button and the time entry is removed. One 57 s old
	 * leaves 60 − 57 = 3 s, shown as 3, 2 or 1, and then the button reads resend and is enabled.
	 */
	@Test
	public void countdownEndsAndAnExpiredOneIsDropped() {
		Activity shop = openShop();
		PreferenceUtil.putUserPref("send_code_time", System.currentTimeMillis() - 61000);
		PreferenceUtil.putUserPref("send_code_tel", "13800000007");
		Button send = tab(launch(click(shop, R.id.main_img_bill)), 1).findViewById(R.id.login_btn_send);
		assertEquals("获取验证码", send.getText().toString());
		assertFalse(PreferenceUtil.containsUserPref("send_code_time"));
		PreferenceUtil.putUserPref("send_code_time", System.currentTimeMillis() - 57000);
		PreferenceUtil.putUserPref("send_code_tel", "13800000007");
		Button resend = tab(launch(click(shop, R.id.main_img_bill)), 1).findViewById(R.id.login_btn_send);
		waitFor(() -> resend.getText().toString().matches("[1-3]s重新发送"));
		assertFalse(resend.isEnabled());
		waitFor(() -> "重新发送".equals(resend.getText().toString()));
		assertTrue(resend.isEnabled());
	}

	/**
	 * A wrong code and a phone number already registered each give a toast. After settle, neither
	 * screen has finished and no one is logged in.
	 */
	@Test
	public void serverRefusalsAreShownAndTheScreenStays() throws Exception {
		userWithPassword("13800000008", "secret8");
		LoginActivity login = launch(click(openShop(), R.id.main_img_bill));
		View sms = tab(login, 1);
		fill(sms, R.id.login_et_tel, "13800000009");
		// The trailing letter keeps this from matching any issued code.
		fill(sms, R.id.login_et_sms, "000000x");
		sms.findViewById(R.id.login_btn_login).performClick();
		waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
		tab(login, 2).findViewById(R.id.login_tv_hint).performClick();
		RegisterActivity register = launch(nextStarted());
		fill(register.getWindow().getDecorView(), R.id.login_et_tel, "13800000008");
		fill(register.getWindow().getDecorView(), R.id.login_et_sms, ShopServer.lastSmsCode("13800000008"));
		register.findViewById(R.id.login_btn_register).performClick();
		waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
		// settle lets pending work run, so a late finish or login would still be caught by the
		// assertion below.
		settle();
		assertFalse(register.isFinishing() || login.isFinishing() || SmartWiftApp.getAppInstance().isLoggedIn());
	}

	/**
	 * Taps the view and returns the intent the activity started, or null when the tap started
	 * nothing.
	 */
	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return nextStarted();
	}

	/**
	 * Built through setup, so the activity is created, started and resumed. Returning the
	 * controller lets tests pause, stop and destroy it themselves.
	 */
	private static ActivityController<LoginActivity> start(Intent intent) {
		return track(Robolectric.buildActivity(LoginActivity.class, intent).setup());
	}

	/** Taps the login screen's tab and returns the view of the page it shows. */
	private static View tab(LoginActivity login, int index) {
		((RadioGroup) login.findViewById(IdResources.base_layout_tab_drg)).getChildAt(index).performClick();
		// The tab switch takes effect during the click, so the current fragment is already the
		// page just chosen.
		return login.getCurrentFragment().getView();
	}

	/**
	 * Setting the text runs the field's listeners, which is how the send button's enabled state
	 * follows the typed number.
	 */
	private static void fill(View parent, int id, String text) {
		((EditText) parent.findViewById(id)).setText(text);
	}

	/**
	 * Decrypts the "password" preference using the "unique" preference as key. Any failure becomes
	 * an AssertionError, so callers without a throws clause, such as smsCodeLogin, can use it.
	 */
	private static String storedPassword() {
		try {
			return new CryptoHelper().decrypt((String) PreferenceUtil.getUserPref("password", ""),
					(String) PreferenceUtil.getUserPref("unique", ""));
		} catch (Exception e) {
			// Wrapping keeps the cause in the failure report.
			throw new AssertionError(e);
		}
	}

	/** A user the server holds with a password, made through its own calls. */
}
