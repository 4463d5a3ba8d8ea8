package com.talrenor.smartwife.business.bill.activity;

import android.widget.ListView;

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.OnRefreshListener2;

/**
 * A pull down resets to page 1, so the next success replaces the adapter. A pull up asks for the
 * page held in pageIndex.
 */
class BillRefreshListener implements OnRefreshListener2<ListView> {

    final BillActivity host;

    BillRefreshListener(BillActivity host) {
        this.host = host;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        host.pageIndex = 1;
        host.loadOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        host.loadOrders();
    }
}
