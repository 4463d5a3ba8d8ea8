/*
 * Appends a price to a TextView as the R.string.money prefix followed by the amount, with the
 * first character set to the px24dp size. The int overload first formats cents as a two-decimal
 * string, so 1234 is shown as the prefix plus 12.34.
 */
package com.talrenor.smartwife.commom.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.support.common.util.ResourceUtil;

public class MoneyTextHelper {

	public static SpannableString appendMoney(TextView tv, int price) {
		return appendMoney(tv, PriceUtil.formatPrice(price));
	}

	public static SpannableString appendMoney(TextView tv, String price) {
		SpannableString money = new SpannableString(ResourceUtil.getString(R.string.money)
				+ price);
		// The span covers index 0 to 1, only the first character, so a prefix longer than one
		// character would be only partly resized.
		money.setSpan(
				new AbsoluteSizeSpan((int) ResourceUtil.getDimension(R.dimen.px24dp)),
				0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.append(money);
		return money;
	}
	
}
