/*
 * Checks a PayRequest, turns it into the quoted key=value order string the payment SDK expects,
 * and appends the supplied signature and its type. It then runs the payment on a new thread
 * through PayRunnable. The raw answer goes to the PayHandler given here, and from there to its
 * callback.
 */
package com.talrenor.smartwife.framework.alipay;

import android.app.Activity;

import com.support.common.util.StringUtils;
import com.support.common.log.Logger;

public class AliPayLauncher {
    Activity activity;
    PayHandler handler;

    public AliPayLauncher(Activity activity, PayHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    private String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * Each value is wrapped in double quotes and joined with '&' in fixed order, e.g. outTradeNo
     * A1 adds &out_trade_no="A1". Request values are inserted as given.
     */
    private String buildOrderInfo(PayRequest request) {
        String orderInfo = "partner=" + "\"" + "YOUR_PARTNER_ID" + "\"";

        // 卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + "seller@merchant.example" + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + request.getOutTradeNo() + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + request.getSubject() + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + request.getBody() + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + request.getTotalFee() + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + request.getNotifyUrl() + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=" + "\"" + request.getItBPay() + "\"";
        return orderInfo;
    }

    /**
     * Returns false and starts nothing if the request is null or any of its seven fields is empty.
     * True only means the payment thread started; success or failure arrives later through the
     * handler.
     */
    public boolean pay(PayRequest request) {
        boolean isPayParamValid;
        if (request == null
                || StringUtils.isEmpty(request.getNotifyUrl())
                || StringUtils.isEmpty(request.getSubject())
                || StringUtils.isEmpty(request.getItBPay())
                || StringUtils.isEmpty(request.getOutTradeNo())
                || StringUtils.isEmpty(request.getTotalFee())
                || StringUtils.isEmpty(request.getBody())
                || StringUtils.isEmpty(request.getSign())) {
            isPayParamValid=false;
        }else {
            String orderParam = buildOrderInfo(request);
            // 订单签名由请求直接提供
            String sign = request.getSign();
            // 完整的符合支付宝参数规范的订单信息
            final String payInfo = orderParam + "&sign=\"" + sign + "\"&" + getSignType();
            Logger.verbose(this,"payInfo:"+payInfo);
            Logger.verbose(this,"payInfo: " + payInfo);
            Runnable payRunnable = new PayRunnable(this, payInfo);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
            isPayParamValid=true;
        }
        return isPayParamValid;
    }
}
