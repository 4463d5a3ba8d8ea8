/*
 * Phone-and-password login screen built on CommLoginFrag. initView attaches a text watcher to each
 * field so the login button follows their contents, and routes clicks on the button and on the
 * hint text through onClick. A button click validates the phone number, sends the credentials with
 * the PSW login type and hides the keyboard; the matching success response is then saved under
 * that same type.
 */
package com.talrenor.smartwife.business.login.frag;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.business.login.activity.RegisterActivity;
import com.talrenor.smartwife.commom.bean.RespAULogin;
import com.talrenor.smartwife.commom.enums.LoginType;
import com.talrenor.smartwife.commom.util.StringUtil;
import com.support.common.util.DeviceUtils;
import com.support.common.util.MessageUtils;
import com.support.framework.net.core.NetResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class LoginCommFrag
  extends CommLoginFrag
  implements View.OnClickListener
{
  /**
   * Package-private so CommLoginTextWatcher can read the fields and toggle the button.
   */
  Button loginButton;
  EditText pswEditText;
  EditText telEditText;
  
  private void submitLogin()
  {
    MobclickAgent.onEvent(getActivity(), getString(R.string.event_click_comm_btn));
    String tel = this.telEditText.getText().toString();
    String psw = this.pswEditText.getText().toString();
    // Only the phone number is checked here; the password is sent as typed, and the watcher
    // already keeps the button disabled while it is empty.
    if (!StringUtil.isPhoneNumber(tel))
    {
      MessageUtils.showToast(getActivity().getString(R.string.login_tel_error));
      return;
    }
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("UserName", tel);
    params.put("PassWord", psw);
    params.put("LT", String.valueOf(LoginType.PSW.getCode()));
    requestLogin(params);
    DeviceUtils.hideSoftInput(getActivity());
  }
  
  @Override
  protected int getLayoutRes()
  {
    return R.layout.frag_login_comm;
  }
  
  @Override
  protected void initView(View view)
  {
    this.telEditText = (EditText)view.findViewById(R.id.login_et_tel);
    // The watchers read the other field only when text changes, so it is enough that both fields
    // are assigned by the end of this method.
    this.telEditText.addTextChangedListener(new CommLoginTextWatcher(this, R.id.login_et_tel));
    this.pswEditText = (EditText)view.findViewById(R.id.login_et_psw);
    this.pswEditText.addTextChangedListener(new CommLoginTextWatcher(this, R.id.login_et_psw));
    this.loginButton = (Button)view.findViewById(R.id.login_btn_login);
    this.loginButton.setOnClickListener(this);
    TextView hintTextView = (TextView)view.findViewById(R.id.login_tv_hint);
    hintTextView.setText(StringUtil.getColorSpan(getString(R.string.hint_no_register_comm), 8, 10));
    hintTextView.setMovementMethod(LinkMovementMethod.getInstance());
    hintTextView.setOnClickListener(this);
  }
  
  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    default: 
      return;
    case R.id.login_tv_hint: 
      openActivity(RegisterActivity.class);
      return;
    case R.id.login_btn_login: 
      submitLogin();
    }
  }
  
  @Override
  public void updateSuccess(String tag, NetResponse response)
  {
    super.updateSuccess(tag, response);
    // Responses with other tags still hide the loading indicator through super but save nothing.
    if (tag.equals(this.requestTag)) {
      saveLoginAndNotify((RespAULogin)response, LoginType.PSW);
    }
  }
}
