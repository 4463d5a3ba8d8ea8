/*
 * WeChat login screen. A click on the image disables it and calls startWxAuth, which either
 * re-enables it with a toast when WeChat is unavailable, or shows the loading indicator, sets the
 * static wxLoggingIn flag and sends an authorization request through the app's WeChat API. When
 * the fragment resumes with that flag set and a non-empty wxCode, requestWxLogin sends the code to
 * the login URL. The static fields are cleared on HTTP failure and after a successful login.
 */
package com.talrenor.smartwife.business.login.frag;

import android.view.View;
import android.widget.ImageView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.SmartWiftApp;
import com.talrenor.smartwife.ThirdPartyKeys;
import com.talrenor.smartwife.commom.bean.RespAULogin;
import com.talrenor.smartwife.commom.enums.LoginType;
import com.support.common.util.StringUtils;
import com.support.framework.net.core.NetResponse;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.HashMap;

public class LoginWeiXinFrag
  extends CommLoginFrag
{
  /**
   * Static, so the value outlives this instance; this class only reads it and clears it.
   */
  public static String wxCode;
  public static boolean wxLoggingIn;
  ImageView loginImage;
  
  private boolean isWxAvailable()
  {
    return SmartWiftApp.getAppInstance().getWxApi().isWXAppInstalled() && SmartWiftApp.getAppInstance().getWxApi().isWXAppSupportAPI();
  }
  
  final void startWxAuth()
  {
    if (!isWxAvailable())
    {
      showToast(getString(R.string.hint_installed_wx));
      this.loginImage.setClickable(true);
      return;
    }
    showActivityLoading();
    wxLoggingIn = true;
    SendAuth.Req req = new SendAuth.Req();
    req.scope = ThirdPartyKeys.SNS_API_SCOPE;
    req.state = "wechat_sdk_demo";
    SmartWiftApp.getAppInstance().getWxApi().sendReq(req);
  }
  
  private void requestWxLogin()
  {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("Code", wxCode);
    params.put("LT", String.valueOf(LoginType.WEIXIN.getCode()));
    requestLogin(params);
  }
  
  private void resetWxState()
  {
    wxCode = "";
    wxLoggingIn = false;
  }
  
  @Override
  protected int getLayoutRes()
  {
    return R.layout.frag_login_weixin;
  }
  
  @Override
  protected void initView(View view)
  {
    this.loginImage = (ImageView)view.findViewById(R.id.login_iv);
    this.loginImage.setOnClickListener(new WeiXinClickListener(this));
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    // Re-enabled on every resume, so the image is clickable again whenever the screen returns.
    this.loginImage.setClickable(true);
    if (wxLoggingIn && StringUtils.isNotEmpty(wxCode)) {
      requestWxLogin();
    }
  }
  
  @Override
  public void onStart()
  {
    super.onStart();
    // Hides any loading indicator left showing by startWxAuth when the fragment starts again.
    hideActivityLoading();
  }
  
  @Override
  public void updateHttpFail(String tag)
  {
    super.updateHttpFail(tag);
    // Clearing the flag stops the next onResume from resending the same code.
    resetWxState();
  }
  
  @Override
  public void updateSuccess(String tag, NetResponse response)
  {
    super.updateSuccess(tag, response);
    if (tag.equals(this.requestTag))
    {
      RespAULogin login = (RespAULogin)response;
      // The WeChat code is stored as the password, and the state is reset afterwards so it is not
      // sent again.
      login.setPassword(wxCode);
      saveLoginAndNotify(login, LoginType.TEMPPSW);
      resetWxState();
    }
  }
}
