/*
 * Re-evaluates the change-password screen's confirm button on every text change in a watched field
 * by calling the activity's updateConfirmButton from onTextChanged; the before and after callbacks
 * do nothing.
 */
package com.talrenor.smartwife.business.user.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each change to a password field rechecks the confirm button.
 */
class ModifyPswTextWatcher implements TextWatcher {
    final ModifyPswActivity activity;

    ModifyPswTextWatcher(ModifyPswActivity activity) {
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
