/*
 * Watches one of the register screen's two inputs, chosen by inputId, and updates the host's
 * buttons on every change. The register button is enabled only while both the phone and code
 * fields are non-empty, checking the new text against the other field's current text; a phone edit
 * also re-checks the send-code button.
 */
package com.talrenor.smartwife.business.login.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.talrenor.smartwife.R;

class InputTextWatcher implements TextWatcher {

    final RegisterActivity host;

    public InputTextWatcher(RegisterActivity host, int inputId) {
        this.host = host;
        this.inputId = inputId;
    }

    /**
     * View id of the watched field; any other id makes the watcher do nothing.
     */
    private int inputId;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (inputId) {
            case R.id.login_et_tel:
                // The new phone text is checked together with the current code text, e.g. phone
                // "1" with an empty code field disables registering.
                if (!TextUtils.isEmpty(s)
                        && !TextUtils.isEmpty(host.smsEditText.getText().toString())) {
                    host.registerButton.setEnabled(true);
                } else {
                    host.registerButton.setEnabled(false);
                }
                // Only phone edits affect the send-code button, which needs 11 characters starting
                // with "1" unless a countdown is running.
                host.updateSendButton(s);
                break;
            case R.id.login_et_sms:
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(host.telEditText.getText().toString())) {
                    host.registerButton.setEnabled(true);
                } else {
                    host.registerButton.setEnabled(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
