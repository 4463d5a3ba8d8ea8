/*
 * Base for the province, city and district list fragments: each subclass fills districts and
 * adapter in createAdapter, and this class hands a tapped row's District to the listener set
 * through setTabCallback.
 */
package com.talrenor.smartwife.business.pay.frag;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.talrenor.smartwife.commom.db.District;
import com.talrenor.smartwife.framework.base.ListFrag;
import com.support.framework.base.ItemAdapter;

import java.util.List;

public abstract class CommAddressListFrag extends ListFrag{

	public static final String KEY_UP_NAME = "listfrag_up_name";
	public static final String KEY_SELECTED_DISTRICT = "listfrag_selected_district";
	
	protected ItemAdapter<District> adapter;
	protected List<District> districts;
    private OnDistrictSelectedListener listener;
    /**
     * upName is the parent name read from the arguments, and lastUpName is the name the current
     * adapter was built for.
     */
    protected String upName,lastUpName, selectedDistrict;
    
    public void setTabCallback(OnDistrictSelectedListener listener){
    	this.listener = listener;
    }

	@Override
	protected abstract ListAdapter createAdapter();

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(listener != null){
			// The row position is shifted down by one before indexing districts, so row 1 selects
			// the first District.
			listener.onDistrictSelected(districts.get(position - 1));
		}
	}

	
}
