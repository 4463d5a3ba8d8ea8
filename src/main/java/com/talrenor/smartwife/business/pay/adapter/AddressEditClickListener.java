/*
 * Click handler for an address row's edit icon. It starts EditAddrActivity from the adapter's
 * context, passing the row position as the EXTRA_ADDR_INDEX extra.
 */
package com.talrenor.smartwife.business.pay.adapter;

import android.content.Intent;
import android.view.View;

import com.talrenor.smartwife.business.pay.activity.EditAddrActivity;

class AddressEditClickListener implements View.OnClickListener {
	final AddressAdapter adapter;
	private int index;

	public AddressEditClickListener(AddressAdapter adapter, int index) {
		this.adapter = adapter;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(adapter.getContext(), EditAddrActivity.class);
		intent.putExtra(EditAddrActivity.EXTRA_ADDR_INDEX, index);
		
		adapter.getContext().startActivity(intent);
	}
}
