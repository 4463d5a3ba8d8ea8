/*
 * Registers a user by phone number and SMS code, with a 60-second resend countdown that survives
 * the screen being paused. Sending validates the number, requests a code and starts a Timer whose
 * CountdownTask feeds CountdownHandler once a second, while InputTextWatcher and updateSendButton
 * keep the buttons enabled only for usable input. onPause saves the send time and number to user
 * preferences, and onResume restarts any countdown still under 60 seconds. A successful register
 * reply saves the login info, broadcasts the finish action so LoginActivity closes, then finishes
 * this screen.
 */
package com.talrenor.smartwife.business.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.SmartWiftApp;
import com.talrenor.smartwife.commom.bean.RespAURegist;
import com.talrenor.smartwife.commom.enums.LoginType;
import com.talrenor.smartwife.commom.urls.AuthUrls;
import com.talrenor.smartwife.commom.urls.SendUrls;
import com.talrenor.smartwife.commom.util.PreferenceUtil;
import com.talrenor.smartwife.commom.util.StringUtil;
import com.support.common.util.DeviceUtils;
import com.support.common.util.MessageUtils;
import com.support.common.log.Logger;
import com.support.framework.base.TitleActivity;
import com.support.framework.base.keyboard.KeyboardUtils;
import com.support.framework.net.client.MapRequest;
import com.support.framework.net.core.NetResponse;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends TitleActivity implements View.OnClickListener {

    private static final String TAG = "RegisterActivity";
    /**
     * Package-visible so InputTextWatcher, CountdownHandler and KeyboardVisibilityListener can
     * read and change them.
     */
    EditText telEditText, smsEditText;
    Button registerButton, sendCodeButton;
    TextView dealTextView;

    /**
     * Tag of the latest register request; send-code replies never set it, so updateSuccess ignores
     * them.
     */
    private String requestTag;
    /**
     * True while a countdown runs: it keeps the send button disabled and makes startCountdown do
     * nothing. CountdownHandler clears it at zero.
     */
    boolean sending;
    /**
     * Null when no countdown runs; stopCountdown cancels and clears it.
     */
    private Timer countdownTimer;
    private TimerTask countdownTask;
    /**
     * Created with the activity on its thread, so view updates from the Timer thread's ticks run
     * there.
     */
    Handler handler = new CountdownHandler(this);
    /**
     * Wall-clock time of the last accepted send in this instance; 0 until then, and 0 means there
     * is nothing to save.
     */
    private long sendCodeTime;


    private void initViews() {
        // 手机号码
        telEditText = (EditText) findViewById(R.id.login_et_tel);
        telEditText.addTextChangedListener(new InputTextWatcher(this, R.id.login_et_tel));
        // 验证码
        smsEditText = (EditText) findViewById(R.id.login_et_sms);
        smsEditText.addTextChangedListener(new InputTextWatcher(this, R.id.login_et_sms));
        registerButton = (Button) findViewById(R.id.login_btn_register);
        registerButton.setOnClickListener(this);
        sendCodeButton = (Button) findViewById(R.id.login_btn_send);
        sendCodeButton.setOnClickListener(this);
        TextView hintTextView = (TextView) findViewById(R.id.login_tv_hint);
        // The span covers positions 11 to 13 of the hint string, so rewording that string means
        // moving these bounds.
        hintTextView.setText(StringUtil.getColorSpan(getString(R.string.hint_registered),
                11, 13));
        hintTextView.setMovementMethod(LinkMovementMethod.getInstance());
        hintTextView.setOnClickListener(this);
        // 用户协议
        dealTextView = (TextView) findViewById(R.id.login_tv_deal);
        // The span runs from position 5 to the end of the agreement text, in the given colour.
        dealTextView.setText(StringUtil.getColorSpan(getString(R.string.login_deal),
                5, getString(R.string.login_deal).length(), R.color.blue00B7EE));
        dealTextView.setMovementMethod(LinkMovementMethod.getInstance());
        dealTextView.setOnClickListener(this);

        // Removed again in onDestroy.
        KeyboardUtils.addKeyboardListener(this, new KeyboardVisibilityListener(this));
    }

    /**
     * Enables sending only while no countdown runs and the text is 11 characters starting with
     * "1": "12345678901" enables it, while "1234567" or a 12-character entry disables it.
     */
    void updateSendButton(CharSequence text) {
        if (sending) {// 发送时不可点
            sendCodeButton.setEnabled(false);
        } else {
            if (text.length() == 11 && text.toString().startsWith("1")) {
                sendCodeButton.setEnabled(true);
            } else {
                sendCodeButton.setEnabled(false);
            }
        }
    }

    private void restoreCountdown() {
        // The 0l default keeps the value a Long when nothing is saved, and 0 means no saved send.
        long savedTime = (Long) PreferenceUtil.getUserPref(PreferenceUtil.SEND_CODE_TIME, 0l);
        String savedTel = (String) PreferenceUtil.getUserPref(PreferenceUtil.SEND_CODE_TEL, "");
        long now = System.currentTimeMillis();
        if (savedTime != 0) {
            // Whole elapsed seconds are taken from 60: a send 45,300 ms ago gives 60 - 45 = 15
            // seconds left.
            int remaining = 60 - (int) Math.floor((now - savedTime) / 1000);
            if (remaining > 0) {// 未满60s
                // Putting the number back also runs the phone watcher, which re-checks both
                // buttons.
                telEditText.setText(savedTel);
                // Does nothing if this instance's countdown is still running from before the
                // pause.
                startCountdown(remaining);
            } else {// >=60s
                // Expired entries are removed so later resumes skip them.
                PreferenceUtil.removeUserPref(PreferenceUtil.SEND_CODE_TIME);
                PreferenceUtil.removeUserPref(PreferenceUtil.SEND_CODE_TEL);
            }
        }
    }


    /**
     * 开始倒计时，每隔1s回调一次
     */
    private void startCountdown(int second) {
        // Keeps one timer at a time; a call while counting is ignored.
        if (!sending) {
            countdownTimer = new Timer();
            countdownTask = new CountdownTask(this, second);
            // The first tick fires at once and then every 1000 ms, so the button shows the
            // starting value immediately.
            countdownTimer.schedule(countdownTask, 0, 1000);
            sending = true;
            // With sending now true, this disables the send button for the whole countdown.
            updateSendButton(telEditText.getText().toString());
        }
    }

    /**
     * 发送验证码
     */
    private void onSendCodeClicked() {
        // sendSmsCode itself shows the error message for a bad number.
        sendSmsCode();
        // No code was sent to a number the check refused, so no countdown starts.
        if (!StringUtil.isPhoneNumber(telEditText.getText().toString())) {
            return;
        }
        // Recorded only for an accepted number, giving saveSendCodeTime a value to persist.
        sendCodeTime = System.currentTimeMillis();
        // The countdown starts as soon as the request is sent, without waiting for the reply.
        startDefaultCountdown();
    }

    /**
     * 使用默认的倒计时
     */
    private void startDefaultCountdown() {
        startCountdown(60);
    }

    private void saveSendCodeTime() {
        // Saves only during a countdown started by a send in this instance; a countdown restored
        // from preferences leaves sendCodeTime at 0.
        if (sending && sendCodeTime != 0L) {
            Logger.verboseTagged(TAG, "saveSendCodeTime-SEND_CODE_TIME:" + sendCodeTime);
            Logger.verboseTagged(TAG, "saveSendCodeTime-SEND_CODE_TEL:"
                    + telEditText.getText().toString());
            // The number is stored with the time so onResume can put it back into the field.
            PreferenceUtil.putUserPref(PreferenceUtil.SEND_CODE_TIME, sendCodeTime);
            PreferenceUtil.putUserPref(PreferenceUtil.SEND_CODE_TEL, telEditText.getText().toString());
        }
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode() {
        String phoneStr = telEditText.getText().toString();
        String codeStr = smsEditText.getText().toString();
        // An invalid number shows an error and sends nothing; otherwise the code field's current
        // text is sent as "code", even when empty.
        if (!StringUtil.isPhoneNumber(phoneStr)) {
            MessageUtils.showMessage(getString(R.string.login_tel_error));
            return;
        }
        MapRequest request = new MapRequest();
        request.setUrl(SendUrls.sendUrl);
        request.setResponseClass(RespAURegist.class);
        // 设置参数
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", phoneStr);
        params.put("code", codeStr);
        request.setParams(params);
        // The returned tag is not kept, so this reply never matches requestTag in updateSuccess.
        request(request, RegisterActivity.this);
    }

    /**
     * 注册
     */
    private void registerUser() {
        String phoneStr = telEditText.getText().toString();
        String code = smsEditText.getText().toString();
        if (!StringUtil.isPhoneNumber(phoneStr)) {
            MessageUtils.showMessage(getString(R.string.login_tel_error));
            return;
        }
        MapRequest request = new MapRequest();
        request.setUrl(AuthUrls.regist);
        request.setResponseClass(RespAURegist.class);
        // 设置参数
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", phoneStr);
        // The key here is "Code", unlike "code" in sendSmsCode.
        params.put("Code", code);
        request.setParams(params);
        // Only this request's tag is kept, so only its success completes registration.
        requestTag = request(request, this);
        DeviceUtils.hideSoftInput(this);
    }

    /**
     * Does nothing when no timer runs. It leaves sending as it is; CountdownHandler clears that at
     * zero.
     */
    final void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn_send:// 发送验证码
                onSendCodeClicked();
                break;
            case R.id.login_tv_deal:// 阅读用户协议
                openActivity(DealActivity.class);
                break;
            case R.id.login_btn_register:// 注册
                registerUser();
                break;
            case R.id.login_tv_hint:// 跳转登录
                // Closing this screen is how the hint goes back to login.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setTitle(R.string.login_register);
        initViews();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer before super.onDestroy stops further ticks from being scheduled for
        // this screen.
        stopCountdown();
        KeyboardUtils.removeKeyboardListener(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving here lets a later onResume, in this or a new instance, rebuild the countdown.
        saveSendCodeTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first start, restoring a countdown left by an earlier instance.
        restoreCountdown();
    }

    @Override
    public void updateSuccess(String msg, NetResponse response) {
        super.updateSuccess(msg, response);
        // Only the register request matches; send-code replies fall through.
        if (msg.equals(requestTag)) {
            // The SMS code is saved as the credential, with login type TEMPPSW.
            SmartWiftApp.getAppInstance().saveLoginInfo(telEditText.getText().toString(),
                    smsEditText.getText().toString(), false, LoginType.TEMPPSW);
            Intent intent = new Intent();
            intent.setAction(LoginActivity.ACTION_LOGIN_FINISH);
            // LoginActivity's receiver picks this up, opens its target class if one was given, and
            // closes the login screen.
            sendBroadcast(intent);
            finish();
        }
    }
}
