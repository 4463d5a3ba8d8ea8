/*
 * Lists the level-2 entries from the district store, querying once and reusing that list and
 * adapter on later calls; unlike the other levels it reads no arguments.
 */
package com.talrenor.smartwife.business.pay.frag;

import android.widget.ListAdapter;

import com.talrenor.smartwife.business.pay.adapter.DistrictAdapter;
import com.talrenor.smartwife.commom.db.helper.DistrictDaoHelper;

public class ProvinceListFrag extends CommAddressListFrag{

	@Override
	protected ListAdapter createAdapter() {
		if(adapter == null ){
			districts = DistrictDaoHelper.getInstance().query(2);
			adapter = new DistrictAdapter(getActivity(), districts, 2);
		}
		return adapter;
	}

}
