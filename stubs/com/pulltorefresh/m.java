// Small replacement for the pull-to-refresh list's refresh listener, under the name the callers
// use (BillRefreshListener): a is the pull down at the top, b the pull up at the bottom.
package com.pulltorefresh;

import android.view.View;

public interface m<V extends View> {

    void a(PullToRefreshBase<V> refreshView);

    void b(PullToRefreshBase<V> refreshView);
}
