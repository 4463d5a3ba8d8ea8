/*
 * Single-level list adapter built on BaseListAdapter: each row is inflated from getItemLayout and
 * filled by bindView with its item.
 */
package com.support.framework.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.support.framework.net.core.ResponseObserver;

import java.util.List;

public abstract class ItemAdapter<T> extends BaseListAdapter<T> implements ResponseObserver {

    public ItemAdapter(Context context) {
        super(context);
    }

    public ItemAdapter(Context context, List<T> list) {
        super(context, list);
    }

    /** 得到这个Adapter对应的条目layout */
    public abstract int getItemLayout();

    /**
     * 绑定各个条目的数据
     * 
     * @param view
     *            ，getItemLayout（）这个对象
     * @param position
     *            ，这个条目的position
     */
    public abstract void bindView(View view, T item, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled view is given; a reused row keeps old contents, so
            // bindView must set every field it shows.
            convertView = inflateView(getItemLayout());
        }

        bindView(convertView, getItem(position), position);

        return convertView;
    }
}
