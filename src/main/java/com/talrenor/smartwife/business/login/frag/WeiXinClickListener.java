/*
 * Records an analytics event for a WeChat-login click, then disables the image so further taps do
 * nothing until startWxAuth or onResume re-enables it.
 */
package com.talrenor.smartwife.business.login.frag;

import android.view.View;

import com.talrenor.smartwife.R;
import com.umeng.analytics.MobclickAgent;

class WeiXinClickListener
  implements View.OnClickListener
{
  final LoginWeiXinFrag frag;
  
  WeiXinClickListener(LoginWeiXinFrag frag)
  {
    this.frag = frag;
  }
  
  @Override
  public void onClick(View view)
  {
    MobclickAgent.onEvent(this.frag.getActivity(), this.frag.getString(R.string.event_click_wx_btn));
    this.frag.loginImage.setClickable(false);
    this.frag.startWxAuth();
  }
}
