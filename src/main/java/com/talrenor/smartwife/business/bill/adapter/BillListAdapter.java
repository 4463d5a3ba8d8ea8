/*
 * Renders a list of orders as bill rows and drives the cancel and pay actions on them. bindView
 * fills each row's prices, date, hint and buttons from the order's status and pay method. It also
 * attaches the listener classes of this package, which write cancelPosition, pendingOrderId or
 * pendingOrder back into the adapter and then call the request methods here. Each request method
 * stores the tag returned by sendRequest. updateSuccess matches the incoming tag against those
 * stored tags to remove a cancelled row, launch WeChat pay or start the Alipay activity.
 * onPayResult hides the loading indicator and, on success, marks pendingOrder as paid.
 */
package com.talrenor.smartwife.business.bill.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.SmartWiftApp;
import com.talrenor.smartwife.business.bill.activity.BillActivity;
import com.talrenor.smartwife.business.bill.dialog.CancelBillDialog;
import com.talrenor.smartwife.commom.bean.CommOrder;
import com.talrenor.smartwife.commom.bean.RespTPGetAlipayOrderInfo;
import com.talrenor.smartwife.commom.bean.RespTPWeixinPrePay;
import com.talrenor.smartwife.commom.enums.OrderStatus;
import com.talrenor.smartwife.commom.enums.PayMethod;
import com.talrenor.smartwife.commom.urls.OrderUrls;
import com.talrenor.smartwife.commom.urls.PayUrls;
import com.talrenor.smartwife.commom.util.PriceUtil;
import com.talrenor.smartwife.framework.alipay.AliPayActivity;
import com.talrenor.smartwife.framework.alipay.PayRequest;
import com.simplelibs.horizontallistview.HorizontalListView;
import com.support.common.util.DateUtil;
import com.support.framework.base.ItemAdapter;
import com.support.framework.net.client.MapRequest;
import com.support.framework.net.core.NetResponse;
import com.support.framework.net.core.ResponseResult;

import java.util.HashMap;
import java.util.List;

public class BillListAdapter extends ItemAdapter<CommOrder> {

	/**
	 * These view fields are overwritten on every bindView, so they only refer to the row being
	 * bound and are not read outside bindView and its helpers.
	 */
	private TextView hintView;
	private TextView totalView;
	private TextView totalPriceView;
	private TextView realView;
	private TextView realPriceView;
	private TextView noDiscountView;
	private TextView createTimeView;
	private Button cancelButton;
	private Button payButton;
	/**
	 * Set by CancelDialogListener before the cancel dialog opens. updateSuccess removes this row
	 * when the cancel request succeeds.
	 */
	int cancelPosition;
	/**
	 * Written by CancelDialogListener and read by CancelOrderListener only when the user confirms,
	 * so it holds the order of the cancel button tapped last.
	 */
	String pendingOrderId;
	/**
	 * Set by PayButtonListener before a pay request; onPayResult marks it paid on success and then
	 * clears it.
	 */
	CommOrder pendingOrder;
	private HorizontalListView orderItemsView;
	private BillItemImageAdapter orderItemsAdapter;
	/**
	 * The tags are compared in updateSuccess to tell which request a response answers; a new
	 * request of the same kind overwrites its tag.
	 */
	private String cancelRequestTag;
	private String prePayRequestTag;
	private String alipayRequestTag;

	public BillListAdapter(Context context, List<CommOrder> itemList) {
		super(context, itemList);
	}

	@Override
	public int getItemLayout() {
		return R.layout.item_bill;
	}

