/*
 * Form for creating or editing one delivery address. EXTRA_ADDR_INDEX selects the mode: -1 means
 * add, while any other value is a position in AddressManager's list whose address prefills the
 * form. The region and street come back from DistrictActivity and StreetActivity through
 * startActivityForResult. In add mode, the region is either fixed to a single district or filled
 * from a location fix. Save validates the input, then posts an add or edit request; delete posts a
 * delete request. updateSuccess matches each response to its stored request tag, updates
 * AddressManager and then finishes.
 */
package com.talrenor.smartwife.business.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.talrenor.smartwife.R;
import com.talrenor.smartwife.commom.bean.CommAddress;
import com.talrenor.smartwife.commom.bean.RespAddrAdd;
import com.talrenor.smartwife.commom.bean.RespAddrDel;
import com.talrenor.smartwife.commom.bean.RespAddrEdit;
import com.talrenor.smartwife.commom.db.helper.DistrictDaoHelper;
import com.talrenor.smartwife.commom.urls.AddrUrls;
import com.talrenor.smartwife.commom.util.StringUtil;
import com.talrenor.smartwife.framework.base.BaseLocationActivity;
import com.talrenor.smartwife.model.address.AddressManager;
import com.support.common.util.StringUtils;
import com.support.framework.base.keyboard.KeyboardUtils;
import com.support.framework.net.client.MapRequest;
import com.support.framework.net.core.NetResponse;
import com.support.framework.net.core.ResponseResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑地址
 */
