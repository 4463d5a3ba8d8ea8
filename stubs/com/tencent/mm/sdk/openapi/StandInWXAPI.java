// Stand-in for the WeChat app behind the SDK's API. It answers as the WeChat app would, by
// starting the app's own <package>.wxapi.WXEntryActivity (sign-in) or
// <package>.wxapi.WXPayEntryActivity (pay) with the answer in the Intent's extras; handleIntent
// reads the answer back and hands it to the handler. Sign-in answers ERR_OK with a code made here;
// pay answers ERR_OK only if WXAPIFactory.setPayAnswer(true) was called, else ERR_USER_CANCEL.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.UUID;

class StandInWXAPI implements IWXAPI {
    private final Context context;

    StandInWXAPI(Context context) {
        this.context = context;
    }

    /** The stand-in plays WeChat for whatever app id is registered. */
    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req instanceof SendAuth.Req) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = UUID.randomUUID().toString().replace("-", "");
            resp.state = ((SendAuth.Req) req).state;
            answer(".wxapi.WXEntryActivity", resp);
            return true;
        }
        if (req instanceof PayReq) {
            PayResp resp = new PayResp();
            resp.errCode = WXAPIFactory.isPayAnswerPaid() ? BaseResp.ErrCode.ERR_OK
                    : BaseResp.ErrCode.ERR_USER_CANCEL;
            answer(".wxapi.WXPayEntryActivity", resp);
            return true;
        }
        return false;
    }

    private void answer(String activitySuffix, BaseResp resp) {
        String packageName = context.getPackageName();
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, packageName + activitySuffix));
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean isWXAppSupportAPI() {
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey(BaseResp.EXTRA_TYPE)) {
            return false;
        }
        BaseResp resp;
        switch (extras.getInt(BaseResp.EXTRA_TYPE)) {
        case ConstantsAPI.COMMAND_SENDAUTH:
            resp = new SendAuth.Resp();
            break;
        case ConstantsAPI.COMMAND_PAY_BY_WX:
            resp = new PayResp();
            break;
        default:
            return false;
        }
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }
}
