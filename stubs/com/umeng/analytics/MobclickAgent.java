// Stand-in for Umeng analytics' agent: reports nothing anywhere.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    /**
     * Umeng's agent records the event; this drops it.
     */
    public static void onEvent(Context context, String eventId) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onKillProcess(Context context) {
    }
}
