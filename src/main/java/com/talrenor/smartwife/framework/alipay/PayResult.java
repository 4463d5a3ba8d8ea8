/*
 * Splits the SDK's raw result on ';' into parts shaped key={value}, and keeps the text between
 * "key={" and the part's last '}'. A null or empty input leaves all three fields null.
 */
package com.talrenor.smartwife.framework.alipay;

import android.text.TextUtils;

public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = extractValue(resultParam, "resultStatus");
            }
            if (resultParam.startsWith("result")) {
                result = extractValue(resultParam, "result");
            }
            if (resultParam.startsWith("memo")) {
                memo = extractValue(resultParam, "memo");
            }
        }
    }

    private String extractValue(String content, String key) {
        String prefix = key + "={";
        // Example: "resultStatus={9000}" has prefix length 14 and its last '}' at 18, so
        // substring(14, 18) gives "9000".
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
