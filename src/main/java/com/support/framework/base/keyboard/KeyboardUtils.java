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

    private static Map<Activity, KeyboardLayoutListener> listeners = new HashMap<Activity, KeyboardLayoutListener>();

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
        KeyboardLayoutListener layoutListener = new KeyboardLayoutListener(contentView, fullScreen, listener);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        listeners.put(activity, layoutListener);
    }

    /**
     * 移除软键盘监听
     */
    public static void removeKeyboardListener(Activity activity) {
        KeyboardLayoutListener layoutListener = listeners.remove(activity);
        if (layoutListener != null) {
            activity.findViewById(android.R.id.content).getViewTreeObserver()
                    .removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
