package com.talrenor.smartwife.business.bill.adapter;

import android.view.View;

class PayDialogListener implements View.OnClickListener {
	final BillListAdapter adapter;
	private int position;
	private String orderId;

	public PayDialogListener(BillListAdapter adapter, int position,
			String orderId) {
		this.adapter = adapter;
		this.position = position;
		this.orderId = orderId;
	}

	@Override
	public void onClick(View view) {
		// Position and id are stored on the adapter because the dialog's confirm listener reads
		// them from there.
		adapter.payPosition = position;
		adapter.pendingOrderId = orderId;
		adapter.showCancelDialog();
	}
}
