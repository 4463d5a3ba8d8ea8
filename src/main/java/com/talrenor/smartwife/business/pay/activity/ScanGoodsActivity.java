/*
 * Lists order items for viewing: those passed in the EXTRA_ORDER_ITEMS intent extra, or the
 * current cart's items when that extra is absent or null.
 */
package com.talrenor.smartwife.business.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.business.pay.adapter.ScanAdapter;
import com.talrenor.smartwife.commom.bean.CommOrderItem;
import com.talrenor.smartwife.model.cart.CartHelper;
import com.support.framework.base.TitleActivity;

import java.util.List;

/**
 *查看商品界面
 *
 */
public class ScanGoodsActivity extends TitleActivity {

    /**
     * Key for a serializable List of CommOrderItem; when it is absent the cart is shown instead.
     */
    public static final String EXTRA_ORDER_ITEMS = "order_items";

    private void initGoodsList() {
        Intent intent = getIntent();
        List<CommOrderItem> items = null;
        boolean fromCart = false;
        if (intent != null && intent.getSerializableExtra(EXTRA_ORDER_ITEMS)!=null) {
            items = (List<CommOrderItem>) intent
                    .getSerializableExtra(EXTRA_ORDER_ITEMS);
        } else {
            // fromCart tells ScanAdapter that the items came from the cart rather than from the
            // intent.
            fromCart = true;
            items = CartHelper.getInstance().getList();
        }
        ListView scanLv = (ListView) findViewById(R.id.comm_list);
        scanLv.setAdapter(new ScanAdapter(this, items,fromCart));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initGoodsList, because initGoodsList looks up the list view in
        // it.
        setContentView(R.layout.comm_list);
        initGoodsList();
        setTitle(R.string.pay_goods);
    }

}
