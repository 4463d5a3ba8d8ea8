/*
 * Base activity for WeChat SDK callbacks. On creation and on each new intent, it passes the intent
 * to the app's shared WeChat API, which calls back onReq or onResp on this activity. The base
 * handlers only log, and subclasses override onResp to act on their response type.
 */
package com.talrenor.smartwife.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talrenor.smartwife.SmartWiftApp;
import com.support.common.log.Logger;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class CommWxActivity extends Activity implements IWXAPIEventHandler {

	protected static final String LOG_TAG = "WxActivity";

	private void handleIntent(Intent intent) {
		SmartWiftApp.getAppInstance().getWxApi().handleIntent(intent, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleIntent(getIntent());
		Logger.verboseTagged(LOG_TAG, "onCreate");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent returning the newest intent, because the activity can be reused.
		setIntent(intent);
		handleIntent(intent);
		Logger.verboseTagged(LOG_TAG, "onNewIntent");
	}

	@Override
	public void onReq(BaseReq req) {
		Logger.verboseTagged(LOG_TAG, "onReq");
	}

	@Override
	public void onResp(BaseResp resp) {
		Logger.verboseTagged(LOG_TAG, "onResp");
		// Logs the error text, openId and error code of every response.
		Logger.verboseTagged(LOG_TAG, "errStr:" + resp.errStr);
		Logger.verboseTagged(LOG_TAG, "openId:" + resp.openId);
		Logger.verboseTagged(LOG_TAG, "errCode:" + resp.errCode);
	}

}
