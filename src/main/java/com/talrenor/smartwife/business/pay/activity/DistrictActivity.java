/*
 * Lets the user pick a province, city and district from list fragments at levels 2, 3 and 4,
 * stacked in one container. Any earlier choice arrives as intent extras. When a province is given,
 * all three levels are pushed at once, so the user lands on the district list, and the province
 * and city labels act as breadcrumbs. Tapping a label, or pressing back, plays an exit animation
 * whose DistrictAnimationListener is told which level to return to. Each level's fragment is
 * created once, given its own DistrictSelectListener and reused afterwards.
 */
package com.talrenor.smartwife.business.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.support.framework.base.TitleActivity;
import com.talrenor.smartwife.R;
import com.talrenor.smartwife.business.pay.factory.AddressFragFactory;
import com.talrenor.smartwife.business.pay.frag.CommAddressListFrag;

/**
 * 选择省市区。
 */
public class DistrictActivity extends TitleActivity implements View.OnClickListener {

	/**
	 * These extra keys are shared with callers: EditAddrActivity sends the first three and reads
	 * all four back from the result intent.
	 */
	public static final String KEY_SELECTED_PROVINCE = "selected_province";
	public static final String KEY_SELECTED_CITY = "selected_city";
	public static final String KEY_SELECTED_DISTRICT = "selected_district";
	public static final String KEY_SELECTED_DISTRICT_ID = "selected_district_id";

	/** 选择项：省 */
	TextView provinceView;
	/** 选择项：市 */
	TextView cityView;
	/** 选择碎片：省 */
	private CommAddressListFrag provinceFrag;
	/** 选择碎片：市 */
	private CommAddressListFrag cityFrag;
	/** 选择碎片：区 */
	private CommAddressListFrag districtFrag;
	/** 选择的省 */
	String selectedProvince;
	/** 选择的城市 */
	String selectedCity;
	/** 选择的区 */
	private String selectedDistrict;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_district);
		setTitle(R.string.district_title);
		Intent intent = getIntent();
		if (intent != null) {
			selectedProvince = intent.getStringExtra(KEY_SELECTED_PROVINCE);
			selectedCity = intent.getStringExtra(KEY_SELECTED_CITY);
			selectedDistrict = intent.getStringExtra(KEY_SELECTED_DISTRICT);
		}
		initViews();
		showInitialFragments();
	}

	private void initViews() {
		provinceView = (TextView) findViewById(R.id.district_tv_selected_province);
		cityView = (TextView) findViewById(R.id.district_tv_selected_city);
		provinceView.setOnClickListener(this);
		cityView.setOnClickListener(this);
		// The city is not checked separately; only a missing province hides both breadcrumb
		// labels.
		if (TextUtils.isEmpty(selectedProvince)) {
			provinceView.setVisibility(View.GONE);
			cityView.setVisibility(View.GONE);
		} else {
			provinceView.setText(selectedProvince);
			cityView.setText(selectedCity);
		}
	}

	private void showInitialFragments() {
		// The province list always goes in first with replace, which clears the container; when a
		// prior province exists, the city and district lists are then added on top of it.
		showLevelFragment(2, "");
		if (!TextUtils.isEmpty(selectedProvince)) {
			showLevelFragment(3, selectedProvince);
			showLevelFragment(4, selectedCity);
		}
	}

	/** 按级别显示选择碎片：2 省，3 市，4 区 */
	void showLevelFragment(int level, String lastItem) {
		Bundle bundle = new Bundle();
		switch (level) {
		case 2:
			if (provinceFrag == null) {
				provinceFrag = AddressFragFactory.create(level);
				provinceFrag.setTabCallback(new DistrictSelectListener(this));
			}
			replaceFragment(R.id.district_fl, provinceFrag);
			break;
		case 3:
			if (cityFrag == null) {
				cityFrag = AddressFragFactory.create(level);
				cityFrag.setTabCallback(new DistrictSelectListener(this));
			}
			bundle.putString(CommAddressListFrag.KEY_UP_NAME, lastItem);
			cityFrag.setArguments(bundle);
			addFragment(R.id.district_fl, cityFrag, true);
			break;
		case 4:
			if (districtFrag == null) {
				districtFrag = AddressFragFactory.create(level);
				districtFrag.setTabCallback(new DistrictSelectListener(this));
			}
			bundle.putString(CommAddressListFrag.KEY_UP_NAME, lastItem);
			// Only the district level receives the earlier district, so its list can show the
			// prior choice.
			bundle.putString(CommAddressListFrag.KEY_SELECTED_DISTRICT, selectedDistrict);
			districtFrag.setArguments(bundle);
			addFragment(R.id.district_fl, districtFrag, true);
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back steps up one level at a time. With a city chosen, the city label animates out and
		// level 3 is passed; with only a province, the province label animates out and level 2 is
		// passed along with true; with neither, the screen closes normally.
		if (!TextUtils.isEmpty(selectedCity)) {
			Animation exitAnim = AnimationUtils.loadAnimation(this, R.anim.base_activity_finish_exit);
			exitAnim.setAnimationListener(new DistrictAnimationListener(this, 3));
			cityView.startAnimation(exitAnim);
		} else if (!TextUtils.isEmpty(selectedProvince)) {
			Animation exitAnim = AnimationUtils.loadAnimation(this, R.anim.base_activity_finish_exit);
			exitAnim.setAnimationListener(new DistrictAnimationListener(this, 2, true));
			provinceView.startAnimation(exitAnim);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		// One animation instance is loaded per click. For the province label it is started on both
		// labels, so both share the single level-2 listener.
		Animation exitAnim = AnimationUtils.loadAnimation(this, R.anim.base_activity_finish_exit);
		switch (v.getId()) {
		case R.id.district_tv_selected_province:
			exitAnim.setAnimationListener(new DistrictAnimationListener(this, 2));
			provinceView.startAnimation(exitAnim);
			cityView.startAnimation(exitAnim);
			break;
		case R.id.district_tv_selected_city:
			exitAnim.setAnimationListener(new DistrictAnimationListener(this, 3));
			cityView.startAnimation(exitAnim);
			break;
		default:
			break;
		}
	}

}
