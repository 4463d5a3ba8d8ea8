/*
 * List adapter for delivery addresses. Each row shows the receiver, the phone and an address line
 * built from the district names and the street detail, with a colored prefix on the default
 * address. The edit icon in each row opens EditAddrActivity with that row's position.
 */
package com.talrenor.smartwife.business.pay.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.commom.bean.CommAddress;
import com.talrenor.smartwife.commom.bean.CommAddress.DistrictInfo;
import com.support.framework.base.ItemAdapter;

import java.util.List;

public class AddressAdapter extends ItemAdapter<CommAddress> {
	private ImageView imageView;
	private TextView nameView;
	private TextView phoneView;
	private TextView infoView;

	public AddressAdapter(Context context, List<CommAddress> list) {
		super(context, list);
	}

	private void appendDefaultPrefix(TextView textView, CharSequence info) {
		String prefix = getStringRes(R.string.pay_address_defaut);

		SpannableString string = new SpannableString(prefix + info);
		// Only the prefix characters, 0 up to prefix.length(), get the red color; the address text
		// after them keeps the view's own color.
		string.setSpan(new ForegroundColorSpan(getColorValue(R.color.redFF6666)), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.append(string);
	}

	@Override
	public int getItemLayout() {
		return R.layout.item_pay_address;
	}

	@Override
	public void bindView(View convertView, CommAddress item, int position) {
		nameView = (TextView) findView(convertView, R.id.item_pay_address_name);
		phoneView = (TextView) findView(convertView, R.id.item_pay_address_number);
		infoView = (TextView) findView(convertView, R.id.item_pay_address_info);
		imageView = (ImageView) findView(convertView, R.id.item_pay_address_img);

		imageView.setOnClickListener(new AddressEditClickListener(this, position));

		nameView.setText(item.getReceiver());
		phoneView.setText(item.getPhone());

		final StringBuilder infoBuilder = new StringBuilder();
		List<DistrictInfo> districtInfos = item.getDistrictInfo();
		if (districtInfos != null && districtInfos.isEmpty() == false) {
			// Starts at index 1, so the first district level is skipped; for example, names A, B,
			// C give "BC" followed by the detail.
			for (int i = 1; i < districtInfos.size(); i++) {
				infoBuilder.append(districtInfos.get(i).getName());
			}
		}
		infoBuilder.append(item.getAddressDetail());

		if (item.isIsDefault()) {
			// Clears recycled text first, because append would otherwise add to the previous row's
			// content.
			infoView.setText("");
			appendDefaultPrefix(infoView, infoBuilder);
		} else {
			infoView.setText(infoBuilder);
		}
	}
}
