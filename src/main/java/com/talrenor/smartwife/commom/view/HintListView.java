/*
 * Shows a floating group title over a list whose adapter also implements HintAdapter. The list
 * registers itself as its own scroll listener and forwards every event to any client listener. On
 * each scroll it sets the title for the first visible item, and when the next item starts a new
 * group it slides the title up so that group pushes it away.
 */
package com.talrenor.smartwife.commom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;

/**
 *支持头部分组提示的列表控件,需要listview adapter也实现HintAdapter接口
 *需要调用setViewHint方法进行初始。
 *注意：不能与headerview同时使用
 */
public class HintListView extends ListView implements AbsListView.OnScrollListener {
	
    public HintListView(Context context) {
        super(context);
        init();
    }

    public HintListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HintListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Makes this view the list's scroll listener from construction on, with no client listener
     * stored yet.
     */
    private void init() {
    	setOnScrollListener(null);
    }

    /**
     * Hint view height in pixels, filled once by HintPreDrawListener; until then it is 0.
     */
    int hintHeight = 0;
    boolean heightMeasured;
	private OnScrollListener scrollListener;
	private HintAdapter hintAdapter;
    private void updateHint(final int firstVisibleItem) {
            // Finds the item under the hint's bottom edge plus one divider; pointToPosition
            // returns -1 when nothing is there, which fails the first test below and resets the
            // offset. Requires setViewHint to have been called.
            final int positionBelowHint = pointToPosition(0, hintHeight+getDividerHeight());
            final String hintText = hintAdapter.getHintText(firstVisibleItem);
            hintView.setText(hintText);

            /*if the next item of the first visible is hint,we should up it */
            if (positionBelowHint > firstVisibleItem&& //the current first visible item is before the shown hint
                getAdapter().getCount()>firstVisibleItem+1 &&
                    hintAdapter.isHintAt(firstVisibleItem+1)) { //the second number visible must between hintY and hintY+hintHeight
                // Example: hintHeight 40, divider 2 and the next group's row at top 30 give -(40 -
                // 30) - 2 = -12, so the title rises 12 pixels.
                int firstItemVisibleTop =
                        -(hintHeight - getChildTop(positionBelowHint)) - getDividerHeight();

                setTopMargin(firstItemVisibleTop);
            } else {
                setTopMargin(0);
            }
    }

    TextView hintView;
    /**
     * Turns an adapter position into a child index; an item that is not laid out counts as top 0.
     */
    private int getChildTop(int position) {
        View child = getChildAt(position - getFirstVisiblePosition());
        return child != null ? child.getTop() : 0;
    }


    private void setTopMargin(int margin) {
        ViewHelper.setTranslationY(hintView, margin);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        if (hintAdapter != null
                && getAdapter().getCount() != 0 && firstVisibleItem >= 0) {
            updateHint(firstVisibleItem);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter instanceof HintAdapter) {
            this.hintAdapter = (HintAdapter) adapter;
        } else {
            this.hintAdapter = null;
        }

        super.setAdapter(adapter);
    }

    /**
     * Stores the client listener but keeps this view registered with the base list, so hint
     * updates go on after a caller sets its own listener.
     */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
        super.setOnScrollListener(this);
    }

    /**
     * set the hint layout in the listview
     *
     * @param view hint layout
     */
    public void setViewHint(TextView view) {
        this.hintView = view;
       view.getViewTreeObserver().addOnPreDrawListener(new HintPreDrawListener(this));
    }
}
