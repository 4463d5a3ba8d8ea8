/*
 * Shows the saved addresses held by the AddressManager singleton and lets the user pick one.
 * Tapping a row stores its position as the manager's selected index and closes the screen. The
 * title bar's add image is wired to an AddressClickListener. onResume reloads the list each time
 * the screen returns, so additions, edits or deletions made by other screens show up, and it
 * switches between the list and an empty-state view.
 */
package com.talrenor.smartwife.business.pay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.business.pay.adapter.AddressAdapter;
import com.talrenor.smartwife.commom.bean.CommAddress;
import com.talrenor.smartwife.model.address.AddressManager;
import com.support.framework.base.TitleActivity;

import java.util.List;

public class AddressActivity extends TitleActivity implements AdapterView.OnItemClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comm_list);
		setTitle(R.string.pay_address);
		getTitleBar().setRightImage(R.drawable.ic_pay_addr_add, new AddressClickListener(this));
		List<CommAddress> addresses = AddressManager.getInstance().getAddresses();
		// The adapter must exist before onResume, which runs after onCreate and calls
		// adapter.setItems.
		adapter = new AddressAdapter(this, addresses);
		ListView listView = (ListView) findViewById(R.id.comm_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 选中某项地址时，直接返回
		AddressManager.getInstance().setSelectedIndex(position);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		List<CommAddress> addresses = AddressManager.getInstance().getAddresses();
		// Null and an empty list both show the no-data image, but setItems still receives the same
		// value, null included.
		if (addresses == null || addresses.isEmpty()) {
			showNoData(R.drawable.img_address_nodata, getString(R.string.pay_address_nodata));
		} else {
			showContent();
		}
		adapter.setItems(addresses);
	}

	private AddressAdapter adapter;

}
