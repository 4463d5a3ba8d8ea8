package com.talrenor.smartwife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocationClient;
import com.pulltorefresh.PullToRefreshListView;
import com.talrenor.smartwife.business.bill.activity.BillActivity;
import com.talrenor.smartwife.business.main.activity.MainActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;

import java.time.Duration;
import java.util.Random;

import shopserver.ShopServer;

/** The way to checkout the checkout, address and bill tests share: shop, SMS login, cart, address. */
abstract class PayFlowBase extends ShopTestBase {
	private static Intent started;
	protected MainActivity shop;

	@Before
	public void noPaymentState() {
		BillActivity.orderAdapter = null;
	}

	@After
	public void resetStandIns() {
		PayTask.setPayAnswer(false);
		WXAPIFactory.setPayAnswer(false);
		AMapLocationClient.setPlace(null, null, null);
	}

	/** Logs a new user in by SMS on the login screen the app started. */
	protected static void login(Intent loginScreen) {
		Activity login = launch(loginScreen);
		View sms = login.findViewById(R.id.login_et_sms);
		while (sms.findViewById(R.id.login_btn_login) == null)
			sms = (View) sms.getParent();
		String phone = "139" + (10000000 + new Random().nextInt(90000000));
		((EditText) sms.findViewById(R.id.login_et_tel)).setText(phone);
		sms.findViewById(R.id.login_btn_send).performClick();
		waitFor(() -> ShopServer.lastSmsCode(phone) != null);
		((EditText) sms.findViewById(R.id.login_et_sms)).setText(ShopServer.lastSmsCode(phone));
		sms.findViewById(R.id.login_btn_login).performClick();
		waitFor(login::isFinishing);
	}

	/** Adds the first goods count times and taps checkout, logging in first if needed. */
	protected Activity checkout(int count) {
		if (shop == null)
			shop = openShop();
		for (int i = 0; i < count; i++)
			shop.findViewById(R.id.item_main_goods_add).performClick();
		shop.findViewById(R.id.main_btn_balance).performClick();
		if (!SmartWiftApp.getAppInstance().isLoggedIn()) {
			login(nextStarted());
			shop.findViewById(R.id.main_btn_balance).performClick();
		}
		Activity pay = launch(nextStarted());
		settle();
		return pay;
	}

	/** Fills in and saves the address form the app opened, located in Tianhe, first street; returns the form. */
	protected static Activity addAddress(Activity parent, Intent formScreen, String receiver, boolean makeDefault) {
		AMapLocationClient.setPlace("广东省", "广州市", "天河区");
		Activity form = launch(formScreen);
		settle();
		form.findViewById(R.id.edit_addr_rl_street).performClick();
		Intent streetScreen = nextStarted();
		Activity street = launch(streetScreen);
		clickRow(((PullToRefreshListView) street.findViewById(R.id.street_pull_refresh_lv)).getRefreshableView(), 1);
		back(street, streetScreen, form);
		((EditText) form.findViewById(R.id.edit_addr_et_info)).setText("1号");
		((EditText) form.findViewById(R.id.edit_addr_et_receiver)).setText(receiver);
		((EditText) form.findViewById(R.id.edit_addr_et_phone)).setText("13912345678");
		if (makeDefault)
			form.findViewById(R.id.edit_addr_layout_is_default).performClick();
		form.findViewById(R.id.edit_addr_btn_save).performClick();
		waitFor(form::isFinishing);
		back(form, formScreen, parent);
		return form;
	}

	/** The next screen the app starts, once background work has started it. */
	protected static Intent awaitStarted() {
		waitFor(() -> (started = nextStarted()) != null);
		return started;
	}

	/** Returns from a finished screen: its result, if any, to the parent, then the parent's onResume. */
	protected static void back(Activity child, Intent childScreen, Activity parent) {
		if (shadowOf(child).getResultIntent() != null)
			shadowOf(parent).receiveResult(childScreen, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		new Instrumentation().callActivityOnResume(parent);
		settle();
	}

	protected static void clickRow(ListView list, int position) {
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
	}

	/** Lets a second of the app's own delays and animations pass. */
	protected static void idleSecond() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