	@Override
	public void bindView(View view, final CommOrder item, final int position) {
		hintView = (TextView) findView(view, R.id.bill_item_tv_hint);
		totalView = (TextView) findView(view, R.id.bill_item_tv_total);
		totalPriceView = (TextView) findView(view, R.id.bill_item_tv_total_price);
		realView = (TextView) findView(view, R.id.bill_item_tv_real);
		realPriceView = (TextView) findView(view, R.id.bill_item_tv_real_price);
		noDiscountView = (TextView) findView(view, R.id.bill_item_tv_no_discount);
		createTimeView = (TextView) findView(view, R.id.bill_item_tv_create_time);
		cancelButton = (Button) findView(view, R.id.bill_item_btn_cancel);
		payButton = (Button) findView(view, R.id.bill_item_btn_pay);
		orderItemsView = (HorizontalListView) findView(view, R.id.bill_item_hlv_orderitems);

		// Clicking the item strip opens the full item list of this row's order.
		orderItemsView.setOnClickListener(new OrderItemsClickListener(this , item.getOrderItems()));
		// 设置创建时间
		String createTime = item.getCreateTime();
		createTime = DateUtil.formatDate(createTime);
		createTimeView.setText(createTime);

		// With a discount, e.g. total 100 and real 80, the struck-through 100 and the real 80 are
		// both shown. If the two are equal, only the real price shows, labelled as the total, with
		// the no-discount note.
		if (item.getTotalPrice() > item.getRealPrice()) {
			totalView.setVisibility(View.VISIBLE);
			totalPriceView.setVisibility(View.VISIBLE);
			// 设置中划线
			totalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

			String totalPrice = getStringRes(R.string.money) + PriceUtil.formatPrice(item.getTotalPrice());
			totalPriceView.setText(totalPrice);

			realView.setText(R.string.bill_real);
			String realPrice = getStringRes(R.string.money) + PriceUtil.formatPrice(item.getRealPrice());
			realPriceView.setText(realPrice);
			noDiscountView.setVisibility(View.GONE);
		} else {
			totalView.setVisibility(View.GONE);
			totalPriceView.setVisibility(View.GONE);

			realView.setText(R.string.bill_total);
			String realPrice = getStringRes(R.string.money) + PriceUtil.formatPrice(item.getRealPrice());
			realPriceView.setText(realPrice);

			noDiscountView.setVisibility(View.VISIBLE);
		}

		final String orderId = item.getID();

		// Each handled status sets both buttons and the hint, because row views are reused between
		// orders.
		switch (OrderStatus.fromCode(item.getStatus())) {
		case CREATED:
			hintView.setCompoundDrawablesWithIntrinsicBounds(getDrawableRes(R.drawable.ic_bill_warm), null, null, null);
			// The message says the order expires in the given number of days, counted by DateUtil
			// from the send date, and asks the user to pay in time.
			String warmHint = "订单还有" + DateUtil.getDaysLeft(item.getSendDate()) + "天过期，请及时支付";
			hintView.setText(warmHint);
			setCancelButton(getStringRes(R.string.bill_cancel_bill), R.drawable.bill_btn_cancel, true,
					getColorValue(R.color.gray808080), orderId, position);
			// The pay button's background follows the pay method; WEIXIN and WEIXIN_WEB share the
			// WeChat artwork.
			switch (PayMethod.fromCode(item.getPayMethod())) {
			case ALIPAY:
				setPayButton(View.VISIBLE, R.drawable.bill_btn_pay_alipay, item);
				break;
			case WEIXIN:
			case WEIXIN_WEB:
				setPayButton(View.VISIBLE, R.drawable.bill_btn_pay_weixin, item);
				break;
			default:
				break;
			}
			break;

		// Paid and waiting-for-delivery orders turn the cancel button into a non-clickable label
		// in white text, hide the pay button and show the send date description without an icon.
		case WAIT_DELIVERY:
		case PAID:

			setCancelButton(getStringRes(R.string.bill_wait_rece), R.drawable.bill_btn_wait_rece, false,
					getColorValue(R.color.white), orderId, position);
			setPayButton(View.GONE, 0, item);
			hintView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

			hintView.setText(item.getSendDateDesc());
			break;

		case RECEIVED:
			setCancelButton(getStringRes(R.string.bill_received), R.drawable.bill_btn_cancel, false,
					getColorValue(R.color.gray808080), orderId, position);
			setPayButton(View.GONE, 0, item);
			hintView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

			hintView.setText(item.getSendDateDesc());
			break;

		// An expired order can still be cancelled but can no longer be paid.
		case EXPIRED:
			setCancelButton(getStringRes(R.string.bill_cancel_bill), R.drawable.bill_btn_cancel, true,
					getColorValue(R.color.gray808080), orderId, position);
			setPayButton(View.GONE, 0, item);
			hintView.setCompoundDrawablesWithIntrinsicBounds(getDrawableRes(R.drawable.ic_bill_warm), null, null, null);

			hintView.setText("未及时支付，订单失效");
			break;

		default:
			break;
		}
		// A new image adapter is built per bind, so the strip always shows the items of the order
		// in this row.
		orderItemsAdapter = new BillItemImageAdapter(getContext(), item.getOrderItems());
		orderItemsView.setAdapter(orderItemsAdapter);
	}

	/**
	 * Passing View.GONE with 0 hides the button, clears its background and drops its listener;
	 * only View.VISIBLE attaches a PayButtonListener.
	 */
	private void setPayButton(int visible, int bgResId, final CommOrder item) {
		payButton.setVisibility(visible);
		payButton.setBackgroundResource(bgResId);
		switch (visible) {
		case View.VISIBLE:
			payButton.setOnClickListener(new PayButtonListener(this , item));

			break;
		default:
			payButton.setOnClickListener(null);
			break;
		}
	}

