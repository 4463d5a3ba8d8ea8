/*
 * Lets a tab container receive messages sent by its page fragments.
 */
package com.support.framework.base.tab;

import android.os.Message;

import com.support.framework.base.BaseFrag;

/**
 * tab容器接收其页面片段消息的回调
 */
public interface TabCallback {

	public abstract void onFragMessage(BaseFrag fragment, Message message);
}
