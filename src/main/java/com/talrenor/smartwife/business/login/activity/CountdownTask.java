/*
 * Timer task that posts the remaining seconds to the host's handler and then decrements them, so a
 * start of 60 posts 60, 59 and so on down to 0, where CountdownHandler stops the timer.
 */
package com.talrenor.smartwife.business.login.activity;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    final RegisterActivity host;
    int remainingSeconds;

    CountdownTask(RegisterActivity host, int remainingSeconds) {
        super();
        this.host = host;
        this.remainingSeconds = remainingSeconds;
    }

    @Override
    public void run() {
        Message msg = Message.obtain();
        msg.what = remainingSeconds--;
        host.handler.sendMessage(msg);
    }
}
