/*
 * Lists the level-4 entries under the parent name in the arguments and passes the selected
 * district name from the arguments to the adapter.
 */
package com.talrenor.smartwife.business.pay.frag;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.talrenor.smartwife.business.pay.adapter.DistrictAdapter;
import com.talrenor.smartwife.commom.db.helper.DistrictDaoHelper;

public class DistrictListFrag extends CommAddressListFrag {

	@Override
	protected ListAdapter createAdapter() {
		Bundle bundle = getArguments();
		if(bundle != null){
			upName = bundle.getString(KEY_UP_NAME);
			selectedDistrict = bundle.getString(KEY_SELECTED_DISTRICT);
		}
		// Only a change of parent name rebuilds the adapter, so a new selected district alone
		// leaves the existing adapter and its selection in place.
		if(adapter == null || !lastUpName.equals(upName)){
			lastUpName = upName;
			districts = DistrictDaoHelper.getInstance().queryByName(4, upName);
			adapter = new DistrictAdapter(getActivity(), districts, 4, selectedDistrict);
		}
		return adapter;
	}

}
