package com.support.framework.base.tab;

import android.view.View;

/**
 * Click on a tab button: shows its page.
 */
class TabClickListener implements View.OnClickListener {
	final TabFrag frag;
	private final int index;

	TabClickListener(TabFrag frag, int index) {
		this.frag = frag;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		frag.setCurrentTab(index, false);
	}
}
