/*
 * Animator listener for SendTimePanel that sets the panel's time layout to GONE when the fade-out
 * animation it is attached to ends.
 */
package com.talrenor.smartwife.business.main.cart;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class SendTimeHideListener extends AnimatorListenerAdapter {
	final SendTimePanel panel;

	SendTimeHideListener(SendTimePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onAnimationEnd(final Animator animator) {
		panel.timeLayout.setVisibility(View.GONE);
	}
}
