/*
 * ListView subclass that only forwards its three constructors to ListView and adds no behavior.
 */
package com.support.common.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SkinListView extends ListView {

	public SkinListView(Context context) {
		super(context);

	}

	public SkinListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SkinListView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}
	
}