public class EditAddrActivity extends BaseLocationActivity implements View.OnClickListener,
		View.OnFocusChangeListener {
	/** 地址项索引：用来判断是否编辑模式 */
	public static final String EXTRA_ADDR_INDEX = "ADDR_INDEX";

	/**
	 * The region label shows provinceName + cityName + districtName joined without separators;
	 * onActivityResult compares a new selection against that joined text to detect a change.
	 */
	private TextView districtView;
	private String provinceName;
	private String cityName;
	private String districtName;
	private String districtId;
	private TextView streetView;
	private String streetName;
	private String streetId;
	private EditText detailEdit;
	private EditText receiverEdit;
	private EditText phoneEdit;
	private CheckBox defaultCheckBox;
	private Button saveButton;
	/** 是否默认地址 */
	private boolean isDefault = false;
	/** 是否新建模式 */
	private boolean isAddMode;
	/** 如果编辑模式，显示正在编辑的地址 */
	private CommAddress editingAddress;
	/** 地址详情 */
	private String detailAddress;
	private String receiverName;
	private String phoneNumber;
	private AddressTextWatcher detailWatcher;
	private AddressTextWatcher receiverWatcher;
	private AddressTextWatcher phoneWatcher;

	/**
	 * Each tag holds the value returned by request() and stays null until that request is sent;
	 * updateSuccess compares incoming tags against these three.
	 */
	private String addRequestTag;
	private String editRequestTag;
	private String deleteRequestTag;

	/**
	 * Request codes for the two pickers, matched in onActivityResult.
	 */
	public static final int REQUEST_DISTRICT = 17;
	public static final int REQUEST_STREET = 34;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_addr);
		bindViews();
		initAddressData();
		// The keyboard listener registered here is removed again in onDestroy.
		KeyboardUtils.addKeyboardListener(this, new EditAddrScrollListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		KeyboardUtils.removeKeyboardListener(this);
	}

	/** 绑定所有控件 */
	private void bindViews() {
		findViewById(R.id.edit_addr_rl_district).setOnClickListener(this);
		findViewById(R.id.edit_addr_rl_street).setOnClickListener(this);
		// These three rows forward a tap to their edit field: onClick focuses the field and puts
		// the cursor at the end.
		findViewById(R.id.edit_addr_et_info_rl).setOnClickListener(this);
		findViewById(R.id.edit_addr_et_receiver_rl).setOnClickListener(this);
		findViewById(R.id.edit_addr_et_phone_rl).setOnClickListener(this);
		districtView = (TextView) findViewById(R.id.edit_addr_tv_district);
		streetView = (TextView) findViewById(R.id.edit_addr_tv_street);
		receiverEdit = (EditText) findViewById(R.id.edit_addr_et_receiver);
		phoneEdit = (EditText) findViewById(R.id.edit_addr_et_phone);
		detailEdit = (EditText) findViewById(R.id.edit_addr_et_info);
		defaultCheckBox = (CheckBox) findViewById(R.id.edit_addr_cb_default);

		receiverEdit.setOnFocusChangeListener(this);
		phoneEdit.setOnFocusChangeListener(this);
		detailEdit.setOnFocusChangeListener(this);
	}

	private void initAddressData() {
		saveButton = (Button) findViewById(R.id.edit_addr_btn_save);
		// When the extra is absent, getIntExtra returns -1, which means add mode.
		int addrIndex = getIntent().getIntExtra(EXTRA_ADDR_INDEX, -1);
		if (-1 == addrIndex) { // 默认-1时，新建地址
			isAddMode = true;
			setTitle(R.string.pay_add_addr);
			saveButton.setOnClickListener(this);
			findViewById(R.id.edit_addr_rl_delete).setVisibility(View.GONE);
			findViewById(R.id.edit_addr_layout_is_default).setOnClickListener(this);
			// In the only-Tianhe case, the region is fixed to 广东省广州市天河区, and onClick ignores taps
			// on the region row. Otherwise location starts, and onLocationChanged may fill in the
			// region.
			if (DistrictDaoHelper.getInstance().isOnlyTianhe()) {
				provinceName = "广东省";
				cityName = "广州市";
				districtName = "天河区";
				districtView.setText(provinceName + cityName + districtName
						+ getString(R.string.edit_addr_is_only_tianhe));
			} else {
				initLocation();
				startLocation();
			}
		} else { // 编辑地址
			isAddMode = false;
			setTitle(R.string.edit_addr);
			// In edit mode, the save button starts disabled and has no click listener until
			// enableSave runs on the first change.
			saveButton.setEnabled(false);
			findViewById(R.id.edit_addr_btn_delete).setOnClickListener(this);
			// addrIndex must be a valid position in the manager's current list, or get throws.
			editingAddress = AddressManager.getInstance().getAddresses().get(addrIndex);
			// The checkbox itself ignores taps; the surrounding layout toggles it. An address that
			// is already the default cannot be unset, because that layout is hidden and isDefault
			// stays true.
			defaultCheckBox.setClickable(false);
			if (!editingAddress.isIsDefault()) {
				findViewById(R.id.edit_addr_layout_is_default).setOnClickListener(this);
			} else { // 是默认地址，不能设置
				findViewById(R.id.edit_addr_layout_is_default).setVisibility(View.GONE);
				isDefault = true;
				defaultCheckBox.setChecked(isDefault);
			}
			districtId = editingAddress.getDistrictID();
			detailAddress = editingAddress.getAddressDetail();
			receiverName = editingAddress.getReceiver();
			phoneNumber = editingAddress.getPhone();
			// Walks the region chain by level. Each name field keeps the last entry seen at its
			// level, and a level-4 entry overrides the districtId read above. For example, entries
			// at levels 2, 3 and 4 named 广东省, 广州市 and 天河区 give the label 广东省广州市天河区.
			int districtSize = editingAddress.getDistrictInfo().size();
			for (int index = 0; index < districtSize; index++) {
				CommAddress.DistrictInfo info = editingAddress.getDistrictInfo().get(index);
				// 级别：2 省，3 市，4 区，5 街道
				switch (info.getLevel()) {
				case 2:
					provinceName = info.getName();
					break;
				case 3:
					cityName = info.getName();
					break;
				case 4:
					districtName = info.getName();
					districtId = info.getID();
					break;
				case 5:
					streetName = info.getName();
					streetId = info.getID();
					break;
				}
			}
			districtView.setText(provinceName + cityName + districtName);
			streetView.setText(streetName);
			detailEdit.setText(detailAddress);
			receiverEdit.setText(receiverName);
			phoneEdit.setText(phoneNumber);
			// The watchers are attached only after the fields are filled, so the setText calls
			// above never reach them.
			detailWatcher = new AddressTextWatcher(this);
			receiverWatcher = new AddressTextWatcher(this);
			phoneWatcher = new AddressTextWatcher(this);
			detailEdit.addTextChangedListener(detailWatcher);
			receiverEdit.addTextChangedListener(receiverWatcher);
			phoneEdit.addTextChangedListener(phoneWatcher);
		}
	}

	/** 选择地区 */
	private void openDistrictPicker() {
		Intent intent = new Intent(EditAddrActivity.this, DistrictActivity.class);
		intent.putExtra(DistrictActivity.KEY_SELECTED_PROVINCE, provinceName);
		intent.putExtra(DistrictActivity.KEY_SELECTED_CITY, cityName);
		intent.putExtra(DistrictActivity.KEY_SELECTED_DISTRICT, districtName);
		startActivityForResult(intent, REQUEST_DISTRICT);
	}

	/** 选择街道 */
	private void openStreetPicker() {
		// The street picker opens only once the region label has text; it receives the current
		// street and the district's name and id.
		if (StringUtils.isEmpty(districtView.getText().toString())) {
			showToast("请先选择所在地区");
		} else {
			Intent intent = new Intent(EditAddrActivity.this, StreetActivity.class);
			intent.putExtra(StreetActivity.EXTRA_SELECTED_STREET_NAME, streetName);
			intent.putExtra(StreetActivity.EXTRA_SELECTED_STREET_ID, streetId);
			intent.putExtra(StreetActivity.EXTRA_DISTRICT_NAME, districtName);
			intent.putExtra(StreetActivity.EXTRA_DISTRICT_ID, districtId);
			startActivityForResult(intent, REQUEST_STREET);
		}
	}

	/** 有修改时：启用保存按钮 */
	final void enableSave() {
		if (!saveButton.isEnabled()) {
			saveButton.setEnabled(true);
			saveButton.setOnClickListener(this);
			detailEdit.removeTextChangedListener(detailWatcher);
			phoneEdit.removeTextChangedListener(phoneWatcher);
			receiverEdit.removeTextChangedListener(receiverWatcher);
			detailWatcher = null;
			phoneWatcher = null;
			receiverWatcher = null;
		}
	}

	/** 验证用户输入地址 */
	private boolean validateInput() {
		// Checks run in order, and only the first failure is toasted. This method also copies the
		// three edit texts into the fields that buildAddressParams reads, so it has to run before
		// either submit method.
		boolean hasResult = false;
		// 所在地区
		String district = districtView.getText().toString();
		// 街道
		String street = streetView.getText().toString();
		// 详细地址
		detailAddress = detailEdit.getText().toString();
		// 收货人
		receiverName = receiverEdit.getText().toString();
		// 手机号
		phoneNumber = phoneEdit.getText().toString();
		if (StringUtils.isEmpty(district)) {
			showToast("请选择所在地区");
		} else if (StringUtils.isEmpty(street)) {
			showToast("请选择街道");
		} else if (StringUtils.isEmpty(detailAddress)) {
			showToast("请输入地址详细");
		} else if (StringUtils.isEmpty(receiverName)) {
			showToast("请输入收货人姓名");
		} else if (!StringUtil.isPhoneNumber(phoneNumber)) {
			showToast("请输入正确的手机号码");
		} else {
			hasResult = true;
		}
		return hasResult;
	}

	/** 保存新建地址 */
	private void submitNewAddress() {
		MapRequest request = new MapRequest();
		request.setUrl(AddrUrls.add);
		request.setResponseClass(RespAddrAdd.class);
		request.setParams(buildAddressParams());
		addRequestTag = request(request, this);
	}

	/** 保存编辑地址 */
	private void submitAddressEdit() {
		MapRequest request = new MapRequest();
		request.setUrl(AddrUrls.edit);
		request.setResponseClass(RespAddrEdit.class);
		Map<String, String> params = buildAddressParams();
		// The edit request sends the same fields as add, plus the ID of the address being edited.
		params.put("ID", editingAddress.getID() + "");
		request.setParams(params);
		editRequestTag = request(request, this);
	}

	private Map<String, String> buildAddressParams() {
		Map<String, String> params = new HashMap<String, String>();
		// The street id, not districtId, is what gets sent under DistrictID.
		params.put("DistrictID", streetId);
		params.put("AddressDetail", detailAddress);
		// The boolean is sent as the text "true" or "false".
		params.put("IsDefault", isDefault + "");
		params.put("Receiver", receiverName);
		params.put("Phone", phoneNumber);
		return params;
	}

	/** 删除地址 */
	private void deleteAddress() {
		MapRequest request = new MapRequest();
		request.setUrl(AddrUrls.del);
		request.setResponseClass(RespAddrDel.class);
		Map<String, String> params = new HashMap<String, String>();
		params.put("ID", editingAddress.getID() + "");
		request.setParams(params);
		deleteRequestTag = request(request, this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker leaves all state unchanged; for RESULT_OK, data is read without a
		// null check.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case REQUEST_DISTRICT: // 地区
			provinceName = data.getStringExtra(DistrictActivity.KEY_SELECTED_PROVINCE);
			cityName = data.getStringExtra(DistrictActivity.KEY_SELECTED_CITY);
			districtName = data.getStringExtra(DistrictActivity.KEY_SELECTED_DISTRICT);
			districtId = data.getStringExtra(DistrictActivity.KEY_SELECTED_DISTRICT_ID);
			String tempDistrictName = provinceName + cityName + districtName;
			// A new region empties the street label, so validateInput rejects saving until a
			// street is picked again.
			if (!districtView.getText().equals(tempDistrictName)) {
				districtView.setText(tempDistrictName);
				streetView.setText("");
				enableSave();
			}
			break;
		case REQUEST_STREET: // 街道
			streetName = data.getStringExtra(StreetActivity.EXTRA_SELECTED_STREET_NAME);
			streetId = data.getStringExtra(StreetActivity.EXTRA_SELECTED_STREET_ID);
			if (!streetView.getText().equals(streetName)) {
				streetView.setText(streetName);
				enableSave();
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_addr_btn_delete:
			deleteAddress();
			break;
		case R.id.edit_addr_btn_save:
			if (validateInput()) {
				if (isAddMode) {
					// 保存新地址
					submitNewAddress();
				} else {
					// 保存编辑
					submitAddressEdit();
				}
			}
			break;
		case R.id.edit_addr_rl_district:
			// In the only-Tianhe case the region is fixed, so the picker is not opened.
			if (!DistrictDaoHelper.getInstance().isOnlyTianhe()) {
				openDistrictPicker();
			}
			break;
		case R.id.edit_addr_rl_street:
			openStreetPicker();
			break;
		case R.id.edit_addr_et_info_rl:
			detailEdit.requestFocus();
			detailEdit.setSelection(detailEdit.length());
			break;
		case R.id.edit_addr_et_receiver_rl:
			receiverEdit.requestFocus();
			receiverEdit.setSelection(receiverEdit.length());
			break;
		case R.id.edit_addr_et_phone_rl:
			phoneEdit.requestFocus();
			phoneEdit.setSelection(phoneEdit.length());
			break;
		// Flipping the checkbox updates isDefault, which buildAddressParams sends, and counts as a
		// change for enableSave.
		case R.id.edit_addr_layout_is_default:
			defaultCheckBox.setChecked(!defaultCheckBox.isChecked());
			isDefault = defaultCheckBox.isChecked();
			enableSave();
			break;
		}
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// Location stops after the first callback. The region is filled only when
		// DistrictDaoHelper knows the reported district name, and districtId is left untouched.
		stopLocation();
		if (location != null) {
			if (DistrictDaoHelper.getInstance().isDistrictExist(location.getDistrict())) {
				provinceName = location.getProvince();
				cityName = location.getCity();
				districtName = location.getDistrict();
				districtView.setText(provinceName + cityName + districtName);
			}
		}
	}

	@Override
	public void updateSuccess(String tag, NetResponse response) {
		super.updateSuccess(tag, response);
		// Tags are compared in the order delete, add, edit. A response whose isSuccess is false
		// leaves the screen open.
		if (tag.equals(deleteRequestTag)) {
			ResponseResult resp = (ResponseResult) response;
			if (resp.isSuccess()) {
				// The local cache is updated before finishing, so AddressActivity.onResume
				// re-reads an up-to-date list.
				AddressManager.getInstance().removeById(editingAddress.getID());
				finish();
			}
		} else if (tag.equals(addRequestTag)) {
			RespAddrAdd resp = (RespAddrAdd) response;
			if (resp.isSuccess()) {
				AddressManager.getInstance().addAddress(resp.getAddress());
				finish();
			}
		} else if (tag.equals(editRequestTag)) {
			RespAddrEdit resp = (RespAddrEdit) response;
			if (resp.isSuccess()) {
				AddressManager.getInstance().updateAddress(resp.getAddress());
				finish();
			}
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Each field's hint is hidden while the field has focus and shown again when focus leaves,
		// whatever text the field holds.
		switch (v.getId()) {
		case R.id.edit_addr_et_info:
			if (hasFocus) {
				findViewById(R.id.edit_addr_hint_info).setVisibility(View.GONE);
			} else {
				findViewById(R.id.edit_addr_hint_info).setVisibility(View.VISIBLE);
			}
			break;
		case R.id.edit_addr_et_receiver:
			if (hasFocus) {
				findViewById(R.id.edit_addr_hint_receiver).setVisibility(View.GONE);
			} else {
				findViewById(R.id.edit_addr_hint_receiver).setVisibility(View.VISIBLE);
			}
			break;
		case R.id.edit_addr_et_phone:
			if (hasFocus) {
				findViewById(R.id.edit_addr_hint_phone).setVisibility(View.GONE);
			} else {
				findViewById(R.id.edit_addr_hint_phone).setVisibility(View.VISIBLE);
			}
			break;
		}
	}
}
