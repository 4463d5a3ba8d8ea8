/*
 * Reacts to network changes for the main screen. When the network is lost it shows the no-network
 * hint. When it returns, the hint is hidden, and if no goods have loaded yet the placeholder is
 * cleared and the startup chain restarts.
 */
package com.talrenor.smartwife.business.main.activity;

import android.view.View;

import com.talrenor.smartwife.R;
import com.support.framework.broadcast.NetState;
import com.support.framework.broadcast.NetStateCallback;

class NetStateListener implements NetStateCallback {
	final MainActivity activity;

	NetStateListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNetStateChanged(NetState state) {
		if (state == NetState.NONET) {
			activity.showNoNetHint();
		} else {
			activity.findViewById(R.id.main_hint_btn).setVisibility(View.GONE);
			// The goodsLoaded guard keeps a restored connection from reloading a screen that
			// already shows goods.
			if (!activity.goodsLoaded) {
				activity.showContent();
				activity.autoLogin();
			}
		}
	}
}
