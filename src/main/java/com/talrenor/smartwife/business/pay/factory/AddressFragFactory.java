/*
 * Maps an address level code to the list fragment for that level: 2 gives provinces, 3 cities and
 * 4 districts.
 */
package com.talrenor.smartwife.business.pay.factory;

import com.talrenor.smartwife.business.pay.frag.CityListFrag;
import com.talrenor.smartwife.business.pay.frag.CommAddressListFrag;
import com.talrenor.smartwife.business.pay.frag.DistrictListFrag;
import com.talrenor.smartwife.business.pay.frag.ProvinceListFrag;

public class AddressFragFactory {
	
	// 2: 省, 3: 市, 4: 区县
	public static CommAddressListFrag create(int type){
		CommAddressListFrag frag = null;
		switch (type) {
		case 2:
			frag = new ProvinceListFrag();
			break;
		case 3:
			frag = new CityListFrag();
			break;
		case 4:
			frag = new DistrictListFrag();
		break;
		// Any other code falls back to provinces, so create(5) or create(0) returns a
		// ProvinceListFrag.
		default:
			frag = new ProvinceListFrag();
			break;
		}
		return frag;
	}
	
}
