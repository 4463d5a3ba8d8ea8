/*
 * Checks the pay screen opened from the shop screen's checkout button with six 菠菜 (¥36.00 full,
 * ¥30.60 at 3天后送达's 8.5折): its totals, slots, address rows and the Alipay and WeChat payments.
 * Payment screens start asynchronously, so their Intents are taken with awaitStarted and their
 * results are handed back with back or receiveResult. After a paid order the pay screen finishes,
 * the cart is emptied and the order list is started. One test raises the minimum order and blanks
 * a goods name in the shared server seed and restores both in finally.
 */
package com.talrenor.smartwife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.talrenor.smartwife.business.bill.activity.BillActivity;
import com.talrenor.smartwife.business.main.activity.MainActivity;
import com.talrenor.smartwife.framework.alipay.AccountChecker;
import com.talrenor.smartwife.framework.alipay.PayRequest;
import com.talrenor.smartwife.model.cart.CartHelper;
import com.talrenor.smartwife.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 7: checkout and payment, from the shop screen's checkout button. */
public class CheckoutTest extends PayFlowBase {

	@Test
	public void reviewOrder() {
		Activity pay = checkout(6);
		assertEquals(View.VISIBLE, pay.findViewById(R.id.pay_ll_no_address).getVisibility());
		// One thumbnail, since the cart holds one kind of goods.
		assertEquals(1, ((ViewGroup) pay.findViewById(R.id.pay_hlv_imgs)).getChildCount());
		assertTrue(screenText(pay).contains("¥36.00 | 优惠： | -¥5.40 | 优惠后： | ¥30.60 | 送达时间 | 3天后送达 | 8.5折 | 实付： | ¥30.60"));
		// Pay buttons stay disabled until an address exists.
		assertFalse(pay.findViewById(R.id.pay_btn_ali).isEnabled());
		pay.findViewById(R.id.pay_ll_no_address).performClick();
		addAddress(pay, nextStarted(), "张三", false);
		assertTrue(screenText(pay).contains("张三 | 13912345678 | 广州市天河区石牌街道1号"));
		assertTrue(pay.findViewById(R.id.pay_btn_ali).isEnabled() && pay.findViewById(R.id.pay_btn_wechat).isEnabled());
		// Taking one 菠菜 off on the shop screen updates the open pay screen: 5 × ¥5.10 = ¥25.50,
		// ¥4.50 under the ¥30.00 minimum.
		shop.findViewById(R.id.item_main_goods_minus).performClick();
		assertEquals("还差¥4.50起送，暂不能支付", ((Button) pay.findViewById(R.id.pay_hint_btn)).getText().toString());
		assertFalse(pay.findViewById(R.id.pay_btn_ali).isEnabled() || pay.findViewById(R.id.pay_btn_wechat).isEnabled());
	}

	@Test
	public void changeDeliverySlot() {
		Activity pay = checkout(6);
		pay.findViewById(R.id.pay_ll_send_time).performClick();
		settle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView slots = dialog.findViewById(R.id.comm_list);
		// Four slots, with the first checked and marked as recommended.
		assertEquals(4, slots.getChildCount());
		assertTrue(((CheckBox) slots.getChildAt(0).findViewById(R.id.item_pay_send_time_cb)).isChecked());
		assertEquals(View.VISIBLE, slots.getChildAt(0).findViewById(R.id.item_pay_send_time_recomm).getVisibility());
		// Picking 后天送达 closes the dialog and reprices at 9折: ¥36.00 − ¥3.60 = ¥32.40.
		clickRow(slots, 1);
		assertFalse(dialog.isShowing());
		assertTrue(screenText(pay).contains("¥36.00 | 优惠： | -¥3.60 | 优惠后： | ¥32.40 | 送达时间 | 后天送达 | 9折 | 实付： | ¥32.40"));
		// The shop screen takes the same slot.
		assertEquals("后天送达", ((Button) shop.findViewById(R.id.main_btn_choose_time)).getText().toString());
	}

	@Test
	public void seeCartGoods() {
		Activity pay = checkout(6);
		pay.findViewById(R.id.pay_hlv_imgs).performClick();
		assertEquals("商品清单 | 菠菜 | 500g | ¥5.10 | x6 | ", screenText(launch(nextStarted())));
	}

