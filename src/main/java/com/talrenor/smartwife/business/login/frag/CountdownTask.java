/*
 * Posts the remaining seconds to the fragment's handler on each run and then decrements, so a
 * start of 60 posts 60, 59 and so on down to 0.
 */
package com.talrenor.smartwife.business.login.frag;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask
  extends TimerTask
{
  final LoginSMSFrag frag;
  int remaining;
  
  CountdownTask(LoginSMSFrag frag, int remaining)
  {
    this.frag = frag;
    this.remaining = remaining;
  }
  
  @Override
  public void run()
  {
    Message message = Message.obtain();
    message.what = this.remaining--;
    this.frag.handler.sendMessage(message);
  }
}
