/*
 * Handles the bill screen's title-bar button: it records a click event with the analytics SDK
 * under an event name from a string resource, then opens the user-info screen through the host
 * activity.
 */
package com.talrenor.smartwife.business.bill.activity;

import android.view.View;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.business.user.activity.UserInfoActivity;
import com.umeng.analytics.MobclickAgent;

class BillUserClickListener implements View.OnClickListener {

    final BillActivity host;

    BillUserClickListener(BillActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        /* 友盟 */
        MobclickAgent.onEvent(host, host.getString(R.string.event_click_bill_btn));
        host.openActivity(UserInfoActivity.class);
    }
}
