/*
 * Ignores every response callback. isDestroyed returns false, so the dispatcher and HttpTask still
 * deliver to it, and each call is dropped.
 */
package com.support.framework.net.client;

import com.support.framework.net.core.NetResponse;
import com.support.framework.net.core.ResponseObserver;

public class EmptyCallback implements ResponseObserver {

	@Override
	public void updateSuccess(String body, NetResponse resp) {
	}

	@Override
	public void updateResponseError(String body, String error) {
	}

	@Override
	public void updateHttpFail(String body) {
	}

	@Override
	public boolean isDestroyed() {
		return false;
	}

}
