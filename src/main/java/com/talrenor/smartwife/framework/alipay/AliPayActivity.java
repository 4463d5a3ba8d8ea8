/*
 * Reads a PayRequest from its intent, starts the payment, and finishes with a boolean result
 * extra. The outcome reaches onPayResult through the PayHandler created here, so the answer is
 * delivered on the main thread.
 */
package com.talrenor.smartwife.framework.alipay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.support.common.util.MessageUtils;

/**
 * 此Activity 用以调用阿里支付宝
 */
public class AliPayActivity extends Activity implements PayCallback {
    /**
     * Intent key under which the caller passes a PayRequest.
     */
    public static final String EXTRA_PAY_REQUEST = "KEY_PAY_REQUEST";
    /**
     * Result key holding true only when the payment reported success.
     */
    public static final String EXTRA_RESULT_IS_PAY = "RESULT_IS_PAY";

    private void finishWithResult(boolean paySuccess) {
        Intent result = new Intent();
        result.putExtra(EXTRA_RESULT_IS_PAY, paySuccess);
        // The result code is RESULT_OK even when payment fails; callers must read
        // EXTRA_RESULT_IS_PAY.
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onPayResult(boolean paySuccess) {
        finishWithResult(paySuccess);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen starts no second payment; the first one's answer still finishes it,
        // through the activity token both instances share.
        if (savedInstanceState != null) {
            return;
        }
        PayRequest request = (PayRequest) getIntent().getSerializableExtra(EXTRA_PAY_REQUEST);
        boolean isPayParamValid= new AliPayLauncher(this, new PayHandler(this)).pay(request);
        // With incomplete parameters no payment thread was started, so the screen reports false at
        // once.
        if(!isPayParamValid){
            MessageUtils.showMessage(this,"订单参数不全");
            finishWithResult(isPayParamValid);
        }
    }
}
