/*
 * Hands the Boolean posted by AccountCheckRunnable to the callback last stored in AccountChecker.
 */
package com.talrenor.smartwife.framework.alipay;

import android.os.Handler;
import android.os.Message;

class AccountCheckHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        if (AccountChecker.callback != null) {
            AccountChecker.callback.onPayResult((Boolean) msg.obj);
        }
    }
}
