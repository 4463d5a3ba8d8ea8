/*
 * Drives the cart overlay: a dimmed backdrop that fades, and a sheet that slides up listing the
 * CartHelper items. Clicking the backdrop toggles the overlay. The clean button empties the cart
 * and then toggles. Cart refresh callbacks close the overlay once the cart is empty. The outer
 * layout's visibility is the only open or closed state: show sets it VISIBLE before animating, and
 * hide leaves it VISIBLE until CartHideListener sets GONE at the end of the fade.
 */
package com.talrenor.smartwife.business.main.cart;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.talrenor.smartwife.R;
import com.talrenor.smartwife.business.main.shop.CartItemAdapter;
import com.talrenor.smartwife.commom.bean.CommOrderItem;
import com.talrenor.smartwife.model.cart.CartHelper;
import com.talrenor.smartwife.model.cart.CartListener;

import java.util.ArrayList;

public class CartPanel implements View.OnClickListener, CartListener {
	public static final int ANIM_DURATION = 220;

	/**
	 * Package-private so CartHideListener can set it GONE; isShowing reads its VISIBLE state.
	 */
	View cartLayout;
	private View cartView;
	private View cartAnim;
	private Button cleanButton;
	private ListView cartList;
	private CartItemAdapter cartAdapter;

	public CartPanel(final Activity activity) {
		this.cartLayout = activity.findViewById(R.id.main_cart_layout);
		this.cartView = activity.findViewById(R.id.main_cart_view);
		this.cartAnim = activity.findViewById(R.id.main_cart_anim);

		this.cleanButton = (Button) activity.findViewById(R.id.main_cart_clean);
		this.cartList = (ListView) activity.findViewById(R.id.main_cart_list);
		this.cartAdapter = new CartItemAdapter(activity, CartHelper.getInstance().getList());
		this.cartList.setAdapter(cartAdapter);

		this.cleanButton.setOnClickListener(this);
		this.cartView.setOnClickListener(this);
	}

	private void hide() {
		ObjectAnimator hideAnim = ObjectAnimator.ofFloat(cartView, "alpha", 1, 0);
		hideAnim.setDuration(ANIM_DURATION);
		hideAnim.start();
		// Only the alpha fade carries the listener, and both animations share ANIM_DURATION, so
		// the layout goes GONE as the slide finishes.
		hideAnim.addListener(new CartHideListener(this));

		// Slides the sheet down by its own height, off the bottom edge; show runs the reverse,
		// from getHeight back to 0.
		hideAnim = ObjectAnimator.ofFloat(cartAnim, "translationY", 0, cartAnim.getHeight());
		hideAnim.setDuration(ANIM_DURATION);
		hideAnim.start();
	}

	private void show() {
		final ArrayList<CommOrderItem> cartItems = CartHelper.getInstance().getList();
		// An empty cart never opens, so toggle on an empty cart does nothing.
		if (cartItems.size() == 0) {
			return;
		}

		this.cartAdapter.setItems(cartItems);
		cartLayout.setVisibility(View.VISIBLE);
		ObjectAnimator showAnim = ObjectAnimator.ofFloat(cartView, "alpha", 0, 1);
		showAnim.setDuration(ANIM_DURATION);
		showAnim.start();

		showAnim = ObjectAnimator.ofFloat(cartAnim, "translationY", cartAnim.getHeight(), 0);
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

	public boolean isShowing() {
		return (cartLayout.getVisibility() == View.VISIBLE);
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.main_cart_view:
			toggle();
			break;
		case R.id.main_cart_clean:
			CartHelper.getInstance().clear();
			toggle();
			break;
		}
	}

	@Override
	public void onRefreshCart(final String msg) {
		if (CartHelper.getInstance().isEmpty() && isShowing()) {
			hide();
		}
	}
}
