package com.support.common.util;

/**
 * 图片显示模式
 */
public enum DisplayMode {
	/**
	 * 通用模式：加载中与加载失败时设置背景
	 */
	COMM
}
