/*
 * Base adapter for a two-level expandable list: it inflates group and child rows from the layouts
 * the subclass names and hands each row with its data to bindGroupView or bindChildView.
 * Subclasses still provide the group and child counts and getGroup and getChild, whose results are
 * cast to G and C. Loading and network results go through the context when it is a
 * LoadingController, so an adapter can start requests much as an activity does. Positions double
 * as IDs, and hasStableIds reports false.
 */
package com.support.framework.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.support.common.util.ImageLoader;
import com.support.common.util.MessageUtils;
import com.support.common.util.ViewUtils;
import com.support.framework.base.callback.LoadingController;
import com.support.framework.net.client.RequestDispatcher;
import com.support.framework.net.core.NetRequest;
import com.support.framework.net.core.NetResponse;
import com.support.framework.net.core.ResponseObserver;

public abstract class ExpandableAdapter<G, C> extends BaseExpandableListAdapter implements ResponseObserver {

    private LoadingController loadingController;
    private Context context;

    public ExpandableAdapter(Context context) {
        this.context = context;
        // The controller is set only when the context implements LoadingController. showLoading,
        // hideLoading, isDestroyed and the update methods require that.
        if (context instanceof LoadingController) {
            loadingController = ((LoadingController) context);
        }

    }

    public abstract int getGroupLayout();

    /**
     * E is inferred from what the caller assigns the result to.
     */
    protected <E extends View> E findView(View view, int id) {
        return ViewUtils.findView(view, id);
    }

    /**
     * 网络请求
     * 
     * @return 请求ID
     */
    public String request(NetRequest req, ResponseObserver callback) {
        if (callback != null) {
            // Only requests with an observer show the loading view; the update methods hide it.
            showLoading();
        }
        return RequestDispatcher.getInstance().dispatchWithCallback(req, callback);
    }

    public abstract void bindGroupView(View view, G item, int position);

    public abstract void bindChildView(View view, C item, int groupPosition, int childPosition);

    protected void loadImage(ImageView img, String url) {
        ImageLoader.display(img, url);
    }

    protected void showToast(String msg) {
        MessageUtils.showToast(getContext(), msg);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    public abstract int getChildLayout();

    public Context getContext() {
        return context;
    }

    protected LayoutInflater getInflater() {
        // The inflater comes from the stored context's system service.
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /** 通过layoutID去写一个view */
    protected View inflateView(int layoutResource) {
        return getInflater().inflate(layoutResource, null);
    }

    protected int getColorValue(int colorid) {
        return getContext().getResources().getColor(colorid);
    }

    public void showLoading() {
        loadingController.showLoading();
    }

    protected String getStringRes(int resid) {
        return getContext().getResources().getString(resid);
    }

    public void hideLoading() {
        loadingController.hideLoading();
    }

    protected float getDimen(int dimenid) {
        return getContext().getResources().getDimension(dimenid);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child IDs are positions within the group, e.g. the first child of every group has ID 0;
        // with hasStableIds false the list does not count on them staying fixed.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled view is given; a reused view keeps its old contents
            // until bindChildView overwrites them, so binding must set every field it shows.
            convertView = inflateView(getChildLayout());
        }
        // The cast to C is unchecked, so getChild must return C items.
        bindChildView(convertView, (C) getChild(groupPosition, childPosition), groupPosition, childPosition);
        return convertView;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateView(getGroupLayout());
        }
        // Same recycling rule and unchecked cast as getChildView, with getGroup returning G.
        bindGroupView(convertView, (G) getGroup(groupPosition), groupPosition);
        return convertView;
    }

    protected Drawable getDrawableRes(int drawable) {
        return getContext().getResources().getDrawable(drawable);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean isDestroyed() {
        // Answers through the context's controller.
        return loadingController.isDestroyed();
    }

    @Override
    public void updateHttpFail(String tag) {
        // Each result first hides the loading view shown by request.
        hideLoading();
        MessageUtils.showNetError(getContext());
    }

    @Override
    public void updateResponseError(String tag, String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void updateSuccess(String tag, NetResponse response) {
        hideLoading();
    }
}
