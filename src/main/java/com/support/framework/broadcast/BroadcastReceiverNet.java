package com.support.framework.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.support.common.util.DeviceUtils;

/**
 * 网络变化广播接收器。It registers itself with the given context when constructed and reports the
 * current state at once; the owner unregisters it with unregisterReceiver.
 */
public class BroadcastReceiverNet extends BroadcastReceiver {
	private final NetStateCallback callback;

	@SuppressWarnings("deprecation")
	public BroadcastReceiverNet(Context context, NetStateCallback callback) {
		this.callback = callback;
		Intent sticky = context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		// A device keeps the last connectivity broadcast sticky and delivers it to a new receiver
		// by itself. Where none is kept, the current state is reported here instead.
		if (sticky == null) {
			onReceive(context, null);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (callback != null) {
			callback.onNetStateChanged(DeviceUtils.getNetState(context));
		}
	}
}
