/*
 * Shows a title-less, translucent yes/no dialog. The yes button calls the optional
 * OnConfirmListener set through setConfirmListener and then dismisses the dialog, the no button
 * only dismisses it, and clicks on any other view do nothing.
 */
package com.talrenor.smartwife.business.bill.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.support.common.dialog.BaseDialog;

public class CancelBillDialog extends BaseDialog implements View.OnClickListener {

    public CancelBillDialog(Context context) {
        super(context, R.style.CustomDialog_NoTitle_Translucent);
        setContentView(R.layout.dialog_cancle_bill);
        // Views are bound after setContentView, because findViewById needs the inflated layout.
        bindViews();
    }

    /**
     * 绑定button
     */
    private void bindViews() {
        TextView yesText = (TextView) findViewById(R.id.dialog_tv_yes);
        TextView noText = (TextView) findViewById(R.id.dialog_tv_no);
        yesText.setOnClickListener(this);
        noText.setOnClickListener(this);
    }


    /**
     * Optional; while it is null the yes button only dismisses.
     */
    private OnConfirmListener confirmListener;

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_yes:
                if (confirmListener != null) {
                    // The callback runs before dismiss, and the dialog closes whether or not a
                    // listener is set.
                    confirmListener.onConfirm();
                }
                this.dismiss();
                break;
            case R.id.dialog_tv_no:
                this.dismiss();
                break;
            default:
                break;
        }
    }
}
