/*
 * Remembers one row's position and order id, and on click copies them into the adapter before
 * opening the cancel dialog, so the later confirm and response act on that row.
 */
package com.talrenor.smartwife.business.bill.adapter;

import android.view.View;

class CancelDialogListener implements View.OnClickListener {
	final BillListAdapter adapter;
	private int position;
	private String orderId;

	public CancelDialogListener(BillListAdapter adapter, int position,
			String orderId) {
		this.adapter = adapter;
		this.position = position;
		this.orderId = orderId;
	}

	@Override
	public void onClick(View view) {
		adapter.cancelPosition = position;
		adapter.pendingOrderId = orderId;
		adapter.showCancelDialog();
	}
}
