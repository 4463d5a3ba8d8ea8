package com.talrenor.smartwife.business.user.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * One watcher serves all password fields: each change rechecks the confirm button.
 */
class PwdTextWatcher implements TextWatcher {
	final PwdActivity activity;

	PwdTextWatcher(PwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.updateConfirmButton();
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
