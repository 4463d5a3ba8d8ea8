package com.support.framework.base.keyboard;

/**
 * 软键盘状态监听
 */
public interface KeyboardListener {

    /**
     * Called on every layout pass of the watched window.
     *
     * @param shown  软键盘是否显示
     * @param height 软键盘高度（像素）
     */
    public abstract void onKeyboardStateChanged(boolean shown, int height);
}
