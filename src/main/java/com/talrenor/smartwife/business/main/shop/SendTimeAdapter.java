/*
 * Lists delivery time options with discount, date and time text, a tag on the first and last rows,
 * and a select icon on the row at selectedIndex. Each time items are set, the selection is taken
 * from CartHelper's price style, the same value GoodsAdapter and CartItemAdapter use to pick
 * prices. With no items, getCount reports four rows and getItem returns null for each, so
 * bindSendDate hides them as placeholders.
 */
package com.talrenor.smartwife.business.main.shop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.commom.bean.RespSendDate;
import com.talrenor.smartwife.model.cart.CartHelper;
import com.support.framework.base.ItemAdapter;

import java.util.List;

public class SendTimeAdapter extends ItemAdapter {
    private TextView discountView;
    private TextView dateView;
    private TextView timeView;
    private TextView tagView;
    private ImageView selectIcon;

    public SendTimeAdapter(Context context) {
        super(context);
    }

    /**
     * Index of the row that shows the select icon; a value past the end means no row shows it.
     */
    private int selectedIndex = 0;

    @Override
    public int getItemLayout() {
        return R.layout.item_main_send_time;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds all rows so the icon moves to the new index.
        notifyDataSetChanged();
    }

    public void bindSendDate(View view, RespSendDate item, int position) {
        if (item == null) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            selectIcon = (ImageView) findView(view, R.id.main_send_time_select);
            discountView = (TextView) findView(view, R.id.main_send_time_discount);
            dateView = (TextView) findView(view, R.id.main_send_time_date);
            timeView = (TextView) findView(view, R.id.main_send_time_time);
            tagView = (TextView) findView(view, R.id.main_send_time_style);
            // The first row gets the recommend tag and the last the fast tag; with a single item
            // only the first-row case applies.
            if (position == 0) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setText(R.string.main_send_time_recommend);
                tagView.setBackgroundResource(R.drawable.main_tv_send_time_red);
            } else if (position == getItems().size() - 1) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setText(R.string.main_send_time_fast);
                tagView.setBackgroundResource(R.drawable.main_tv_send_time_greed);

            } else {
                tagView.setVisibility(View.GONE);
            }
            if (position == selectedIndex) {
                selectIcon.setVisibility(View.VISIBLE);
            } else {
                selectIcon.setVisibility(View.GONE);
            }
            discountView.setText(item.getDisCount());
            dateView.setText(item.getSendDateDesc());
            timeView.setText(item.getSendDateDesc2());
        }
    }

    @Override
    public void bindView(View view, Object item, int position) {
        bindSendDate(view, (RespSendDate) item, position);
    }

    @Override
    public void setItems(List items) {
        super.setItems(items);
        // Replacing the list resets the selection to the cart's price style, overriding any
        // earlier setSelectedIndex call.
        selectedIndex = CartHelper.getInstance().getPriceStyle();
    }

    public RespSendDate getSendDate(int position) {
        // Returns null for a null or empty list and for any position at or past the end, which is
        // what the placeholder rows receive.
        return (getItems() == null || getItems().isEmpty() || getItems().size() <= position) ? null
                : (RespSendDate) super.getItem(position);
    }

    @Override
    public int getCount() {
        // Four placeholder rows hold the list's space until data arrives.
        return (getItems() == null || getItems().isEmpty()) ? 4 : super.getCount();
    }

    @Override
    public Object getItem(int position) {
        return getSendDate(position);
    }
}
