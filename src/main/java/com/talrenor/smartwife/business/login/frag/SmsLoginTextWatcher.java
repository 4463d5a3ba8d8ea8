/*
 * Keeps the SMS login button enabled only while both the phone and code fields are non-empty, and
 * on every phone change also lets the fragment re-evaluate the send button.
 */
package com.talrenor.smartwife.business.login.frag;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.talrenor.smartwife.R;

class SmsLoginTextWatcher
  implements TextWatcher
{
  final LoginSMSFrag frag;
  private int viewId;
  
  public SmsLoginTextWatcher(LoginSMSFrag frag, int viewId)
  {
    this.frag = frag;
    this.viewId = viewId;
  }
  
  @Override
  public void afterTextChanged(Editable editable) {}
  
  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
    switch (this.viewId)
    {
    default: 
      return;
    case R.id.login_et_tel: 
      if (TextUtils.isEmpty(text) || TextUtils.isEmpty(this.frag.smsEditText.getText().toString())) {
        this.frag.loginButton.setEnabled(false);
      } else {
        this.frag.loginButton.setEnabled(true);
      }
      // Runs whether or not the login button changed, so typing the eleventh digit can enable send
      // while the code field is still empty.
      this.frag.updateSendButton(text);
      return;
    case R.id.login_et_sms: 
      if (TextUtils.isEmpty(text) || TextUtils.isEmpty(this.frag.telEditText.getText().toString()))
      {
        this.frag.loginButton.setEnabled(false);
        return;
      }
      this.frag.loginButton.setEnabled(true);
    }
  }
}
