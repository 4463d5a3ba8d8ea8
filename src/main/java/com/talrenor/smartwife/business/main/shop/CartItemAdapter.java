/*
 * Binds cart order items into list rows, each showing the commodity's picture, name and style
 * text, a price chosen by the cart's current price style, and the quantity with minus and add
 * buttons wired to a CartItemClickListener. When the item list is null or empty, getCount reports
 * one row and getItem returns null for it, so bindItem hides that row instead of leaving the list
 * empty. Row views are looked up again on every bind and stored in fields, so those fields only
 * ever refer to the last bound row.
 */
package com.talrenor.smartwife.business.main.shop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.commom.bean.CommOrderItem;
import com.talrenor.smartwife.commom.util.MoneyTextHelper;
import com.talrenor.smartwife.commom.util.PriceUtil;
import com.talrenor.smartwife.model.cart.CartHelper;
import com.support.framework.base.ItemAdapter;

import java.util.ArrayList;

public class CartItemAdapter extends ItemAdapter {

    private ImageView pictureView;
    private ImageView minusView;
    private ImageView addView;
    private TextView countView;
    private TextView nameView;
    private TextView styleView;
    private TextView priceView;

    public CartItemAdapter(Context ctx, ArrayList<CommOrderItem> items) {
        super(ctx, items);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_main_cart_list;
    }

    /**
     * Returns null for a null or empty list and for any position at or past the end; that null is
     * how the single placeholder row from getCount reaches bindItem.
     */
    public CommOrderItem getCartItem(int position) {

        return (getItems() == null || getItems().isEmpty() || getItems().size() <= position) ? null
                : (CommOrderItem) super.getItem(position);
    }

    public void bindItem(View view, CommOrderItem item, int position) {
        if (item == null) {
            // INVISIBLE rather than GONE keeps the placeholder row's space in the layout.
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            pictureView = (ImageView) findView(view, R.id.item_main_cart_img);
            minusView = (ImageView) findView(view, R.id.item_main_cart_minus);
            addView = (ImageView) findView(view, R.id.item_main_cart_add);
            countView = (TextView) findView(view, R.id.item_main_cart_count);

            nameView = (TextView) findView(view, R.id.item_main_cart_name);
            styleView = (TextView) findView(view, R.id.item_main_cart_style);
            priceView = (TextView) findView(view, R.id.item_main_cart_price_discount);


            loadImage(pictureView, item.getCommodity().getPicture());
            nameView.setText(item.getCommodity().getName());
            styleView.setText(item.getCommodity().getPV01());
            // The price style indexes the commodity's price-difference array, and a style at or
            // past the array's length falls back to the base price: with a two-entry array, style
            // 1 shows getPriceDiff()[1] while style 2 shows getPrice().
            int priceStyle = CartHelper.getInstance().getPriceStyle();
            // Cleared first so a recycled row does not keep the price text it showed before.
            priceView.setText("");
            if (priceStyle >= item.getCommodity().getPriceDiff().length) {
                MoneyTextHelper.appendMoney(priceView, PriceUtil.formatPrice(item.getCommodity().getPrice()));
            } else {
                MoneyTextHelper.appendMoney(priceView, PriceUtil.formatPrice(item.getCommodity().getPriceDiff()[priceStyle]));
            }
            // Minus is shown on every cart row, since a row in the cart has a count; the click
            // listener hides it again if a later refresh reads a count of zero.
            minusView.setVisibility(View.VISIBLE);
            countView.setText(item.getCount() + "");
            // A new listener is made on each bind so it holds this row's item, views and position
            // as they are at bind time.
            CartItemClickListener clickListener = new CartItemClickListener(this, item, countView, minusView, position);
            minusView.setOnClickListener(clickListener);
            addView.setOnClickListener(clickListener);

        }
    }

    @Override
    public void bindView(View view, Object item, int position) {
        bindItem(view, (CommOrderItem) item, position);
    }




    @Override
    public int getCount() {
        return (getItems() == null || getItems().isEmpty()) ? 1 : super.getCount();
    }


    @Override
    public Object getItem(int position) {
        return getCartItem(position);
    }
}
