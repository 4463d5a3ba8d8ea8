/*
 * Records the hint view's measured height once, at the first pre-draw after setViewHint. Later
 * passes change nothing, and returning true lets each draw go ahead.
 */
package com.talrenor.smartwife.commom.view;

import android.view.ViewTreeObserver;

class HintPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final HintListView listView;

    HintPreDrawListener(HintListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onPreDraw() {
        if (!listView.heightMeasured) {
            listView.hintHeight = listView.hintView.getMeasuredHeight();
            listView.heightMeasured = true;
        }
        return true;
    }
}
