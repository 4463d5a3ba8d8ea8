// Stand-in for the WeChat SDK's factory. The API it makes plays the WeChat app (see StandInWXAPI):
// sign-in answers with a code it makes; pay answers unpaid unless a test's own call to
// setPayAnswer(true) says paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private static volatile boolean payAnswerPaid;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInWXAPI(context);
    }

    /** Sets how the stand-in answers later pay requests: paid, or not paid (the default). */
    public static void setPayAnswer(boolean paid) {
        payAnswerPaid = paid;
    }

    static boolean isPayAnswerPaid() {
        return payAnswerPaid;
    }
}
