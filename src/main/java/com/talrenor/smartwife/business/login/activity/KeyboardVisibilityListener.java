/*
 * Hides the user-agreement link while the soft keyboard is showing and shows it again once the
 * keyboard closes; the keyboard height is not used.
 */
package com.talrenor.smartwife.business.login.activity;

import android.view.View;

import com.support.framework.base.keyboard.KeyboardListener;

class KeyboardVisibilityListener implements KeyboardListener {

    final RegisterActivity host;

    KeyboardVisibilityListener(RegisterActivity host) {
        this.host = host;
    }

    @Override
    public void onKeyboardStateChanged(boolean isVisible, int keyboardHeight) {
        if (isVisible) {
            host.dealTextView.setVisibility(View.GONE);
        } else {
            host.dealTextView.setVisibility(View.VISIBLE);
        }
    }
}
