/*
 * Click handler that, on any click of its view, asks the given AddressActivity to open
 * EditAddrActivity.
 */
package com.talrenor.smartwife.business.pay.activity;

import android.view.View;

class AddressClickListener implements View.OnClickListener{
	final AddressActivity activity;

	AddressClickListener(AddressActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
			activity.openActivity(EditAddrActivity.class);
	}

}
