/*
 * Receives a single payment outcome as a boolean.
 */
package com.talrenor.smartwife.framework.alipay;

public interface PayCallback {
    void onPayResult(boolean paySuccess);
}
