/*
 * Adapter that shows only the commodity picture of each order item, loaded with ItemAdapter's
 * loadImage into the row's image view.
 */
package com.talrenor.smartwife.business.pay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.commom.bean.CommOrderItem;
import com.support.framework.base.ItemAdapter;

import java.util.List;

public class BillImageAdapter extends ItemAdapter<CommOrderItem> {
	private ImageView imageView;

	public BillImageAdapter(Context context, List<CommOrderItem> list) {
		super(context, list);
	}

	@Override
	public int getItemLayout() {
		return R.layout.item_bill_img;
	}

	@Override
	public void bindView(View convertView, CommOrderItem item, int position) {
		imageView = (ImageView) findView(convertView, R.id.bill_img_item_iv);

		// Expects every order item to carry a commodity; no text or count is bound here.
		loadImage(imageView, item.getCommodity().getPicture());
	}
}
