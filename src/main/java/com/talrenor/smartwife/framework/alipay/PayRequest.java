/*
 * Serializable holder for one order, passed to AliPayActivity as an intent extra. Every field is a
 * string copied verbatim into the order string, and AliPayLauncher.pay refuses the request unless
 * all seven are nonempty.
 */
package com.talrenor.smartwife.framework.alipay;

import java.io.Serializable;

public class PayRequest implements Serializable{
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public static long getVersion(){
        return serialVersionUID;
    }

    private String notifyUrl;
    private String sign;
    private String outTradeNo;
    private String body;
    private String subject;
    /**
     * Kept as text and sent unchanged as total_fee, so its format must already suit the payment
     * service.
     */
    private String totalFee;
    private String itBPay;

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setItBPay(String itBPay) {
        this.itBPay = itBPay;
    }

    public String getItBPay() {
        return itBPay;
    }
}
