package com.support.framework.base.keyboard;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 软键盘监听工具：watches an Activity's content view for the soft keyboard. One listener per
 * Activity; a second add replaces the first.
 */
public final class KeyboardUtils {

    private static Map<Activity, KeyboardListener2> listeners = new HashMap<Activity, KeyboardListener2>();

    private KeyboardUtils() {
    }

    /**
     * 添加软键盘监听
     */
    public static void addKeyboardListener(Activity activity, KeyboardListener listener) {
        removeKeyboardListener(activity);
        View contentView = activity.findViewById(android.R.id.content);
        // Without the status bar the whole window height is available, so nothing is subtracted.
        boolean fullScreen = (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        KeyboardListener2 layoutListener = new KeyboardListener2(contentView, fullScreen, listener);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        listeners.put(activity, layoutListener);
    }

    /**
     * 移除软键盘监听
     */
    public static void removeKeyboardListener(Activity activity) {
        KeyboardListener2 layoutListener = listeners.remove(activity);
        if (layoutListener != null) {
            activity.findViewById(android.R.id.content).getViewTreeObserver()
                    .removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
