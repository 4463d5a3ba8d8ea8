// Stand-in for the Alipay SDK's pay task. pay answers in the "resultStatus={..};memo={..};result={..}"
// form PayResult parses: "9000" (paid) only if a test's own call to setPayAnswer(true) says so,
// else "6001" (the user cancelled). There is no Alipay account here, so checkAccountIfExist
// answers false.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile boolean payAnswerPaid;

    public PayTask(Activity activity) {
    }

    /** Sets how later pay calls answer: paid, or not paid (the default). */
    public static void setPayAnswer(boolean paid) {
        payAnswerPaid = paid;
    }

    public String pay(String orderInfo) {
        if (payAnswerPaid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={};result={}";
    }

    public boolean checkAccountIfExist() {
        return false;
    }
}
