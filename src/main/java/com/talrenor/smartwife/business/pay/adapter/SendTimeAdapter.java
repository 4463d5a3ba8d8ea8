/*
 * Grid adapter for delivery time choices. Each cell shows the send date description and the
 * discount text. The first entry is marked as recommended, and the cell whose position equals the
 * current price style is checked.
 */
package com.talrenor.smartwife.business.pay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.commom.bean.RespSendDate;
import com.talrenor.smartwife.model.cart.CartHelper;
import com.support.common.util.ScreenUtils;
import com.support.framework.base.ItemAdapter;

import java.util.List;

public class SendTimeAdapter extends ItemAdapter<RespSendDate> {
	private View root;
	private TextView timeView;
	private TextView discountView;
	private TextView recommView;
	private CheckBox checkBox;

	private int priceStyle;
	private int itemWidth;

	public SendTimeAdapter(Context context, List<RespSendDate> list) {
		super(context, list);
		// Each cell is the screen width minus two px60dp margins; for example, 1080 px wide with
		// px60dp at 60 px gives 960 px.
		this.itemWidth = (int) (ScreenUtils.getDisplayMetrics().widthPixels - getDimen(R.dimen.px60dp) * 2.0f);

		// Starts from the cart's stored price style; setPriceStyle later moves the check and
		// rebinds every row.
		this.priceStyle = CartHelper.getInstance().getPriceStyle();
	}

	@Override
	public int getItemLayout() {
		return R.layout.item_pay_send_time;
	}

	public void setPriceStyle(int priceStyle) {
		this.priceStyle = priceStyle;
		notifyDataSetChanged();
	}

	@Override
	public void bindView(View convertView, RespSendDate item, int position) {
		root = findView(convertView, R.id.item_pay_send_time);
		timeView = (TextView) findView(convertView, R.id.item_pay_send_time_time);
		discountView = (TextView) findView(convertView, R.id.item_pay_send_time_discount);
		recommView = (TextView) findView(convertView, R.id.item_pay_send_time_recomm);
		checkBox = (CheckBox) findView(convertView, R.id.item_pay_send_time_cb);

		root.setLayoutParams(new AbsListView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
		timeView.setText(item.getSendDateDesc());
		discountView.setText(item.getDisCount());
		if (position == 0) {
			recommView.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the label's space, so every cell keeps the same
			// layout.
			recommView.setVisibility(View.INVISIBLE);
		}
		checkBox.setChecked(position == priceStyle);
	}
}
