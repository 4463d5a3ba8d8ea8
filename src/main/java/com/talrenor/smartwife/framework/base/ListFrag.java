/*
 * Base fragment that inflates frag_list, finds its pull-to-refresh list, and turns refreshing off.
 * It attaches the subclass's adapter with this fragment as item-click listener.
 */
package com.talrenor.smartwife.framework.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.talrenor.smartwife.R;
import com.pulltorefresh.PullToRefreshListView;
import com.pulltorefresh.RefreshMode;
import com.support.framework.base.BaseFrag;

abstract public class ListFrag extends BaseFrag implements AdapterView.OnItemClickListener {
    private PullToRefreshListView listView;

    @Override
    protected int getLayoutRes() {
        return R.layout.frag_list;
    }

    @Override
    protected void initView(View rootView) {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.frag_pull_refresh_lv);
        listView.setMode(RefreshMode.DISABLED);
        // A null adapter leaves the list without content or click handling.
        if (createAdapter() != null) {
            listView.setAdapter(createAdapter());
            listView.setOnItemClickListener(this);
        }
    }

    /**
     * Called from initView; may return null.
     */
    protected abstract ListAdapter createAdapter();

    /**
     * Null until initView has run.
     */
    public PullToRefreshListView getListView() {
        return listView;
    }
}
