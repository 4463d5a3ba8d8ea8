/*
 * Starts payment for one order: on click it stores the order as the adapter's pendingOrder, then
 * requests Alipay order info or a WeChat prepay depending on its pay method. Any other method
 * sends nothing but still sets pendingOrder.
 */
package com.talrenor.smartwife.business.bill.adapter;

import android.view.View;

import com.talrenor.smartwife.commom.bean.CommOrder;
import com.talrenor.smartwife.commom.enums.PayMethod;

class PayButtonListener implements View.OnClickListener
{
	final BillListAdapter adapter;
	private CommOrder order;

	public PayButtonListener(BillListAdapter adapter, CommOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		adapter.pendingOrder = order;
		switch (PayMethod.fromCode(order.getPayMethod())) {
		case ALIPAY:
			adapter.requestAlipayOrderInfo(order.getID());
			break;
		case WEIXIN:
		case WEIXIN_WEB:
			adapter.requestWeixinPrePay(order.getID());
			break;
		default:
			break;
		}
	}
}
