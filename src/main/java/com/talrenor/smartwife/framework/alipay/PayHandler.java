/*
 * Parses the raw payment string posted in msg.obj into a PayResult and turns its status into a
 * boolean for the callback. Only status "9000" counts as success; "8000", any other code, or a
 * missing status gives false. Messages are dropped when no callback was given.
 */
package com.talrenor.smartwife.framework.alipay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

public class PayHandler extends Handler {
    private PayCallback callback;

    public PayHandler(PayCallback callback) {
        this.callback = callback;
    }

    private void handleResult(PayResult payResult) {
        String resultInfo = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultInfo, "9000")) {
            callback.onPayResult(true);
        } else {
            // 判断resultStatus 为非“9000”则代表可能支付失败
            if (TextUtils.equals(resultInfo, "8000")) {
            } else {
                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
            }
            callback.onPayResult(false);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (callback != null) {
            PayResult payResult = new PayResult((String) msg.obj);
            handleResult(payResult);
        }
    }
}
