package com.support.framework.broadcast;

/**
 * 网络状态
 */
public enum NetState {
	/** 无网络 */
	NONET,
	/** WIFI */
	WIFI,
	/** 移动网络 */
	MOBILE
}
