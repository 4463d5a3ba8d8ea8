/*
 * Ties one goods row to its commodity: minus and add taps change the quantity in CartHelper, and
 * the row is redrawn only when GoodsAdapter forwards a cart refresh whose ID matches this
 * commodity or is null. countView is package-visible so GoodsAdapter can spot and drop a listener
 * whose row view has been reused.
 */
package com.talrenor.smartwife.business.main.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.commom.bean.CommCommodity;
import com.talrenor.smartwife.model.cart.CartHelper;
import com.talrenor.smartwife.model.cart.CartListener;

class GoodsItemListener implements View.OnClickListener, CartListener {


    private CommCommodity commodity;
    final GoodsAdapter adapter;
    private TextView priceView;

    final TextView countView;
    private ImageView minusView;

    public GoodsItemListener(GoodsAdapter adapter, CommCommodity commodity, TextView priceView, TextView countView, ImageView minusView) {
        this.adapter = adapter;
        this.countView = countView;
        this.priceView = priceView;
        this.minusView = minusView;
        this.commodity = commodity;
    }

    @Override
    public void onClick(View v) {
        // Nothing is redrawn here; the row's views change only when onRefreshCart reaches this
        // listener.
        switch (v.getId()) {
            case R.id.item_main_goods_minus:
                CartHelper.getInstance().minusGoods(commodity);
                break;
            case R.id.item_main_goods_add:
                CartHelper.getInstance().add(commodity);
                break;
        }
    }

    @Override
    public void onRefreshCart(String commodityId) {
        // equals is called on the commodity's own ID, so that ID must not be null; a null argument
        // matches every listener.
        if (commodity.getID().equals(commodityId) || null == commodityId) {
            adapter.refreshCount(commodity, countView, minusView);
            adapter.bindPrice(priceView, commodity);
        }

    }
}
