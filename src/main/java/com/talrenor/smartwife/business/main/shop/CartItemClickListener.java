/*
 * Handles minus and add taps on a cart row: both change the quantity through the shared CartHelper
 * singleton, after which the row's count and minus button are redrawn from the helper's count.
 * When minusGoods returns true, the adapter removes the row at the position captured at bind time
 * and the redraw is skipped.
 */
package com.talrenor.smartwife.business.main.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.commom.bean.CommOrderItem;
import com.talrenor.smartwife.model.cart.CartHelper;

class CartItemClickListener implements android.view.View.OnClickListener {

    private TextView countView;
    private ImageView minusView;
    private CommOrderItem item;
    private int position;
    final CartItemAdapter adapter;

    public CartItemClickListener(CartItemAdapter adapter, CommOrderItem item, TextView countView, ImageView minusView, int position) {
        this.adapter = adapter;
        this.countView = countView;
        this.minusView = minusView;
        this.item = item;
        this.position = position;

    }

    /**
     * Reads the count back from CartHelper rather than from the item, so the row shows what the
     * cart holds after the change; a count of zero blanks the text and hides minus.
     */
    private void refreshCount(CommOrderItem item, TextView countView, ImageView minusView) {
        int count = CartHelper.getInstance().getCountByCommodity(item.getCommodity());
        if (count == 0) {
            minusView.setVisibility(View.GONE);
            countView.setText("");

        } else {
            minusView.setVisibility(View.VISIBLE);
            countView.setText(count + "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_main_cart_minus:
                if (CartHelper.getInstance().minusGoods(
                        item.getCommodity())) {
                    // The early return skips refreshCount, whose views belonged to the row just
                    // removed.
                    adapter.removeItem(position);
                    return;
                }
                break;
            case R.id.item_main_cart_add:
                CartHelper.getInstance().add(item.getCommodity());
                break;
        }
        // Reached after add, after a minus that keeps the row, and for any other view id.
        refreshCount(item, countView, minusView);
    }
}
