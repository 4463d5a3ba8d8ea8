/*
 * Starts an account-existence check on a new thread and reports it to a PayCallback. The callback
 * and result handler are static, so each new checker replaces the callback that any pending check
 * will reach.
 */
package com.talrenor.smartwife.framework.alipay;

import android.app.Activity;
import android.os.Handler;

public class AccountChecker {
    static PayCallback callback;
    static Handler resultHandler = new AccountCheckHandler();
    Activity activity;

    public AccountChecker(PayCallback callback, Activity activity) {
        AccountChecker.callback = callback;
        this.activity = activity;
    }

    public void checkAccount() {
        Runnable checkRunnable = new AccountCheckRunnable(this);
        Thread checkThread = new Thread(checkRunnable);
        checkThread.start();
    }
}
