/*
 * RadioGroup that splits the screen width equally among its children by setting each one's layout
 * width. It repeats this after every addView, measure and layout while needChange is true.
 */
package com.support.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.support.common.log.Logger;

public class DeuceRadioGroup extends RadioGroup {
	private boolean needChange = true;
	public DeuceRadioGroup(Context context) {
		super(context);
	}

	public DeuceRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void resizeButtons() {
		if (needChange) {
			int screenWidth = getContext().getResources().getDisplayMetrics()
					.widthPixels;
			int width = 0;
			int childCount = this.getChildCount();
			// An empty group uses 1 so the division cannot be by zero; the loop below then runs no
			// times.
			if (childCount == 0) {
				childCount = 1;
			}
			// Example: a 1080 px screen and 4 buttons give 270 px each, and any remainder from
			// integer division is dropped.
			width = screenWidth / childCount;
			Logger.verbose(this , width + "");
			for (int i = 0; i < this.getChildCount(); i++) {
				// Each child must be a RadioButton holding RadioGroup.LayoutParams, or the casts
				// throw.
				RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) ((RadioButton) this
						.getChildAt(i)).getLayoutParams();
				params.width = width;
				Logger.verbose(this, "params.width : " + width);
			}
			// This runs on every add, measure and layout; only the first button added is checked,
			// so a later pass keeps the button the user chose.
			if (this.getChildCount() == 1) {
				((RadioButton) this.getChildAt(0)).setChecked(true);
			}
		}
	}

	@Override
	public void addView(View child) {
		super.addView(child);
		resizeButtons();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		resizeButtons();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		resizeButtons();
	}

	/**
	 * Passing false stops all resizing and the first-button check; widths already set stay as they
	 * are.
	 */
	public void setNeedChange(boolean needChange) {
		this.needChange = needChange;
	}
}
