// Small replacement for the pull-to-refresh list's refresh listener, written from its caller
// (BillRefreshListener): onPullDownToRefresh is the pull down at the top, onPullUpToRefresh the
// pull up at the bottom.
package com.pulltorefresh;

import android.view.View;

public interface OnRefreshListener2<V extends View> {

    void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

    void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
}
