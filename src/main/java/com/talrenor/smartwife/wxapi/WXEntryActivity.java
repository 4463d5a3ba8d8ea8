/*
 * Handles WeChat login responses. A successful authorisation while a login is in progress hands
 * the code to LoginWeiXinFrag. Denial, cancellation and other errors show a message and clear the
 * in-progress flag, and the activity finishes after any response.
 */
package com.talrenor.smartwife.wxapi;

import com.talrenor.smartwife.business.login.frag.LoginWeiXinFrag;
import com.support.common.util.MessageUtils;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXEntryActivity extends CommWxActivity {

	private void handleAuthResponse(SendAuth.Resp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			// 用户拒绝授权
			MessageUtils.showMessage("用户拒绝授权");
			break;

		case BaseResp.ErrCode.ERR_USER_CANCEL:
			// 用户取消
			MessageUtils.showMessage("用户取消");
			break;

		case BaseResp.ErrCode.ERR_OK:
			if (LoginWeiXinFrag.wxLoggingIn) {
				LoginWeiXinFrag.wxCode = resp.code;
				// Returning skips clearing wxLoggingIn, so the login screen still sees a login in
				// progress along with the code.
				return;
			}
			// Success with no login in progress just clears the flag.
			break;

		default:
			MessageUtils.showMessage("微信登陆失败");
			break;
		}
		LoginWeiXinFrag.wxLoggingIn = false;
	}

	@Override
	public void onResp(BaseResp resp) {
		super.onResp(resp);

		// type 1: SendAuth response
		if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
			handleAuthResponse((SendAuth.Resp) resp);
		}

		finish();
	}
}
