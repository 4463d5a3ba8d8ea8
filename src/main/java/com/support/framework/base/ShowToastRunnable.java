package com.support.framework.base;

/**
 * Carries a toast from any thread to BaseListAdapter.showToast. It is posted with runOnUiThread.
 */
class ShowToastRunnable implements Runnable {

    final BaseListAdapter<?> adapter;
    private final String msg;

    ShowToastRunnable(BaseListAdapter<?> adapter, String msg) {
        this.adapter = adapter;
        this.msg = msg;
    }

    @Override
    public void run() {
        adapter.showToast(msg);
    }
}
