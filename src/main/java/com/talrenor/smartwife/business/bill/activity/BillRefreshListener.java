package com.talrenor.smartwife.business.bill.activity;

import android.widget.ListView;

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.m;

/**
 * a resets to page 1, so the next success replaces the adapter. b asks for the page held in
 * pageIndex.
 */
class BillRefreshListener implements m<ListView> {

    final BillActivity host;

    BillRefreshListener(BillActivity host) {
        this.host = host;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        host.pageIndex = 1;
        host.loadOrders();
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        host.loadOrders();
    }
}
