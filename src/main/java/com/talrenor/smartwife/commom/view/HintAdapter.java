/*
 * Lets a list adapter say which positions start a group and which group title applies.
 */
package com.talrenor.smartwife.commom.view;

/**
 * 支持分组提示的列表适配器
 */
public interface HintAdapter {
    String getHintText(int firstVisibleItem);

    boolean isHintAt(int pos);
}
