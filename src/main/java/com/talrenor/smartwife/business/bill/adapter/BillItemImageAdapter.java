/*
 * Fills each row of the horizontal item strip in a bill row with the picture of that order item's
 * commodity.
 */
package com.talrenor.smartwife.business.bill.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.commom.bean.CommOrderItem;
import com.support.framework.base.ItemAdapter;

import java.util.List;

public class BillItemImageAdapter extends ItemAdapter<CommOrderItem> {

    /**
     * Reassigned on every bind, so this refers only to the image view of the row bound most
     * recently.
     */
    private ImageView imageView;

    public BillItemImageAdapter(Context context, List<CommOrderItem> itemList) {
        super(context, itemList);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_bill_img;
    }

    @Override
    public void bindView(View view, CommOrderItem item, final int position) {
        imageView = (ImageView) findView(view, R.id.bill_img_item_iv);
        loadImage(imageView, item.getCommodity().getPicture());
    }

}
