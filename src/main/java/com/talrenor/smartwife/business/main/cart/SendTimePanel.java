package com.talrenor.smartwife.business.main.cart;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.a.a.v;
import com.talrenor.smartwife.R;
import com.talrenor.smartwife.business.main.shop.TimeGridAdapter;
import com.talrenor.smartwife.commom.bean.RespSendDate;
import com.talrenor.smartwife.commom.util.PrefsHelper;
import com.talrenor.smartwife.model.cart.CartHelper;

import java.util.List;

/**
 * Top delivery-time overlay. It works like CartPanel, but the content slides in from above.
 */
public class SendTimePanel implements View.OnClickListener, AdapterView.OnItemClickListener {
	private static final int ANIM_DURATION = 220;

	/**
	 * Holds main_time_layout, and its visibility is what isShowing reports.
	 */
	View cartView;

	private View timeView;

	private View timeAnim;

	private GridView gridView;

	private TimeGridAdapter timeAdapter;

	public SendTimePanel(final Activity activity) {
		this.cartView = activity.findViewById(R.id.main_time_layout);
		this.timeView = activity.findViewById(R.id.main_time_view);
		this.timeAnim = activity.findViewById(R.id.main_time_anim);

		this.gridView = (GridView) activity.findViewById(R.id.main_time_grid);

		this.timeView.setOnClickListener(this);
		this.gridView.setOnItemClickListener(this);
		this.timeAdapter = new TimeGridAdapter(activity);
		this.gridView.setAdapter(this.timeAdapter);
	}

	private void hide() {
		v hideAnim = v.a(timeView, "alpha", new float[] { 1, 0 });
		hideAnim.a_(ANIM_DURATION);
		hideAnim.a();
		hideAnim.a(new SendTimeHideListener(this));

		// A negative height moves the content up out of view. For example, a 300 px panel goes
		// from 0 to -300.
		hideAnim = v.a(timeAnim, "translationY", new float[] { 0, -timeAnim.getHeight() });
		hideAnim.a_(ANIM_DURATION);
		hideAnim.a();
	}

	private void show() {
		cartView.setVisibility(View.VISIBLE);
		v showAnim = v.a(timeView, "alpha", new float[] { 0, 1 });
		showAnim.a_(ANIM_DURATION);
		showAnim.a();

		showAnim = v.a(timeAnim, "translationY", new float[] { -timeAnim.getHeight(), 0 });
		showAnim.a_(ANIM_DURATION);
		showAnim.a();
	}

	public void toggle() {
		if (this.isShowing()) {
			hide();
		} else {
			show();
		}
	}

	public void setSendTimes(final List<RespSendDate> sendTimes) {
		// the panel opens by itself only the first time send times arrive
		if (!(Boolean) PrefsHelper.get("has_show_time", Boolean.valueOf(false))) {
			show();
			// Stored through PrefsHelper, so later calls only replace the grid items.
			PrefsHelper.put("has_show_time", Boolean.valueOf(true));
		}
		this.timeAdapter.setItems(sendTimes);
	}

	public boolean isShowing() {
		return this.cartView.getVisibility() == View.VISIBLE;
	}

	/**
	 * Only timeView has this listener, so tapping the backdrop opens or closes the panel.
	 */
	@Override
	public void onClick(final View v) {
		toggle();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped position becomes the price style in both the grid and the shared cart. Other
		// adapters read it from CartHelper, and the panel then closes.
		timeAdapter.setPriceStyle(position);
		
		CartHelper.getInstance().setPriceStyle(position);

		hide();
	}
}
