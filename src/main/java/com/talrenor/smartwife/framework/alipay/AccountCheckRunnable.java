/*
 * Runs the blocking account-existence query on a worker thread. It then posts the boxed result
 * through AccountChecker's shared static handler, so the callback runs on that handler's thread
 * rather than here.
 */
package com.talrenor.smartwife.framework.alipay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AccountCheckRunnable implements Runnable {
    final AccountChecker checker;

    AccountCheckRunnable(AccountChecker checker) {
        this.checker = checker;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask payTask = new PayTask(checker.activity);
        // 调用查询接口，获取查询结果
        boolean isExist = payTask.checkAccountIfExist();

        Message msg = new Message();
        msg.obj = isExist;
        AccountChecker.resultHandler.sendMessage(msg);
    }
}
