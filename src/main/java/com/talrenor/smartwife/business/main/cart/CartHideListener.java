package com.talrenor.smartwife.business.main.cart;

import android.view.View;

import com.a.a.ao;

/**
 * Sets the cart layout GONE when the hide fade calls back, which is what turns CartPanel.isShowing
 * false.
 */
class CartHideListener extends ao {
	final CartPanel panel;

	CartHideListener(CartPanel panel) {
		this.panel = panel;
	}

	@Override
	public void a(final com.a.a.a_2 animator) {
		panel.cartLayout.setVisibility(View.GONE);
	}
}
