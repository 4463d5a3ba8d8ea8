/*
 * On confirm, sends the cancel request for whichever order id the adapter last stored in
 * pendingOrderId.
 */
package com.talrenor.smartwife.business.bill.adapter;

import com.talrenor.smartwife.business.bill.dialog.OnConfirmListener;

class CancelOrderListener implements OnConfirmListener
{
	final BillListAdapter adapter;

	CancelOrderListener(BillListAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onConfirm() {
		adapter.requestCancelOrder(adapter.pendingOrderId);
	}
}
