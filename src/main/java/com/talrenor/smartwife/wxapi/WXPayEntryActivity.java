/*
 * Passes WeChat payment results to BillActivity's static order adapter. Only ERR_OK counts as
 * success, and every other error code reports failure.
 */
package com.talrenor.smartwife.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.talrenor.smartwife.business.bill.activity.BillActivity;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXPayEntryActivity extends CommWxActivity {

	private void handlePayResponse(BaseResp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_COMM:
			// 普通错误类型
			notifyPayResult(false);
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			// 用户取消
			notifyPayResult(false);
			break;
		case BaseResp.ErrCode.ERR_OK:
			notifyPayResult(true);
			break;
		case BaseResp.ErrCode.ERR_UNSUPPORT:
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
		default:
			notifyPayResult(false);
			break;
		}
		// The activity finishes only for pay responses; other response types leave it open.
		finish();
	}

	private void notifyPayResult(boolean result) {
		// If no order adapter is set, the result is dropped.
		if (BillActivity.orderAdapter != null) {
			BillActivity.orderAdapter.onPayResult(result);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
	}

	@Override
	public void onResp(BaseResp resp) {
		super.onResp(resp);
		// type 5: pay response
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			handlePayResponse(resp);
		}
	}
}
