/*
 * Calls the address editing activity's enableSave whenever a watched field's text changes; only
 * onTextChanged acts, and the before and after callbacks are empty.
 */
package com.talrenor.smartwife.business.pay.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Any change to an address field enables Save.
 */
class AddressTextWatcher implements TextWatcher {
	final EditAddrActivity activity;

	AddressTextWatcher(EditAddrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.enableSave();
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
