/*
 * Clears the activity's pending-exit flag two seconds after it starts, so a second back press must
 * come within that window.
 */
package com.talrenor.smartwife.business.main.activity;

class ExitDelayTask implements Runnable {
	final MainActivity activity;

	ExitDelayTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(2 * 1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (null != activity) {
			activity.exitPending = false;
		}
	}
}
