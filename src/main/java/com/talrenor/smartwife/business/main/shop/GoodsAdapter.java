/*
 * Shows commodities as rows with picture, name, style, a struck-through list price, the price for
 * the cart's price style and a quantity stepper, adding a category-name header to each row that
 * starts a new category ID. As a HintAdapter it answers isHintAt and getHintText for category
 * headers, and as a CartListener it receives cart changes. Each bind registers a GoodsItemListener
 * under its position in itemListeners; onRefreshCart hands a commodity ID to those listeners, each
 * of which redraws only on a match, while a null ID rebinds every row. Headers are found by
 * comparing neighbouring items, so the list is expected to be ordered by category.
 */
package com.talrenor.smartwife.business.main.shop;

import android.content.Context;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.commom.bean.CommCommodity;
import com.talrenor.smartwife.commom.bean.RespCatList;
import com.talrenor.smartwife.commom.util.MoneyTextHelper;
import com.talrenor.smartwife.commom.util.PriceUtil;
import com.talrenor.smartwife.commom.view.HintAdapter;
import com.talrenor.smartwife.model.cart.CartHelper;
import com.talrenor.smartwife.model.cart.CartListener;
import com.support.framework.base.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends ItemAdapter<CommCommodity> implements HintAdapter, CartListener {

    private TextView nameView;
    private ImageView pictureView;
    private ImageView minusView;
    private ImageView addView;
    private TextView countView;
    private TextView styleView;
    private TextView priceView;
    private TextView discountPriceView;
    private TextView classNameView;
    private View hintLayout;
    /**
     * Maps a position to the listener of the row now showing it; a null value means no live row is
     * registered for that position.
     */
    private SparseArray<GoodsItemListener> itemListeners;
    private ArrayList<RespCatList.Data> categories;

    public GoodsAdapter(Context ctx, List<CommCommodity> items, ArrayList<RespCatList.Data> categories) {
        super(ctx, items);
        if (items != null) {
            // Pre-filled with nulls for every position; when items is null it stays null and
            // onRefreshCart does nothing.
            itemListeners = new SparseArray<>(items.size());
            for (int i = 0; i < items.size(); i++) {
                itemListeners.put(i, null);
            }
        }
        this.categories = categories;

    }

    /**
     * Uses the same rule as cart rows: a price style at or past the price-difference array's
     * length shows the base price, otherwise that array entry. Package-visible so
     * GoodsItemListener can redraw after a cart change.
     */
    void bindPrice(TextView priceView, CommCommodity commCommodity) {
        int priceStyle = CartHelper.getInstance().getPriceStyle();
        priceView.setText("");
        if (priceStyle >= commCommodity.getPriceDiff().length) {
            MoneyTextHelper.appendMoney(priceView, PriceUtil.formatPrice(commCommodity.getPrice()));
        } else {
            MoneyTextHelper.appendMoney(priceView, PriceUtil.formatPrice(commCommodity.getPriceDiff()[priceStyle]));
        }
    }

    /**
     * The count comes from CartHelper for the commodity; zero hides minus and blanks the count, so
     * only the add button shows.
     */
    void refreshCount(CommCommodity commodity, TextView countView, ImageView minusView) {
        int count = CartHelper.getInstance().getCountByCommodity(commodity);
        if (count == 0) {
            minusView.setVisibility(View.GONE);
            countView.setText("");

        } else {
            minusView.setVisibility(View.VISIBLE);
            countView.setText(count + "");
        }
    }

    /**
     * A position starts a category when it is the first one or when the item before it has a
     * different category ID: IDs [5, 5, 7] give true, false, true.
     */
    private boolean isCategoryStart(int position) {
        if (position < 0) {
            return false;
        }

        if (position == 0) {
            return true;
        } else {
            if (getItems().get(position - 1).getCategoryID() != getItem(position).getCategoryID()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Does a linear search of categories for the item's category ID and returns null when the list
     * is missing or empty or no ID matches.
     */
    private String findCategoryName(int position) {
        if (position < 0) {
            return null;
        }
        if (categories == null || categories.isEmpty()) {
            return null;
        }
        CommCommodity commCommodity = getItem(position);
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getID() == commCommodity.getCategoryID()) {
                return categories.get(i).getCategoryName();
            }
        }

        return null;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_main_goods;
    }

    @Override
    public String getHintText(int position) {
        return findCategoryName(position);
    }

    @Override
    public void bindView(View view, CommCommodity item, int position) {
        classNameView = (TextView) findView(view, R.id.hint_goods_class_tv);
        hintLayout = findView(view, R.id.item_main_hint_ll);

        pictureView = (ImageView) findView(view, R.id.item_main_goods_img);
        minusView = (ImageView) findView(view, R.id.item_main_goods_minus);
        addView = (ImageView) findView(view, R.id.item_main_goods_add);
        countView = (TextView) findView(view, R.id.item_main_goods_count);

        nameView = (TextView) findView(view, R.id.item_main_goods_name);
        styleView = (TextView) findView(view, R.id.item_main_goods_style);
        priceView = (TextView) findView(view, R.id.item_main_goods_price);
        discountPriceView = (TextView) findView(view, R.id.item_main_goods_price_discount);

        loadImage(pictureView, item.getPicture());
        nameView.setText(item.getName());
        styleView.setText(item.getPV01());
        priceView.setText(getStringRes(R.string.money) + PriceUtil.formatPrice(item.getPrice()));
        // Strikes through the list price shown next to the discounted price, keeping the other
        // paint flags.
        priceView.getPaint().setFlags(priceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        bindPrice(discountPriceView, item);
        GoodsItemListener goodsItemListener = new GoodsItemListener(this, item, discountPriceView, countView, minusView);
        // Keyed by position, so rebinding a position replaces the earlier listener, and the
        // replaced one stops getting refresh calls. So does the listener of another position that
        // this recycled view showed before.
        for (int i = 0; i < itemListeners.size(); i++) {
            if (itemListeners.valueAt(i) != null && itemListeners.valueAt(i).countView == countView) {
                itemListeners.setValueAt(i, null);
            }
        }
        itemListeners.put(position, goodsItemListener);
        // The count is drawn straight away instead of waiting for a cart event.
        refreshCount(item, countView, minusView);
        minusView.setOnClickListener(goodsItemListener);
        addView.setOnClickListener(goodsItemListener);
        if (categories == null || categories.isEmpty()) {
            hintLayout.setVisibility(View.GONE);
        } else {
            // Uses the same test as isCategoryStart; the header text is set from the matching
            // entry in categories, and the last match wins if IDs repeat.
            if (position <= 0 || getItems().get(position - 1).getCategoryID() != item.getCategoryID()) {
                hintLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).getID() == item.getCategoryID()) {
                        classNameView.setText(categories.get(i).getCategoryName());
                    }
                }
            } else {
                hintLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean isHintAt(int position) {
        return isCategoryStart(position);
    }

    @Override
    public void onRefreshCart(String commodityId) {
        if (itemListeners != null) {
            // A null ID means the whole cart changed, so every row is rebound; for any other ID
            // only the listeners are told, and each one checks the ID itself.
            if (commodityId == null) {
                notifyDataSetChanged();
            } else {
                for (int i = 0; i < itemListeners.size(); i++) {
                    // get looks up by key, and the keys here are row positions.
                    if (itemListeners.get(i) != null) {
                        itemListeners.get(i).onRefreshCart(commodityId);
                    }
                }
            }
        }

    }
}
