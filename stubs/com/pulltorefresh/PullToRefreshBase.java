// Small replacement for the pull-to-refresh base view, written from its callers: it holds the
// refreshable view, the mode and the refresh listener. A pull (a vertical drag past a threshold
// that starts at the top edge going down, or at the bottom edge going up) or a call to
// pullDownToRefresh / pullUpToRefresh starts a refresh when the mode permits it;
// onRefreshComplete() ends it.
package com.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private final T refreshableView;
    private RefreshMode mode = RefreshMode.DISABLED;
    private OnRefreshListener2<T> onRefreshListener;
    private boolean refreshing;
    /** A drag must be longer than this (pixels) to count as a pull. */
    private final int pullDistance;
    private float downY;

    protected PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.refreshableView = refreshableView;
        this.pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
        addView(refreshableView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }

    /** The view that holds the rows. */
    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(RefreshMode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Starts the pull-down refresh (onPullDownToRefresh) if the mode permits it and no refresh is running.
     * Returns whether it started.
     */
    public boolean pullDownToRefresh() {
        if (refreshing || !mode.permitsPull()) {
            return false;
        }
        setRefreshing(true);
        if (onRefreshListener != null) {
            onRefreshListener.onPullDownToRefresh(this);
        }
        return true;
    }

    /**
     * Starts the pull-up refresh (onPullUpToRefresh) if the mode permits it and no refresh is running.
     * Returns whether it started.
     */
    public boolean pullUpToRefresh() {
        if (refreshing || !mode.permitsPull()) {
            return false;
        }
        setRefreshing(true);
        if (onRefreshListener != null) {
            onRefreshListener.onPullUpToRefresh(this);
        }
        return true;
    }

    /** Ends the running refresh. */
    public void onRefreshComplete() {
        setRefreshing(false);
    }

    private void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        onRefreshingChanged(refreshing);
    }

    /** Shows or hides the refresh indicator. */
    protected abstract void onRefreshingChanged(boolean refreshing);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downY = ev.getY();
            break;
        case MotionEvent.ACTION_UP:
            float dy = ev.getY() - downY;
            if (dy > pullDistance && !refreshableView.canScrollVertically(-1)) {
                pullDownToRefresh();
            } else if (-dy > pullDistance && !refreshableView.canScrollVertically(1)) {
                pullUpToRefresh();
            }
            break;
        default:
            break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
