/*
 * Base class for the login screens: subclasses supply a layout and view setup, build a parameter
 * map and call requestLogin, which sends it to the login URL and keeps the returned tag in
 * requestTag. Any request made through request shows the activity's loading indicator when an
 * observer is given, and each of the three response callbacks hides it again. Subclasses override
 * updateSuccess, compare the tag with requestTag and pass the parsed response to
 * saveLoginAndNotify.
 */
package com.talrenor.smartwife.business.login.frag;

import android.content.Intent;
import android.view.View;

import com.talrenor.smartwife.SmartWiftApp;
import com.talrenor.smartwife.business.login.activity.LoginActivity;
import com.talrenor.smartwife.commom.bean.RespAULogin;
import com.talrenor.smartwife.commom.enums.LoginType;
import com.talrenor.smartwife.commom.urls.AuthUrls;
import com.support.framework.base.BaseFrag;
import com.support.framework.net.client.MapRequest;
import com.support.framework.net.client.RequestDispatcher;
import com.support.framework.net.core.NetRequest;
import com.support.framework.net.core.NetResponse;
import com.support.framework.net.core.ResponseObserver;

import java.util.HashMap;

public abstract class CommLoginFrag
  extends BaseFrag
{
  /**
   * Tag of the latest login request; subclasses treat only a response carrying this tag as a login
   * result.
   */
  protected String requestTag;
  
  @Override
  protected abstract int getLayoutRes();
  
  @Override
  protected abstract void initView(View view);
  
  /**
   * Stores name, password, has-password flag and login type in the application instance, then
   * broadcasts the login-finished action; it needs an attached fragment because both the broadcast
   * and its intent go through getActivity().
   */
  protected void saveLoginAndNotify(RespAULogin login, LoginType loginType)
  {
    SmartWiftApp.getAppInstance().saveLoginInfo(login.getUserName(), login.getPassword(), login.getRLoginedUser().isHasPassword(), loginType);
    Intent intent = new Intent();
    intent.setAction(LoginActivity.ACTION_LOGIN_FINISH);
    getActivity().sendBroadcast(intent);
  }
  
  protected void requestLogin(HashMap<String, String> params)
  {
    MapRequest mapRequest = new MapRequest();
    mapRequest.setUrl(AuthUrls.login);
    mapRequest.setResponseClass(RespAULogin.class);
    mapRequest.setParams(params);
    this.requestTag = request(mapRequest, this);
  }
  
  @Override
  public String request(NetRequest netRequest, ResponseObserver observer)
  {
    if (observer != null) {
      showActivityLoading();
    }
    return RequestDispatcher.getInstance().dispatchWithCallback(netRequest, observer);
  }
  
  @Override
  public void updateHttpFail(String tag)
  {
    super.updateHttpFail(tag);
    hideActivityLoading();
  }
  
  @Override
  public void updateResponseError(String tag, String error)
  {
    super.updateResponseError(tag, error);
    hideActivityLoading();
  }
  
  @Override
  public void updateSuccess(String tag, NetResponse response)
  {
    hideActivityLoading();
  }
}
