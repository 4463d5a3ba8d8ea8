// Stand-in for Umeng analytics' agent: reports nothing anywhere. It only counts events by id, so a
// run or test can see which were sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class MobclickAgent {
    private static final Map<String, Integer> eventCounts = new HashMap<String, Integer>();

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        synchronized (eventCounts) {
            Integer count = eventCounts.get(eventId);
            eventCounts.put(eventId, count == null ? 1 : count + 1);
        }
    }

    /** How many times onEvent was called with this id. */
    public static int getEventCount(String eventId) {
        synchronized (eventCounts) {
            Integer count = eventCounts.get(eventId);
            return count == null ? 0 : count;
        }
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
