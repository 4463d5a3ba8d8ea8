/*
 * Lets the user pick a street, a level-5 district, under a given district. onCreate reads the
 * district and any earlier choice from the intent. loadStreets then queries the district table and
 * fills a pull-to-refresh list that has refreshing turned off, and StreetItemClickListener returns
 * the tapped street as the result.
 */
package com.talrenor.smartwife.business.pay.activity;

import android.content.Intent;
import android.os.Bundle;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.business.pay.adapter.DistrictAdapter;
import com.talrenor.smartwife.commom.db.District;
import com.talrenor.smartwife.commom.db.helper.DistrictDaoHelper;
import com.pulltorefresh.PullToRefreshListView;
import com.pulltorefresh.RefreshMode;
import com.support.common.util.StringUtils;
import com.support.framework.base.TitleActivity;

import java.util.List;

public class StreetActivity extends TitleActivity {
    /**
     * The previously selected street name goes to the adapter; the district is given by ID or,
     * when no ID is set, by name.
     */
    public static final String EXTRA_SELECTED_STREET_NAME = "selected_street_name";
    public static final String EXTRA_SELECTED_STREET_ID = "selected_street_id";
    public static final String EXTRA_DISTRICT_NAME = "district_name";
    public static final String EXTRA_DISTRICT_ID = "district_id";
    private PullToRefreshListView streetListView;
    private DistrictAdapter adapter;
    /**
     * Package-private so StreetItemClickListener can map a tapped position to a district.
     */
    List<District> districts;
    private String selectedStreetName;
    private String districtId;
    private String districtName;

    // 5 为街道级别
    private void loadStreets() {
        // An empty ID falls back to looking the streets up by district name.
        if (StringUtils.isEmpty(districtId)) {
            districts = DistrictDaoHelper.getInstance().queryByName(
                    5, districtName);
        } else {
            districts = DistrictDaoHelper.getInstance().queryById(
                    5, districtId);
        }
        adapter = new DistrictAdapter(this, districts,
                5, selectedStreetName);
        streetListView.setAdapter(adapter);
        streetListView.setOnItemClickListener(new StreetItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_street);
        setTitle(R.string.street_title);
        Intent in = getIntent();
        if (in != null) {
            selectedStreetName = in.getStringExtra(EXTRA_SELECTED_STREET_NAME);
            districtId = in.getStringExtra(EXTRA_DISTRICT_ID);
            districtName = in.getStringExtra(EXTRA_DISTRICT_NAME);
        }
        streetListView = (PullToRefreshListView) findViewById(R.id.street_pull_refresh_lv);
        // Pull-to-refresh is turned off, so the list acts as a plain list.
        streetListView.setMode(RefreshMode.DISABLED);
        // Runs after the extras are read, because the query and the adapter use them.
        loadStreets();
    }
}