	/**
	 * Copies the server-signed order info into a PayRequest, with the subject used for both body
	 * and subject. The context must be a BillActivity, because the result is routed through its
	 * startActivityForResult with payRequestCode.
	 */
	private void startAlipayPay(RespTPGetAlipayOrderInfo alipayOrderInfo) {
		PayRequest request = new PayRequest();
		request.setBody(alipayOrderInfo.getSubject());
		request.setItBPay(alipayOrderInfo.getIt_b_pay());
		request.setSubject(alipayOrderInfo.getSubject());
		request.setOutTradeNo(alipayOrderInfo.getOut_trade_no());
		request.setTotalFee(PriceUtil.formatPrice(alipayOrderInfo.getTotal_fee()));
		request.setNotifyUrl(alipayOrderInfo.getNotify_url());
		request.setSign(alipayOrderInfo.getSign());

		Intent intent = new Intent(getContext(), AliPayActivity.class);
		intent.putExtra(AliPayActivity.EXTRA_PAY_REQUEST, request);

		((BillActivity) getContext()).startActivityForResult(intent, BillActivity.payRequestCode);

		// The loading indicator stays up until onPayResult hides it.
		showLoading();
	}

	/**
	 * When clickable, the listener captures this row's position and order id; otherwise the
	 * listener is removed so the button acts as a status label.
	 */
	private void setCancelButton(CharSequence text, int bgId, boolean clickable, int txtColor, String id,
			int position) {
		cancelButton.setText(text);
		cancelButton.setBackgroundResource(bgId);
		cancelButton.setClickable(clickable);
		if (clickable)
		{
			cancelButton.setOnClickListener(new CancelDialogListener(this, position, id));
		}
		else {
			cancelButton.setOnClickListener(null);
		}
		cancelButton.setTextColor(txtColor);
	}

	/**
	 * Posts the order id as "orderid" and expects a RespTPWeixinPrePay; the saved tag lets
	 * updateSuccess recognise the reply.
	 */
	void requestWeixinPrePay(String orderId)
	{
		MapRequest request = new MapRequest();
		request.setUrl(PayUrls.weixinPrePay);
		request.setResponseClass(RespTPWeixinPrePay.class);

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("orderid", orderId);
		request.setParams(params);

		prePayRequestTag = sendRequest(request, BillListAdapter.this);
	}

	/**
	 * Same shape as the WeChat request but against the Alipay order-info URL, answered with
	 * RespTPGetAlipayOrderInfo.
	 */
	void requestAlipayOrderInfo(String orderId)
	{
		MapRequest request = new MapRequest();
		request.setUrl(PayUrls.alipayOrderInfo);
		request.setResponseClass(RespTPGetAlipayOrderInfo.class);

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("orderid", orderId);
		request.setParams(params);

		alipayRequestTag = sendRequest(request, BillListAdapter.this);
	}

	/**
	 * The cancel endpoint takes the order id under "id", not "orderid", and answers with a plain
	 * ResponseResult.
	 */
	void requestCancelOrder(String orderId)
	{
		MapRequest request = new MapRequest();
		request.setUrl(OrderUrls.cancel);
		request.setResponseClass(ResponseResult.class);

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", orderId);
		request.setParams(params);

		cancelRequestTag = sendRequest(request, BillListAdapter.this);
	}

	/**
	 * The confirm listener reads pendingOrderId only when confirm is pressed, so it cancels
	 * whichever order CancelDialogListener stored last.
	 */
	final void showCancelDialog() {
		CancelBillDialog dialog = new CancelBillDialog(getContext());
		dialog.show();
		dialog.setConfirmListener(new CancelOrderListener(this));
	}

	public void onPayResult(boolean success)
	{
		hideLoading();
		if (success && pendingOrder != null)
		{
			pendingOrder.setStatus(OrderStatus.PAID.getCode());
			notifyDataSetChanged();
		}
		// Cleared whatever the outcome, so a later result cannot mark this order again.
		pendingOrder = null;
	}

	@Override
	public void updateSuccess(String tag, NetResponse response) {

		// The base class handles the response first; the branches below only act on the three
		// request kinds this adapter sent.
		super.updateSuccess(tag, response);

		if(tag.equals(cancelRequestTag))
		{
			ResponseResult result = (ResponseResult) response;
			if (result.isSuccess())
			{
				// cancelPosition is the row position captured when the dialog opened, so the row
				// removed is the one whose cancel button was tapped.
				removeItem(cancelPosition);
			}
		} else if (tag.equals(prePayRequestTag)) {
			RespTPWeixinPrePay result = (RespTPWeixinPrePay) response;
			// 调用微信支付
			SmartWiftApp.getAppInstance()
					.startWxPay(result.getPrePayId(), result.getTimestamp(), result.getNoncestr(), result.getSign());
		} else if (tag.equals(alipayRequestTag)) {
			RespTPGetAlipayOrderInfo result = (RespTPGetAlipayOrderInfo) response;
			// 调用支付宝支付
			startAlipayPay(result);
		}

	}

}
