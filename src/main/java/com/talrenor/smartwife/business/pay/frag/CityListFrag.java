/*
 * Lists the level-3 entries under the parent name passed in the fragment arguments.
 */
package com.talrenor.smartwife.business.pay.frag;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.talrenor.smartwife.business.pay.adapter.DistrictAdapter;
import com.talrenor.smartwife.commom.db.helper.DistrictDaoHelper;

public class CityListFrag extends CommAddressListFrag {

	
	
	@Override
	protected ListAdapter createAdapter() {
		Bundle bundle = getArguments();
		// Without arguments, upName keeps its previous value.
		if(bundle != null){
			upName = bundle.getString(KEY_UP_NAME);
		}
		// lastUpName is still null on the first call, but adapter is null then too, so the check
		// short-circuits before equals runs.
		if(adapter == null || !lastUpName.equals(upName)){
			lastUpName = upName;
			districts = DistrictDaoHelper.getInstance().queryByName(3, upName);
			adapter = new DistrictAdapter(getActivity(), districts, 3);
		}
		return adapter;
	}

}
