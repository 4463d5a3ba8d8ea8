/*
 * Opens ScanGoodsActivity with one order's item list when that bill row's item strip is clicked.
 * The list is put into the intent as a Serializable extra, so the cast needs the runtime list to
 * implement Serializable, or the click throws a ClassCastException.
 */
package com.talrenor.smartwife.business.bill.adapter;

import android.content.Intent;
import android.view.View;

import com.talrenor.smartwife.business.pay.activity.ScanGoodsActivity;
import com.talrenor.smartwife.commom.bean.CommOrderItem;

import java.io.Serializable;
import java.util.List;

class OrderItemsClickListener implements View.OnClickListener {

	final BillListAdapter adapter;
	private List<CommOrderItem> orderItems;

	public OrderItemsClickListener(BillListAdapter adapter,List orderItems) {
		this.adapter = adapter;
		this.orderItems = orderItems;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.getContext(), ScanGoodsActivity.class);
		intent.putExtra(ScanGoodsActivity.EXTRA_ORDER_ITEMS, (Serializable) orderItems);
		adapter.getContext().startActivity(intent);
	}
}