	@Test
	public void placeOrderAndPayWithAlipay() {
		Activity pay = checkout(6);
		pay.findViewById(R.id.pay_ll_no_address).performClick();
		addAddress(pay, nextStarted(), "张三", false);
		pay.findViewById(R.id.pay_btn_ali).performClick();
		// Backing out of the first payment screen must hide the loading cover again.
		shadowOf(pay).receiveResult(awaitStarted(), Activity.RESULT_CANCELED, null); // backed out
		assertEquals(View.GONE, pay.findViewById(R.id.base_layout_loading).getVisibility());
		PayTask.setPayAnswer(true);
		pay.findViewById(R.id.pay_btn_ali).performClick();
		Intent alipay = awaitStarted();
		PayRequest request = (PayRequest) alipay.getSerializableExtra("KEY_PAY_REQUEST");
		// The request names the goods and the amount to pay, ¥30.60.
		assertEquals("菠菜 30.60", request.getSubject() + " " + request.getTotalFee());
		Activity ali = launch(alipay);
		waitFor(ali::isFinishing);
		// The payment screen returns RESULT_IS_PAY true to the pay screen.
		assertTrue(shadowOf(ali).getResultIntent().getBooleanExtra("RESULT_IS_PAY", false));
		back(ali, alipay, pay);
		idleSecond();
		// A paid order finishes the pay screen and empties the cart, and the order list is
		// started.
		assertTrue(pay.isFinishing() && CartHelper.getInstance().isEmpty());
		// Shows the shop screen's other bottom bar.
		assertEquals(View.VISIBLE, shop.findViewById(R.id.main_ll_tail2).getVisibility());
		Activity bill = launch(nextStarted());
		settle();
		assertTrue(screenText(bill).contains("商品总价： | ¥36.00 | 实付： | ¥30.60 | 取消订单 | 去支付"));
	}

	@Test
	public void placeOrderAndPayWithWeChat() {
		Activity pay = checkout(6);
		pay.findViewById(R.id.pay_ll_no_address).performClick();
		addAddress(pay, nextStarted(), "张三", false);
		pay.findViewById(R.id.pay_btn_wechat).performClick();
		Intent wechat = awaitStarted();
		assertEquals(WXPayEntryActivity.class.getName(), wechat.getComponent().getClassName());
		Activity answer = launch(wechat);
		// The WeChat answer screen finishes as soon as it is launched.
		assertTrue(answer.isFinishing());
		back(answer, wechat, pay);
		// Pausing and resuming the pay screen must not start the order list a second time.
		new Instrumentation().callActivityOnPause(pay); // the screen goes off and on again
		new Instrumentation().callActivityOnResume(pay);
		idleSecond();
		assertTrue(pay.isFinishing() && CartHelper.getInstance().isEmpty());
		Intent bills = nextStarted();
		assertEquals(BillActivity.class.getName(), bills.getComponent().getClassName());
		// Only one order list was started.
		assertNull(nextStarted());
		Activity bill = launch(bills);
		settle();
		assertTrue(screenText(bill).contains("实付： | ¥30.60 | 取消订单 | 去支付"));
	}

	@Test
	public void alipayAccountCheckAnswersNo() {
		Activity shop = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		// One-element array so the callback can write the answer; null means no answer yet.
		Boolean[] exists = new Boolean[1];
		new AccountChecker(answer -> exists[0] = answer, shop).checkAccount();
		waitFor(() -> exists[0] != null);
		assertFalse(exists[0]);
	}

	@Test
	public void refusedOrIncompleteOrderShowsItsMessage() {
		Activity pay = checkout(6);
		pay.findViewById(R.id.pay_ll_no_address).performClick();
		addAddress(pay, nextStarted(), "张三", false);
		JsonObject config = server.seed.getAsJsonObject("ServerConfig");
		JsonObject spinach = server.seed.getAsJsonArray("Goods").get(0).getAsJsonObject();
		try {
			// Raising PriceToSend from its seeded 3000 to 5000 makes the server refuse the ¥30.60
			// order, and no payment screen starts.
			config.addProperty("PriceToSend", 5000);
			pay.findViewById(R.id.pay_btn_ali).performClick();
			waitFor(() -> "未达到起送金额".equals(ShadowToast.getTextOfLatestToast()));
			assertNull(nextStarted());
			config.addProperty("PriceToSend", 3000);
			// A goods without a name makes the order incomplete: the payment screen toasts and
			// returns no payment.
			spinach.addProperty("Name", "");
			pay.findViewById(R.id.pay_btn_ali).performClick();
			Activity ali = launch(awaitStarted());
			assertEquals("订单参数不全", ShadowToast.getTextOfLatestToast());
			// true is the default here, so the payment screen must set RESULT_IS_PAY to false
			// itself.
			assertFalse(shadowOf(ali).getResultIntent().getBooleanExtra("RESULT_IS_PAY", true));
		} finally {
			// The seed is shared with later tests, so both values are put back even when an assert
			// fails.
			config.addProperty("PriceToSend", 3000);
			spinach.addProperty("Name", "菠菜");
		}
	}
}
