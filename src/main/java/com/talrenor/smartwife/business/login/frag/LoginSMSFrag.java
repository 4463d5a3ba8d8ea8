/*
 * Phone-and-SMS-code login screen with a 60-second resend countdown. Pressing send validates the
 * number, requests a code, records the send time and starts a Timer whose CountdownTask posts one
 * tick per second to CountdownHandler, which updates the send button and ends the countdown at
 * zero. The counting flag ties these together: while it is set, startCountdown ignores calls and
 * the send button stays disabled. onPause saves the send time and number to user preferences, and
 * onResume restores a countdown that still has time left. A successful login response is saved
 * with the SMS code as its password under the TEMPPSW type.
 */
package com.talrenor.smartwife.business.login.frag;

import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.business.login.activity.DealActivity;
import com.talrenor.smartwife.business.login.activity.RegisterActivity;
import com.talrenor.smartwife.commom.bean.RespAULogin;
import com.talrenor.smartwife.commom.enums.LoginType;
import com.talrenor.smartwife.commom.urls.SendUrls;
import com.talrenor.smartwife.commom.util.PreferenceUtil;
import com.talrenor.smartwife.commom.util.StringUtil;
import com.support.common.util.DeviceUtils;
import com.support.common.util.MessageUtils;
import com.support.framework.base.keyboard.KeyboardUtils;
import com.support.framework.net.client.MapRequest;
import com.support.framework.net.core.NetResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class LoginSMSFrag
  extends CommLoginFrag
  implements View.OnClickListener
{
  /**
   * Set by startCountdown and cleared by CountdownHandler at zero; it stops a second timer from
   * being started.
   */
  boolean counting;
  TextView dealTextView;
  /**
   * Created with the fragment, so ticks posted from the timer thread are handled on the thread
   * that constructs the fragment.
   */
  Handler handler = new CountdownHandler(this);
  Button loginButton;
  /**
   * Time the last code was sent from this instance; zero means none, and then saveCountdownState
   * persists nothing.
   */
  private long sendTime;
  Button sendButton;
  EditText smsEditText;
  EditText telEditText;
  private Timer timer;
  private TimerTask timerTask;
  
  private void initViews(View view)
  {
    this.telEditText = (EditText)view.findViewById(R.id.login_et_tel);
    this.telEditText.addTextChangedListener(new SmsLoginTextWatcher(this, R.id.login_et_tel));
    this.smsEditText = (EditText)view.findViewById(R.id.login_et_sms);
    this.smsEditText.addTextChangedListener(new SmsLoginTextWatcher(this, R.id.login_et_sms));
    this.loginButton = (Button)view.findViewById(R.id.login_btn_login);
    this.loginButton.setOnClickListener(this);
    this.sendButton = (Button)view.findViewById(R.id.login_btn_send);
    this.sendButton.setOnClickListener(this);
    TextView hintTextView = (TextView)view.findViewById(R.id.login_tv_hint);
    hintTextView.setText(StringUtil.getColorSpan(getString(R.string.hint_no_register), 10, 12));
    hintTextView.setMovementMethod(LinkMovementMethod.getInstance());
    hintTextView.setOnClickListener(this);
    this.dealTextView = (TextView)view.findViewById(R.id.login_tv_deal);
    this.dealTextView.setText(StringUtil.getColorSpan(getString(R.string.login_deal), 5, getString(R.string.login_deal).length(), R.color.blue00B7EE));
    this.dealTextView.setMovementMethod(LinkMovementMethod.getInstance());
    this.dealTextView.setOnClickListener(this);
    // Removed again in onDestroy.
    KeyboardUtils.addKeyboardListener(getActivity(), new DealVisibilityListener(this));
  }
  
  private void requestSmsCode()
  {
    String tel = this.telEditText.getText().toString();
    if (!StringUtil.isPhoneNumber(tel))
    {
      MessageUtils.showToast(getActivity().getString(R.string.login_tel_error));
      return;
    }
    MapRequest mapRequest = new MapRequest();
    mapRequest.setUrl(SendUrls.sendUrl);
    mapRequest.setResponseClass(RespAULogin.class);
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("phone", tel);
    mapRequest.setParams(params);
    // The tag is not kept, so the success of this request only hides the loading indicator and
    // never reaches saveLoginAndNotify.
    request(mapRequest, this);
  }
  
  // Resumes a countdown that was still running when the fragment was paused.
  private void restoreCountdown()
  {
    long savedTime = (Long)PreferenceUtil.getUserPref(PreferenceUtil.SEND_CODE_TIME, 0L);
    String savedTel = (String)PreferenceUtil.getUserPref(PreferenceUtil.SEND_CODE_TEL, "");
    long now = System.currentTimeMillis();
    if (savedTime != 0L)
    {
      // Example: a code sent 25,500 ms ago gives 25 whole seconds elapsed, since integer division
      // already floors, leaving 35, so the number is refilled and a 35-second countdown starts.
      int remaining = 60 - (int)Math.floor((now - savedTime) / 1000L);
      if (remaining > 0)
      {
        this.telEditText.setText(savedTel);
        // If this instance is still counting, startCountdown ignores the call.
        startCountdown(remaining);
        return;
      }
      // An expired entry is removed so later resumes skip it.
      PreferenceUtil.removeUserPref(PreferenceUtil.SEND_CODE_TIME);
      PreferenceUtil.removeUserPref(PreferenceUtil.SEND_CODE_TEL);
    }
  }
  
  private void saveCountdownState()
  {
    // Nothing is written unless a countdown is running and a send time is known.
    if (this.counting && this.sendTime != 0L)
    {
      PreferenceUtil.putUserPref(PreferenceUtil.SEND_CODE_TIME, this.sendTime);
      PreferenceUtil.putUserPref(PreferenceUtil.SEND_CODE_TEL, this.telEditText.getText().toString());
    }
  }
  
  private void sendSmsCode()
  {
    requestSmsCode();
    // No code was sent to a number the check refused, so no countdown starts.
    if (!StringUtil.isPhoneNumber(this.telEditText.getText().toString()))
    {
      return;
    }
    // Recorded so saveCountdownState can store the moment the countdown began.
    this.sendTime = System.currentTimeMillis();
    startCountdown(60);
  }
  
  private void startCountdown(int seconds)
  {
    if (!this.counting)
    {
      this.timer = new Timer();
      this.timerTask = new CountdownTask(this, seconds);
      // The first tick runs at once, then one follows every 1000 ms.
      this.timer.schedule(this.timerTask, 0L, 1000L);
      this.counting = true;
      // Called after the flag is set, so the send button stays disabled for the whole countdown.
      updateSendButton(this.telEditText.getText().toString());
    }
  }
  
  private void submitSmsLogin()
  {
    MobclickAgent.onEvent(getActivity(), getString(R.string.event_click_sms_btn));
    String tel = this.telEditText.getText().toString();
    String code = this.smsEditText.getText().toString();
    // Only the number is validated; the code is sent as both Code and TempPwd.
    if (!StringUtil.isPhoneNumber(tel))
    {
      MessageUtils.showToast(getActivity().getString(R.string.login_tel_error));
      return;
    }
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("UserName", tel);
    params.put("Code", code);
    params.put("TempPwd", code);
    params.put("LT", String.valueOf(LoginType.SMS.getCode()));
    requestLogin(params);
    DeviceUtils.hideSoftInput(getActivity());
  }
  
  /**
   * Cancels and drops the timer; clearing the counting flag is left to the caller.
   */
  final void stopCountdown()
  {
    if (this.timer != null)
    {
      this.timer.cancel();
      this.timer = null;
    }
  }
  
  @Override
  protected int getLayoutRes()
  {
    return R.layout.frag_login_sms;
  }
  
  @Override
  protected void initView(View view)
  {
    initViews(view);
  }
  
  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    default: 
      return;
    case R.id.login_btn_send: 
      sendSmsCode();
      return;
    case R.id.login_tv_hint: 
      openActivity(RegisterActivity.class);
      return;
    case R.id.login_tv_deal: 
      openActivity(DealActivity.class);
      return;
    case R.id.login_btn_login: 
      submitSmsLogin();
    }
  }
  
  @Override
  public void onDestroy()
  {
    // Stops the timer so no further ticks are posted once the fragment is destroyed.
    stopCountdown();
    KeyboardUtils.removeKeyboardListener(getActivity());
    super.onDestroy();
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    // Persists a running countdown so onResume can continue it.
    saveCountdownState();
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    restoreCountdown();
  }
  
  // The send button is only enabled for an 11-digit number starting with 1 while no countdown runs.
  void updateSendButton(CharSequence tel)
  {
    // During a countdown the number is not looked at at all.
    if (this.counting)
    {
      this.sendButton.setEnabled(false);
      return;
    }
    if (tel.length() == 11 && tel.toString().startsWith("1"))
    {
      this.sendButton.setEnabled(true);
      return;
    }
    this.sendButton.setEnabled(false);
  }
  
  @Override
  public void updateSuccess(String tag, NetResponse response)
  {
    super.updateSuccess(tag, response);
    if (tag.equals(this.requestTag))
    {
      RespAULogin login = (RespAULogin)response;
      // The login response is stored with the SMS code as its password, to match the TEMPPSW type.
      login.setPassword(this.smsEditText.getText().toString());
      saveLoginAndNotify(login, LoginType.TEMPPSW);
    }
  }
}
