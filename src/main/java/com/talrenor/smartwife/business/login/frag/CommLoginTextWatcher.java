/*
 * Keeps the password-login button enabled only while both the phone field and the password field
 * are non-empty, with one watcher instance per field.
 */
package com.talrenor.smartwife.business.login.frag;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.talrenor.smartwife.R;

class CommLoginTextWatcher
  implements TextWatcher
{
  final LoginCommFrag frag;
  private int viewId;
  
  public CommLoginTextWatcher(LoginCommFrag frag, int viewId)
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
    // The changed field's text arrives as the argument, so only the other field is read back from
    // the fragment; any other view id leaves the button alone.
    switch (this.viewId)
    {
    default: 
      return;
    case R.id.login_et_tel: 
      if (TextUtils.isEmpty(text) || TextUtils.isEmpty(this.frag.pswEditText.getText().toString()))
      {
        this.frag.loginButton.setEnabled(false);
        return;
      }
      this.frag.loginButton.setEnabled(true);
      return;
    case R.id.login_et_psw: 
      if (TextUtils.isEmpty(text) || TextUtils.isEmpty(this.frag.telEditText.getText().toString()))
      {
        this.frag.loginButton.setEnabled(false);
        return;
      }
      this.frag.loginButton.setEnabled(true);
    }
  }
}
