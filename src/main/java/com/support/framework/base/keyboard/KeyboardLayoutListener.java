/*
 * On every global layout, measures how much of the root view's height lies outside the visible
 * window frame. Unless the window is full screen, the status bar height is subtracted. A positive
 * remainder means the keyboard is shown, and the state and height are reported to the listener
 * each time.
 */
package com.support.framework.base.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.support.common.util.DeviceUtils;

// 默认全局Layout布局监听类
class KeyboardLayoutListener implements
        ViewTreeObserver.OnGlobalLayoutListener {

    private final View rootView;
    private final boolean fullScreen;
    private final KeyboardListener listener;
    boolean keyboardShown;

    KeyboardLayoutListener(View rootView, boolean fullScreen, KeyboardListener listener) {
        this.rootView = rootView;
        this.fullScreen = fullScreen;
        this.listener = listener;
        this.keyboardShown = false;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // 得到软键盘高度
        int h = rootView.getRootView().getHeight()
                - (r.bottom - r.top);
        // 如果不是全屏
        if (!fullScreen) {
            // 减去上边的状态栏
            h -= DeviceUtils.getStatusBarHeight();
        }
        // 根据高度判断当前是否有弹出输入法
        if (h > 0 && !keyboardShown) {
            // The flag flips only on a change, but the callback below fires on every layout. With
            // a root of 1920 and a visible frame of 0..1100 the height is 820, and with a 60
            // status bar it is 760, so the keyboard counts as shown.
            keyboardShown = true;
        } else if (h <= 0 && keyboardShown) {
            keyboardShown = false;
        }

        // 软键盘状态改变回调
        listener.onKeyboardStateChanged(keyboardShown, h);
    }

}
