/*
 * Runs on the thread that created it and turns each tick from CountdownTask into a button update.
 * A positive value shows the seconds left on the send button; at zero or below it stops the timer,
 * restores the resend label, clears sending and re-checks the phone number to decide whether the
 * button may be enabled.
 */
package com.talrenor.smartwife.business.login.activity;

import android.os.Handler;
import android.os.Message;

import com.talrenor.smartwife.R;

class CountdownHandler extends Handler {

    final RegisterActivity host;

    CountdownHandler(RegisterActivity host) {
        super();
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what <= 0) {// 时间小于等于0
            host.stopCountdown();
            host.sendCodeButton.setText(R.string.login_resend);
            host.sending = false;
            host.updateSendButton(host.telEditText.getText().toString());
        } else {
            host.sendCodeButton.setText(msg.what + "s重新发送");
        }
    }
}
