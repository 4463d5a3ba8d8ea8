/*
 * Moves the district picker forward as the user taps a district. A tap on a province or city
 * records the name in DistrictActivity, shows it in its header view and opens the next level's
 * fragment. A tap at level 4 ends the picker and returns the recorded province and city, with the
 * tapped district's name and ID, as a RESULT_OK intent.
 */
package com.talrenor.smartwife.business.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talrenor.smartwife.business.pay.frag.OnDistrictSelectedListener;
import com.talrenor.smartwife.commom.db.District;

class DistrictSelectListener implements OnDistrictSelectedListener {
    final DistrictActivity activity;

    DistrictSelectListener(DistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDistrictSelected(District district) {
        String currentDistrictName = district.getName();
        int currentLevel = district.getLevel();
        // The next fragment is the tapped level plus one, so a level-2 province named P leads to
        // showLevelFragment(3, P); levels other than 2, 3 and 4 are ignored.
        switch (currentLevel) {
            case 2:
                currentLevel++;
				/* 显示当前选择的省 以及将市区级显示 */
                activity.showLevelFragment(currentLevel,
                        currentDistrictName);
                activity.provinceView.setVisibility(View.VISIBLE);
                activity.provinceView.setText(currentDistrictName);
                activity.selectedProvince = currentDistrictName;
                break;
            case 3:
                currentLevel++;
				/* 显示当前选择的市 以及将县镇级显示 */
                activity.showLevelFragment(currentLevel,
                        currentDistrictName);
                activity.cityView.setVisibility(View.VISIBLE);
                activity.cityView.setText(currentDistrictName);
                activity.selectedCity = currentDistrictName;
                break;
            // selectedProvince and selectedCity come from the earlier taps; if a step was undone
            // through DistrictAnimationListener, they hold empty strings.
            case 4:
                /* 所有选择完成 结束界面 */
                Intent data = new Intent();
                data.putExtra(
                        DistrictActivity.KEY_SELECTED_PROVINCE,
                        activity.selectedProvince);
                data.putExtra(
                        DistrictActivity.KEY_SELECTED_CITY,
                        activity.selectedCity);
                data.putExtra(
                        DistrictActivity.KEY_SELECTED_DISTRICT,
                        currentDistrictName);
                data.putExtra(
                        DistrictActivity.KEY_SELECTED_DISTRICT_ID,
                        district.getID());
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                break;
        }
    }
}
