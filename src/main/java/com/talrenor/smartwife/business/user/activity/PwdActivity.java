/*
 * The same set-or-change-password screen as ModifyPswActivity, but the boolean HAS_PWD preference
 * decides whether the old password is asked for, and one text watcher is shared by the fields. On
 * success it shows a toast and saves the returned password encrypted unless the stored login style
 * is the temporary-password type. It always sets HAS_PWD to true, so the next visit asks for the
 * old password.
 */
package com.talrenor.smartwife.business.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.commom.bean.RespAUEditPassword;
import com.talrenor.smartwife.commom.enums.LoginType;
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

public class PwdActivity extends TitleActivity implements View.OnClickListener {

	private boolean hasPsw;// 是否有旧密码
	private EditText oldPswEdit, newPswEdit, confirmPswEdit;
	private Button confirmButton;

	/**
	 * 根据输入框内容启用或禁用确认按钮
	 */
	final void updateConfirmButton() {
		// Three non-empty fields are needed when an old password exists and two otherwise, and any
		// empty visible field disables the button.
		if (hasPsw) {
			if (!TextUtils.isEmpty(oldPswEdit.getText().toString())
					&& !TextUtils.isEmpty(newPswEdit.getText().toString())
					&& !TextUtils.isEmpty(confirmPswEdit.getText().toString())) {
				confirmButton.setEnabled(true);
			} else {
				confirmButton.setEnabled(false);
			}
		} else {
			if (!TextUtils.isEmpty(newPswEdit.getText().toString())
					&& !TextUtils.isEmpty(confirmPswEdit.getText().toString())) {
				confirmButton.setEnabled(true);
			} else {
				confirmButton.setEnabled(false);
			}
		}
	}

	private void submitNewPsw() {
		// 请求参数
		MapRequest request = new MapRequest();
		request.setResponseClass(RespAUEditPassword.class);
		request.setUrl(AuthUrls.editPassword);
		Map<String, String> map = new HashMap<String, String>();
		// OPwd goes out as an empty string when the user has no password yet.
		String oldPwd = hasPsw ? oldPswEdit.getText().toString() : "";
		map.put("OPwd", oldPwd);
		map.put("Pwd", newPswEdit.getText().toString());
		map.put("PwdC", confirmPswEdit.getText().toString());
		request.setParams(map);
		request(request, this);
	}

	/**
	 * 本地存储用户信息
	 */
	public void saveCredentials(String pwd, LoginType type) {
		String unique = StringUtils.randomString(8);
		// An empty or null pwd writes nothing and keeps any stored credentials.
		if (StringUtils.isNotEmpty(pwd)) {
			try {
				// encrypt is evaluated before the first write, so an exception there leaves all
				// three preferences untouched; LOGIN_STYLE is written only after PASSWORD and
				// UNIQUE.
				PreferenceUtil.putUserPref(PreferenceUtil.PASSWORD, new CryptoHelper()
						.encrypt(pwd, unique));
				PreferenceUtil.putUserPref(PreferenceUtil.UNIQUE, unique);
				PreferenceUtil.putUserPref(PreferenceUtil.LOGIN_STYLE,
						type.getCode());
			} catch (Exception e) {
				Logger.error(this, e.toString());
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.userinfo_btn_confirm:
			// The mismatch check comes before the old-versus-new comparison, which applies only
			// when hasPsw is set.
			if (!newPswEdit.getText().toString()
					.equals(confirmPswEdit.getText().toString())) {
				MessageUtils.showToast("两次输入的新密码不一致");
				return;
			}
			if (!hasPsw) {
				submitNewPsw();
			} else {
				if (oldPswEdit.getText().toString()
						.equals(newPswEdit.getText().toString())) {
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo_modifypsw);
		setTitle(R.string.userinfo_modifypsw);
		oldPswEdit = (EditText) findViewById(R.id.userinfo_et_old_psw);
		newPswEdit = (EditText) findViewById(R.id.userinfo_et_new_psw);
		confirmPswEdit = (EditText) findViewById(R.id.userinfo_et_confirm_psw);
		confirmButton = (Button) findViewById(R.id.userinfo_btn_confirm);
		
		// 监听EditText，改变确认按钮的状态
		PwdTextWatcher psdTextWatcher = new PwdTextWatcher(this);
		// One watcher instance is attached to each field, so they all report to the same object.
		confirmPswEdit.addTextChangedListener(psdTextWatcher);
		newPswEdit.addTextChangedListener(psdTextWatcher);
		confirmButton.setOnClickListener(this);

		
		// hasPsw is read before the old field is wired, because only then is it known whether that
		// field is watched or hidden.
		hasPsw = (Boolean) PreferenceUtil.getUserPref(
				PreferenceUtil.HAS_PWD, false);
		if (hasPsw) {
			oldPswEdit.addTextChangedListener(psdTextWatcher);
		} else {
			oldPswEdit.setVisibility(View.GONE);
		}
	}

	@Override
	public void updateSuccess(String tag, NetResponse response) {
		super.updateSuccess(tag, response);
		// 请求成功
		RespAUEditPassword info = (RespAUEditPassword) response;
		showToast(getString(R.string.userinfo_pwd_success));
		int style = (Integer) PreferenceUtil.getUserPref(PreferenceUtil.LOGIN_STYLE, -1);
		// A stored login style equal to the temporary-password code skips saving the password
		// locally, and any other stored value saves it under the PSW type.
		if (style != LoginType.TEMPPSW.getCode()) {
			saveCredentials(info.getPwd(), LoginType.PSW);
		}
		// Set whatever the login style, so reopening this screen shows and requires the
		// old-password field.
		PreferenceUtil.putUserPref(PreferenceUtil.HAS_PWD, true);
		finish();
	}

}
