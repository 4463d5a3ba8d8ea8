// Stand-in for Umeng analytics' settings: nothing is reported, so there is nothing to encrypt.
package com.umeng.analytics;

public final class AnalyticsConfig {

    private AnalyticsConfig() {
    }

    public static void enableEncrypt(boolean enable) {
    }
}
