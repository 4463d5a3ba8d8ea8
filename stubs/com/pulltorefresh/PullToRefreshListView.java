// Small replacement for the pull-to-refresh list, written from its callers: a ListView with one
// header row (the refresh indicator), so the item positions the list reports are one ahead of
// the adapter's, which is why callers use position - 1.
package com.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    private final ProgressBar refreshIndicator;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs, new ListView(context));
        FrameLayout header = new FrameLayout(context);
        refreshIndicator = new ProgressBar(context);
        refreshIndicator.setVisibility(View.GONE);
        header.addView(refreshIndicator, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL));
        getRefreshableView().addHeaderView(header, null, false);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    @Override
    protected void onRefreshingChanged(boolean refreshing) {
        refreshIndicator.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }
}
