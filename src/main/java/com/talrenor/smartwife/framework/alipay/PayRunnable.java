/*
 * Runs the blocking SDK pay call on a worker thread and posts the raw result string to the
 * launcher's PayHandler. That handler was built on the activity's main thread, so parsing and the
 * callback happen there.
 */
package com.talrenor.smartwife.framework.alipay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {
    final AliPayLauncher launcher;
    private final String orderInfo;

    PayRunnable(AliPayLauncher launcher, String orderInfo) {
        this.launcher = launcher;
        this.orderInfo=orderInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(launcher.activity);
        // 调用支付接口，获取支付结果
        String payResult = alipay.pay(orderInfo);

        Message msg = new Message();
        msg.obj = payResult;
        launcher.handler.sendMessage(msg);
    }
}
