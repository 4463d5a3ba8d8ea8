package com.support.framework.base.tab;

/**
 * Binds a TabFrag's pages once the transaction that created its view has finished.
 */
class BindTabsRunnable implements Runnable {
	private final TabFrag frag;

	BindTabsRunnable(TabFrag frag) {
		this.frag = frag;
	}

	@Override
	public void run() {
		frag.bindTabs();
	}
}
