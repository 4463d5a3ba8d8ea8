/*
 * Callback through which an address list fragment hands back the District the user tapped.
 */
package com.talrenor.smartwife.business.pay.frag;

import com.talrenor.smartwife.commom.db.District;

public interface OnDistrictSelectedListener {

	/**
	 * 当选择一个地址项时触发此接口方法。
	 */
	public void onDistrictSelected(District item);
}
