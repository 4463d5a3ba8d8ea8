/*
 * A Dialog subclass that only passes its context and theme to Dialog.
 */
package com.support.common.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 对话框基类，使用指定主题
 */
public class BaseDialog extends Dialog {

	public BaseDialog(Context context, int theme) {
		super(context, theme);
	}
}
