/*
 * Shows the stored user name through StringUtil.maskPhone and the KF_PHONE number, both read from
 * user preferences with empty defaults. Taps on the screen open the password change, sign the user
 * out, or dial that number.
 */
package com.talrenor.smartwife.business.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.SmartWiftApp;
import com.talrenor.smartwife.business.login.activity.LoginActivity;
import com.talrenor.smartwife.commom.util.PreferenceUtil;
import com.talrenor.smartwife.commom.util.StringUtil;
import com.support.common.util.DeviceUtils;
import com.support.framework.base.TitleActivity;

public class UserInfoActivity extends TitleActivity implements View.OnClickListener {

    /**
     * Kept as a field because onClick dials whatever text it shows.
     */
    private TextView phoneView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        setTitleText(getString(R.string.userinfo));
        String phone = (String)PreferenceUtil.getUserPref(PreferenceUtil.USER_NAME, "");
        String kfPhone = (String)PreferenceUtil.getUserPref(PreferenceUtil.KF_PHONE, "");
        TextView phoneTV = (TextView)findViewById(R.id.userinfo_tv_username);
        phoneTV.setText(StringUtil.maskPhone(phone));
        Button modifyPswView = (Button)findViewById(R.id.userinfo_btn_modifypsw);
        modifyPswView.setOnClickListener(this);
        Button exitView = (Button)findViewById(R.id.userinfo_btn_exit);
        exitView.setOnClickListener(this);
        ImageView kfPhoneView = (ImageView)findViewById(R.id.userinfo_iv_phone);
        kfPhoneView.setOnClickListener(this);
        phoneView = (TextView)findViewById(R.id.userinfo_tv_phone);
        phoneView.setText(kfPhone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.userinfo_btn_modifypsw:
                // Password changes go to PwdActivity, which uses HAS_PWD to decide whether to ask
                // for the old password.
                openActivity(PwdActivity.class);
                break;
            case R.id.userinfo_btn_exit:
                // The app is told the user is logged out before LoginActivity opens, and this
                // screen finishes so Back does not return to it.
                SmartWiftApp.getAppInstance().notifyLoginStateChanged(false);
                openActivity(LoginActivity.class);
                finish();
                break;
            case R.id.userinfo_iv_phone:
                // Dials the number phoneView currently shows, which onCreate set from KF_PHONE.
                DeviceUtils.callPhone(this, phoneView.getText().toString());
                break;

            default:
                break;
        }

    }

}
