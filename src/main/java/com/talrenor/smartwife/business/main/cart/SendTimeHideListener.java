package com.talrenor.smartwife.business.main.cart;

import android.view.View;

import com.a.a.ao;

/**
 * Sets the time layout GONE when the hide fade calls back, which is what turns
 * SendTimePanel.isShowing false.
 */
class SendTimeHideListener extends ao {
	final SendTimePanel panel;

	SendTimeHideListener(SendTimePanel panel) {
		this.panel = panel;
	}

	@Override
	public void a(final com.a.a.a_2 animator) {
		panel.cartView.setVisibility(View.GONE);
	}
}
