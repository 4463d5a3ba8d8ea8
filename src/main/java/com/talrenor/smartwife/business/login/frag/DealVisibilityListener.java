/*
 * Hides the SMS fragment's deal text view while the soft keyboard is shown and shows it again when
 * the keyboard closes; the reported height is not used.
 */
package com.talrenor.smartwife.business.login.frag;

import android.view.View;

import com.support.framework.base.keyboard.KeyboardListener;

class DealVisibilityListener
  implements KeyboardListener
{
  final LoginSMSFrag frag;
  
  DealVisibilityListener(LoginSMSFrag frag)
  {
    this.frag = frag;
  }
  
  @Override
  public void onKeyboardStateChanged(boolean shown, int height)
  {
    if (shown)
    {
      this.frag.dealTextView.setVisibility(View.GONE);
      return;
    }
    this.frag.dealTextView.setVisibility(View.VISIBLE);
  }
}
