/*
 * Callback that CancelBillDialog's yes button calls just before the dialog closes.
 */
package com.talrenor.smartwife.business.bill.dialog;

public interface OnConfirmListener {

    /**
     * 点击确定按钮回调
     */
    public void onConfirm();
}
