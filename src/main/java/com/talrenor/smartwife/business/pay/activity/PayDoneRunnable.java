/*
 * Post-payment step: opens the bill screen, finishes PayActivity, marks it paid, then empties the
 * shared cart.
 */
package com.talrenor.smartwife.business.pay.activity;

import com.talrenor.smartwife.business.bill.activity.BillActivity;
import com.talrenor.smartwife.model.cart.CartHelper;

class PayDoneRunnable implements Runnable {
	final PayActivity activity;
	
	PayDoneRunnable(PayActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.openActivity(BillActivity.class);
		activity.finish();
		// Set before clear(), so a cart refresh reaching PayActivity skips redrawing.
		activity.paid = true;
		CartHelper.getInstance().clear();
	}
	
}
