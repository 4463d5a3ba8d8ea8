/*
 * Handles a tap on a category header. If a goods fragment is already tagged with the category's
 * ID, addFragment is called with that tag and no fragment instance. Otherwise the category's goods
 * are requested. Returning false keeps the list's usual expand and collapse.
 */
package com.talrenor.smartwife.business.main.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.business.main.frag.MainGoodsFrag;
import com.talrenor.smartwife.commom.bean.RespCatList;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {
	final MainActivity activity;

	GroupClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
			long id) {
		RespCatList.Data category = activity.categoryAdapter.getCategory(groupPosition);
		String tag = category.getID() + "";
		MainGoodsFrag frag = activity.findGoodsFragment(tag);
		if (null != frag) {
			activity.addFragment(R.id.main_fl_goods, null, tag);
		} else {
			// The index has to be set before loadGoods, because the goods response reads it to
			// pick the subcategories handed to a new fragment.
			activity.selectedCategoryIndex = groupPosition;
			activity.loadGoods(tag);
		}
		return false;
	}
}
