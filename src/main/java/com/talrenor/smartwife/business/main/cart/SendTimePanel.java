/*
 * Controls the delivery-time overlay that drops from the top: a fading backdrop plus a grid of
 * send-time choices. Tapping the backdrop toggles the overlay. Picking a grid cell stores the
 * position in the adapter and as CartHelper's price style, then hides the overlay. setSendTimes
 * loads the grid and opens the overlay the first time only. The open state is the layout's
 * visibility: SendTimeHideListener sets GONE at the end of the fade, and show cancels that step
 * through the stored hiding animator.
 */
package com.talrenor.smartwife.business.main.cart;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.talrenor.smartwife.R;
import com.talrenor.smartwife.business.main.shop.SendTimeAdapter;
import com.talrenor.smartwife.commom.bean.RespSendDate;
import com.talrenor.smartwife.commom.util.PreferenceUtil;
import com.talrenor.smartwife.model.cart.CartHelper;

import java.util.List;

public class SendTimePanel implements View.OnClickListener, AdapterView.OnItemClickListener {
	private static final int ANIM_DURATION = 220;

	/**
	 * Package-private so SendTimeHideListener can set it GONE; isShowing reads it.
	 */
	View timeLayout;

	private View timeView;

	private View timeAnim;

	private GridView gridView;

	private SendTimeAdapter timeAdapter;

	/**
	 * The last hide fade. A show() while it runs takes its listener off, or its end would hide the
	 * panel again (the first send times can arrive during the start-up hide).
	 */
	private ObjectAnimator hiding;

	public SendTimePanel(final Activity activity) {
		this.timeLayout = activity.findViewById(R.id.main_time_layout);
		this.timeView = activity.findViewById(R.id.main_time_view);
		this.timeAnim = activity.findViewById(R.id.main_time_anim);

		this.gridView = (GridView) activity.findViewById(R.id.main_time_grid);

		this.timeView.setOnClickListener(this);
		this.gridView.setOnItemClickListener(this);
		this.timeAdapter = new SendTimeAdapter(activity);
		this.gridView.setAdapter(this.timeAdapter);
	}

	private void hide() {
		ObjectAnimator hideAnim = ObjectAnimator.ofFloat(timeView, "alpha", 1, 0);
		hideAnim.setDuration(ANIM_DURATION);
		hideAnim.start();
		hideAnim.addListener(new SendTimeHideListener(this));
		hiding = hideAnim;

		// A negative height slides the sheet up, off the top edge, the opposite of the cart panel,
		// which slides down.
		hideAnim = ObjectAnimator.ofFloat(timeAnim, "translationY", 0, -timeAnim.getHeight());
		hideAnim.setDuration(ANIM_DURATION);
		hideAnim.start();
	}

	private void show() {
		if (hiding != null) {
			// With its listeners removed, the earlier fade ends without the GONE step, so the
			// layout stays VISIBLE.
			hiding.removeAllListeners();
		}
		timeLayout.setVisibility(View.VISIBLE);
		ObjectAnimator showAnim = ObjectAnimator.ofFloat(timeView, "alpha", 0, 1);
		showAnim.setDuration(ANIM_DURATION);
		showAnim.start();

		showAnim = ObjectAnimator.ofFloat(timeAnim, "translationY", -timeAnim.getHeight(), 0);
		showAnim.setDuration(ANIM_DURATION);
		showAnim.start();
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
		if (!(Boolean) PreferenceUtil.getUserPref(PreferenceUtil.HAS_SHOW_TIME, false)) {
			show();
			// Stored through PreferenceUtil, so later calls only replace the grid items.
			PreferenceUtil.putUserPref(PreferenceUtil.HAS_SHOW_TIME, true);
		}
		this.timeAdapter.setItems(sendTimes);
	}

	public boolean isShowing() {
		return this.timeLayout.getVisibility() == View.VISIBLE;
	}

	@Override
	public void onClick(final View v) {
		// The backdrop is the only view given this listener, so any click here toggles the panel.
		toggle();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		timeAdapter.setSelectedIndex(position);
		
		// The grid position doubles as the price style index, which ScanAdapter uses to pick an
		// entry of a commodity's priceDiff array.
		CartHelper.getInstance().setPriceStyle(position);

		hide();
	}
}
