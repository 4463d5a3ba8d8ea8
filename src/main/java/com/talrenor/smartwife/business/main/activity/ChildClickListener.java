/*
 * Handles a tap on a subcategory row by marking it selected in the adapter. If a goods fragment is
 * tagged with the parent category's ID, that fragment is scrolled to the tapped subcategory.
 * Returning false leaves the click unconsumed.
 */
package com.talrenor.smartwife.business.main.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.talrenor.smartwife.business.main.frag.MainGoodsFrag;
import com.talrenor.smartwife.commom.bean.RespCatList;

class ChildClickListener implements ExpandableListView.OnChildClickListener {
	final MainActivity activity;

	ChildClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		activity.categoryAdapter.selectChild(groupPosition, childPosition);
		RespCatList.Data category = activity.categoryAdapter.getCategory(groupPosition);
		// The tag is the category ID as a decimal string; ID 12 gives "12".
		String tag = category.getID() + "";
		MainGoodsFrag frag = activity.findGoodsFragment(tag);
		if (null != frag) {
			// childPosition indexes the parent's subcategory list, so the list is checked first
			// and a missing or empty list skips the scroll.
			if (null != category.getSubCategories() && !category.getSubCategories().isEmpty()) {
				frag.scrollToCategory(category.getSubCategories().get(childPosition));
			}
		}
		return false;
	}
}
