/*
 * Animator listener for CartPanel that sets the panel's whole cart layout to GONE once the
 * fade-out animation it is attached to ends.
 */
package com.talrenor.smartwife.business.main.cart;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class CartHideListener extends AnimatorListenerAdapter {
	final CartPanel panel;

	CartHideListener(CartPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onAnimationEnd(final Animator animator) {
		panel.cartLayout.setVisibility(View.GONE);
	}
}
