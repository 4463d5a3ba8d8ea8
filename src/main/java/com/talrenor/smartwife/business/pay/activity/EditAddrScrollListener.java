package com.talrenor.smartwife.business.pay.activity;

import android.widget.ScrollView;

import com.talrenor.smartwife.R;
import com.support.framework.base.keyboard.KeyboardListener;

/**
 * Keeps the form's lower fields in view while the keyboard is open; hiding the keyboard does
 * nothing.
 */
class EditAddrScrollListener implements KeyboardListener {
	final EditAddrActivity activity;

	EditAddrScrollListener(EditAddrActivity activity){
		this.activity =activity;
	}
	
	@Override
	public void onKeyboardStateChanged(boolean shown, int heightDifference) {
		if(shown){
			ScrollView addrView = (ScrollView) activity.findViewById(R.id.edit_addr_sv);
			// Asks to scroll to the form's full height; ScrollView limits this to its largest
			// scroll, so it ends at the bottom.
			addrView.smoothScrollTo(0, addrView.getChildAt(0).getHeight());
		}
	}
	
}
