/*
 * Shows the given send dates in a list dialog; tapping a row stores that row's position as the
 * price style in the adapter and in the shared CartHelper, then closes the dialog.
 */
package com.talrenor.smartwife.business.pay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.business.pay.adapter.SendTimeAdapter;
import com.talrenor.smartwife.commom.bean.RespSendDate;
import com.talrenor.smartwife.model.cart.CartHelper;
import com.support.common.dialog.BaseDialog;

import java.util.List;

public class PriceStyleDialog extends BaseDialog implements AdapterView.OnItemClickListener {

	private List<RespSendDate> sendDates;
	private SendTimeAdapter adapter;
	
	public PriceStyleDialog(Context context, List<RespSendDate> sendDates) {
		super(context, R.style.CustomDialog_NoTitle_Translucent);
		setContentView(R.layout.comm_list);
		this.sendDates = sendDates;
		// Runs after setContentView and after sendDates is stored, because initView finds the list
		// in the inflated layout and builds the adapter from sendDates.
		initView();
	}
	
	private void initView(){
		ListView listView = (ListView)findViewById(R.id.comm_list);
		adapter = new SendTimeAdapter(getContext(), sendDates);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The raw row position is stored in both places, so tapping the first row sets style 0.
		adapter.setPriceStyle(position);
		CartHelper.getInstance().setPriceStyle(position);
		dismiss();
	}


}
