/*
 * Applies each countdown tick from CountdownTask to the SMS fragment's send button, showing the
 * seconds left.
 */
package com.talrenor.smartwife.business.login.frag;

import android.os.Handler;
import android.os.Message;

import com.talrenor.smartwife.R;

class CountdownHandler
  extends Handler
{
  final LoginSMSFrag frag;
  
  CountdownHandler(LoginSMSFrag frag)
  {
    this.frag = frag;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    // At zero the timer is cancelled, the counting flag cleared and the button re-evaluated
    // against the current phone number.
    if (message.what <= 0)
    {
      this.frag.stopCountdown();
      this.frag.sendButton.setText(R.string.login_resend);
      this.frag.counting = false;
      this.frag.updateSendButton(this.frag.telEditText.getText().toString());
      return;
    }
    this.frag.sendButton.setText(String.valueOf(message.what) + "s重新发送");
  }
}
