/*
 * Returns the tapped street's name and ID to the caller as a RESULT_OK intent and closes
 * StreetActivity.
 */
package com.talrenor.smartwife.business.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrenor.smartwife.commom.db.District;

class StreetItemClickListener implements AdapterView.OnItemClickListener {
    final StreetActivity activity;

    StreetItemClickListener(StreetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent data = new Intent();
        // The list's positions run one ahead of the districts index, so position 1 maps to
        // districts.get(0).
        data.putExtra(StreetActivity.EXTRA_SELECTED_STREET_NAME,
                activity.districts.get(position - 1).getName());
        data.putExtra(StreetActivity.EXTRA_SELECTED_STREET_ID,
                activity.districts.get(position - 1).getID());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
