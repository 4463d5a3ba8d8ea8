/*
 * Carries a message to BaseFrag.showToast, so showToastOnUiThread can post the toast to the UI
 * thread.
 */
package com.support.framework.base;

class ToastRunnable implements Runnable {

    final BaseFrag frag;
    private final String msg;

    ToastRunnable(BaseFrag fragment, String msg) {
        this.frag = fragment;
        this.msg = msg;
    }

    @Override
    public void run() {
        frag.showToast(msg);
    }
}
