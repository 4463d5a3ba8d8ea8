/*
 * Receives a network state, one of NONET, WIFI or MOBILE.
 */
package com.support.framework.broadcast;

/**
 * 网络状态变化回调
 */
public interface NetStateCallback {

	public abstract void onNetStateChanged(NetState state);
}
