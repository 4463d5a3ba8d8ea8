/*
 * Adapter for district rows whose look depends on a style number given at construction. Styles 2
 * and 3 hide the check box. Styles 4 and 5 remove the name's compound drawables and check the row
 * whose name equals selectedName.
 */
package com.talrenor.smartwife.business.pay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.commom.db.District;
import com.support.framework.base.ItemAdapter;

import java.util.List;

public class DistrictAdapter extends ItemAdapter<District> {
	private TextView nameView;
	private CheckBox checkBox;

	private int style;

	private String selectedName;

	public DistrictAdapter(Context context, List<District> list, int style) {
		// The short constructor passes an empty name, so no row is checked in styles 4 and 5.
		this(context, list, style, "");
	}

	public DistrictAdapter(Context context, List<District> list, int style, String selectedName) {
		super(context, list);

		this.style = style;
		this.selectedName = selectedName;
	}

	@Override
	public int getItemLayout() {
		return R.layout.item_pay_district;
	}

	@Override
	public void bindView(View convertView, District item, int position) {
		nameView = (TextView) findView(convertView, R.id.pay_item_tv_address);
		checkBox = (CheckBox) findView(convertView, R.id.pay_item_rb);
		nameView.setText(item.getName());

		// Any other style value leaves the layout's default check box and drawables as they are.
		switch (style) {
		case 2:
		case 3: {
			checkBox.setVisibility(View.GONE);
			break;
		}
		case 4:
		case 5: {
			nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

			if (TextUtils.isEmpty(selectedName) == false && selectedName.equals(item.getName())) {
				checkBox.setChecked(true);
			} else {
				checkBox.setChecked(false);
			}
			break;
		}
		}
	}
}
