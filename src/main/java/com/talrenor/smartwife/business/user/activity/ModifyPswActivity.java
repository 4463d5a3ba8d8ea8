/*
 * Lets the user set or change the account password. The old-password field is shown only when a
 * non-empty PASSWORD preference is stored, and text watchers are attached to each visible field.
 * The confirm click validates the inputs and posts them to the edit-password URL; updateSuccess
 * then stores the returned password encrypted with a fresh random key and closes the screen.
 */
package com.talrenor.smartwife.business.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.commom.bean.RespAUEditPassword;
import com.talrenor.smartwife.commom.urls.AuthUrls;
import com.talrenor.smartwife.commom.util.PreferenceUtil;
import com.support.common.util.MessageUtils;
import com.support.common.util.StringUtils;
import com.support.common.log.Logger;
import com.support.framework.base.TitleActivity;
import com.support.framework.crypto.CryptoHelper;
import com.support.framework.net.client.MapRequest;
import com.support.framework.net.core.NetResponse;

import java.util.HashMap;
import java.util.Map;

public class ModifyPswActivity extends TitleActivity implements View.OnClickListener {

    private boolean hasOldPsw;
    private EditText oldPswEdit, newPswEdit,confirmPswEdit;
    private Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo_modifypsw);
        setTitle(R.string.userinfo_modifypsw);
        // Any non-empty stored password means an old one must be entered; otherwise that field is
        // hidden and never watched.
        hasOldPsw = !TextUtils.isEmpty((String)PreferenceUtil.getUserPref(PreferenceUtil.PASSWORD, ""));
        oldPswEdit = (EditText)findViewById(R.id.userinfo_et_old_psw);
        if(hasOldPsw){
            oldPswEdit.addTextChangedListener(new ModifyPswTextWatcher(this));
        }else{
            oldPswEdit.setVisibility(View.GONE);
        }
        newPswEdit = (EditText)findViewById(R.id.userinfo_et_new_psw);
        newPswEdit.addTextChangedListener(new ModifyPswTextWatcher(this));
        confirmPswEdit = (EditText)findViewById(R.id.userinfo_et_confirm_psw);
        confirmPswEdit.addTextChangedListener(new ModifyPswTextWatcher(this));
        confirmButton = (Button)findViewById(R.id.userinfo_btn_confirm);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Enables confirm only when every visible field is non-empty: three fields with an old
     * password, two without. It is not called in onCreate, so the button starts in the state the
     * layout gives it.
     */
    final void updateConfirmButton() {
        if(hasOldPsw){
            if (!TextUtils.isEmpty(oldPswEdit.getText().toString())
                    && !TextUtils.isEmpty(newPswEdit.getText()
                    .toString())
                    && !TextUtils.isEmpty(confirmPswEdit.getText()
                    .toString())) {
                confirmButton.setEnabled(true);
            } else {
                confirmButton.setEnabled(false);
            }
        }else{
            if (!TextUtils.isEmpty(newPswEdit.getText()
                    .toString())
                    && !TextUtils.isEmpty(confirmPswEdit.getText()
                    .toString())) {
                confirmButton.setEnabled(true);
            } else {
                confirmButton.setEnabled(false);
            }
        }
    }

    private void submitNewPsw(){
        // 请求参数
        MapRequest request = new MapRequest();
        request.setResponseClass(RespAUEditPassword.class);
        request.setUrl(AuthUrls.editPassword);
        Map<String, String> map = new HashMap<String, String>();
        // With no old password, OPwd is sent as an empty string rather than left out.
        String oldPwd = hasOldPsw?oldPswEdit.getText().toString():"";
        map.put("OPwd", oldPwd);
        map.put("Pwd", newPswEdit.getText().toString());
        map.put("PwdC", confirmPswEdit.getText().toString());
        request.setParams(map);
        request(request, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.userinfo_btn_confirm:
                // The match check runs first: new "abc" with confirm "abd" shows a toast and sends
                // nothing, whatever the old password is.
                if(!newPswEdit.getText().toString().equals(confirmPswEdit.getText().toString())){
                    MessageUtils.showToast("两次输入的新密码不一致");
                    return;
                }
                if(!hasOldPsw){
                    submitNewPsw();
                }else{
                    // Only when an old password exists is it compared with the new one, and equal
                    // values stop the request.
                    if(oldPswEdit.getText().toString().equals(newPswEdit.getText().toString())){
                        MessageUtils.showToast("新密码和旧密码相同");
                        return;
                    }
                    submitNewPsw();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void updateSuccess(String tag, NetResponse response) {
        super.updateSuccess(tag, response);
        RespAUEditPassword info = (RespAUEditPassword)response;
        // The 8-character random string is the encryption key, stored as UNIQUE beside the
        // encrypted PASSWORD.
        String unique = StringUtils.randomString(8);
        try {
            // encrypt is evaluated before either write, so if it throws neither preference
            // changes; the error is only logged and the screen still finishes.
            PreferenceUtil.putUserPref(PreferenceUtil.PASSWORD, new CryptoHelper()
                    .encrypt(info.getPwd(), unique));
            PreferenceUtil.putUserPref(PreferenceUtil.UNIQUE, unique);
        } catch (Exception e) {
            Logger.error(this, e.toString());
        }
        finish();
    }

}
