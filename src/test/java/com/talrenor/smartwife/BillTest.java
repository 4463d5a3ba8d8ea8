/*
 * Places orders through the checkout screen, opens the order list from the shop screen's bill icon
 * and checks paging, cancelling and paying from its rows. placeOrders fills the orders and rows
 * fields that pull, payRow and the asserts read, so each test calls it before they run. The order
 * list's adapter counts one row more than there are orders, hence the getCount() - 1 checks and
 * order rows taken from child 1.
 */
package com.talrenor.smartwife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.pulltorefresh.PullToRefreshListView;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 9: orders, from the shop screen's bill icon. A tall screen lays out a whole page of rows. */
@Config(qualifiers = "w360dp-h2000dp")
public class BillTest extends PayFlowBase {
	/**
	 * Text of one unpaid six-spinach order: ¥36.00 at 8.5折 gives ¥30.60 paid.
	 */
	private static final String UNPAID = "订单还有3天过期，请及时支付 | 商品总价： | ¥36.00 | 实付： | ¥30.60 | 取消订单 | 去支付";
	/**
	 * Set by placeOrders; pull drives it.
	 */
	private PullToRefreshListView orders;
	private ListView rows;

	@Test
	public void seeMyOrders() {
		// Reopens the shop screen so the bill icon is tapped while logged out and login comes
		// first.
		shop = openShop();
		shop.findViewById(R.id.main_img_bill).performClick();
		login(nextStarted());
		Activity empty = launch(nextStarted());
		waitFor(() -> screenText(empty).contains("还没有订单"));
		assertEquals("全部订单 | 还没有订单 | ", screenText(empty));
		// Eleven unpaid orders are one more than the first page holds, so the list loads in two
		// pages.
		Activity bill = placeOrders(11, 0);
		// The first page shows 10 orders.
		assertEquals(10, rows.getAdapter().getCount() - 1);
		// Each order saves ¥5.40 (¥36.00 − ¥30.60), and 11 orders save ¥59.40.
		assertTrue(screenText(bill).startsWith("全部订单 | 累计节省¥59.40 | "));
		assertTrue(screenText(bill).contains(UNPAID));
		// Pulling up loads the second page, which holds the eleventh order.
		pull(false);
		assertEquals(11, rows.getAdapter().getCount() - 1);
		// Another pull up finds no more orders, toasts and leaves the list as it was.
		pull(false);
		assertEquals("订单已加载完", ShadowToast.getTextOfLatestToast());
		assertEquals(11, rows.getAdapter().getCount() - 1);
		// Pulling down reloads from the first page, back to 10 orders.
		pull(true);
		assertEquals(10, rows.getAdapter().getCount() - 1);
		// Tapping an order's goods strip opens its goods list.
		rows.getChildAt(1).findViewById(R.id.bill_item_hlv_orderitems).performClick();
		assertEquals("商品清单 | 菠菜 | 500g | ¥5.10 | x6 | ", screenText(launch(nextStarted())));
	}

	@Test
	public void cancelOrder() {
		placeOrders(2, 0);
		// Tapping no in the confirm dialog closes it and keeps both orders.
		rows.getChildAt(1).findViewById(R.id.bill_item_btn_cancel).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.dialog_tv_no).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(2, rows.getAdapter().getCount() - 1);
		rows.getChildAt(1).findViewById(R.id.bill_item_btn_cancel).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_yes).performClick();
		// Confirming removes the order from the list once the server answers.
		waitFor(() -> rows.getAdapter().getCount() - 1 == 1);
		pull(true);
		// Reloading from the server still shows one order, so the cancel reached it.
		assertEquals(1, rows.getAdapter().getCount() - 1);
	}

	@Test
	public void payUnpaidOrders() {
		// One Alipay order and one WeChat order, rows 1 and 2.
		Activity bill = placeOrders(1, 1);
		// Both payment apps answer that the payment went through.
		WXAPIFactory.setPayAnswer(true);
		PayTask.setPayAnswer(true);
		payRow(bill, 1);
		payRow(bill, 2);
		for (int row = 1; row <= 2; row++) {
			// A paid order's left button turns to 待收货 and its pay button is hidden.
			assertEquals("待收货", ((Button) rows.getChildAt(row).findViewById(R.id.bill_item_btn_cancel)).getText().toString());
			assertEquals(View.GONE, rows.getChildAt(row).findViewById(R.id.bill_item_btn_pay).getVisibility());
		}
	}

	@Test
	public void unpaidAnswersLeaveOrdersToPay() {
		Activity bill = placeOrders(1, 1);
		// This test sets no pay answers; the asserts below expect both orders to stay unpaid.
		payRow(bill, 1);
		payRow(bill, 2);
		rows.getChildAt(2).findViewById(R.id.bill_item_btn_pay).performClick();
		// A third attempt backed out of the payment screen must also leave the order unpaid.
		shadowOf(bill).receiveResult(awaitStarted(), Activity.RESULT_CANCELED, null); // backed out
		for (int row = 1; row <= 2; row++) {
			assertEquals("取消订单", ((Button) rows.getChildAt(row).findViewById(R.id.bill_item_btn_cancel)).getText().toString());
			assertEquals(View.VISIBLE, rows.getChildAt(row).findViewById(R.id.bill_item_btn_pay).getVisibility());
		}
		// The loading cover is hidden again after the cancelled payment.
		assertEquals(View.GONE, bill.findViewById(R.id.base_layout_loading).getVisibility());
	}

	/** Places Alipay and WeChat orders on the checkout screen, leaving them unpaid, and opens the bill list. */
	private Activity placeOrders(int alipay, int wechat) {
		// checkout(6) gives an order of ¥30.60.
		Activity pay = checkout(6);
		pay.findViewById(R.id.pay_ll_no_address).performClick();
		// Pay buttons are disabled until an address exists.
		addAddress(pay, nextStarted(), "张三", false);
		for (int i = 0; i < alipay + wechat; i++) {
			pay.findViewById(i < alipay ? R.id.pay_btn_ali : R.id.pay_btn_wechat).performClick();
			// The payment screen each tap starts is taken but never launched, so the order is
			// placed but stays unpaid.
			awaitStarted();
		}
		shop.findViewById(R.id.main_img_bill).performClick();
		Activity bill = launch(nextStarted());
		orders = bill.findViewById(R.id.bill_pull_refresh_lv);
		rows = orders.getRefreshableView();
		// Waits for at least one order row besides the header.
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
		return bill;
	}

	/** Taps the row's pay button and answers as the payment app the app started. */
	private void payRow(Activity bill, int row) {
		rows.getChildAt(row).findViewById(R.id.bill_item_btn_pay).performClick();
		// Unlike the order list, the payment screen is started asynchronously, so awaitStarted
		// waits for it.
		Intent payScreen = awaitStarted();
		Activity payment = launch(payScreen);
		// The payment screen finishes after giving its answer.
		waitFor(payment::isFinishing);
		back(payment, payScreen, bill);
	}

	private void pull(boolean down) {
		// Both pull calls must report that a refresh started, or the test fails here.
		assertTrue(down ? orders.pullDownToRefresh() : orders.pullUpToRefresh());
		// Waits for the server answer; settle then lays out the new rows.
		waitFor(() -> !orders.isRefreshing());
		settle();
	}
}
