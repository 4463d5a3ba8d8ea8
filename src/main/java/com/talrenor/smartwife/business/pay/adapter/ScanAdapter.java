/*
 * Adapter for order review rows showing the picture, name, PV01 text, price and count of each
 * order item. When showDiscount is set, the price comes from the commodity's priceDiff array at
 * the cart's current price style, falling back to the base price. Otherwise the item's real price
 * is shown.
 */
package com.talrenor.smartwife.business.pay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.commom.bean.CommOrderItem;
import com.talrenor.smartwife.commom.util.MoneyTextHelper;
import com.talrenor.smartwife.commom.util.PriceUtil;
import com.talrenor.smartwife.model.cart.CartHelper;
import com.support.framework.base.ItemAdapter;

import java.util.List;

public class ScanAdapter extends ItemAdapter<CommOrderItem> {
	private boolean showDiscount;

	private ImageView imageView;
	private TextView countView;
	private TextView nameView;
	private TextView styleView;
	private TextView priceView;

	public ScanAdapter(Context context, List<CommOrderItem> list, boolean showDiscount) {
		super(context, list);
		this.showDiscount = showDiscount;
	}

	@Override
	public int getItemLayout() {
		return R.layout.item_pay_scan;
	}

	@Override
	public void bindView(View convertView, CommOrderItem item, int position) {
		imageView = (ImageView) findView(convertView, R.id.item_pay_scan_img);
		countView = (TextView) findView(convertView, R.id.item_pay_scan_count);
		nameView = (TextView) findView(convertView, R.id.item_pay_scan_name);
		styleView = (TextView) findView(convertView, R.id.item_pay_scan_style);
		priceView = (TextView) findView(convertView, R.id.item_pay_scan_price);

		loadImage(imageView, item.getCommodity().getPicture());

		nameView.setText(item.getCommodity().getName());
		styleView.setText(item.getCommodity().getPV01());

		// Cleared because appendMoney adds to the existing text of a recycled row.
		priceView.setText("");
		if (showDiscount) {
			int priceStyle = CartHelper.getInstance().getPriceStyle();
			// Example: with price style 2 and a three-entry priceDiff, priceDiff[2] is shown; with
			// a two-entry array or no array, getPrice() is shown.
			if (item.getCommodity().getPriceDiff() != null && priceStyle < item.getCommodity().getPriceDiff().length) {
				MoneyTextHelper.appendMoney(priceView, PriceUtil.formatPrice(item.getCommodity().getPriceDiff()[priceStyle]));
			} else {
				MoneyTextHelper.appendMoney(priceView, PriceUtil.formatPrice(item.getCommodity().getPrice()));
			}
		} else {
			MoneyTextHelper.appendMoney(priceView, PriceUtil.formatPrice(item.getRealPrice()));
		}

		// The count is shown as x followed by the number, for example x3.
		countView.setText("x" + item.getCount());
	}
}
