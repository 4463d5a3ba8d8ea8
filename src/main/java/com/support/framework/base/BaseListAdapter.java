/*
 * Base ListView adapter that keeps a list of items and calls notifyDataSetChanged after each
 * change that takes effect. It also receives network responses: sendRequest shows the loading
 * indicator and then hands the request to the shared RequestDispatcher. When this adapter is
 * passed as the observer, its failure, error and success callbacks hide that indicator again. The
 * indicator and the destroyed check go through the context, which must implement LoadingController
 * for them to work. The other protected helpers read resources, inflate views, load images and
 * show toasts through the same context.
 */
package com.support.framework.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.support.common.util.ImageLoader;
import com.support.common.util.MessageUtils;
import com.support.common.util.ViewUtils;
import com.support.framework.base.callback.LoadingController;
import com.support.framework.net.client.RequestDispatcher;
import com.support.framework.net.core.NetRequest;
import com.support.framework.net.core.NetResponse;
import com.support.framework.net.core.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView的适配器基类
 * <p/>
 * 有网络请求时，会显示等待对话框
 *
 * @param <T>
 */
public abstract class BaseListAdapter<T> extends BaseAdapter implements
        ResponseObserver {

    // 上下文
    private Context context;
    // 适配对象
    private List<T> items;

    /**
     * Set only when the context implements LoadingController; showLoading, hideLoading and
     * isDestroyed all call through this field.
     */
    private LoadingController loadingController;

    /**
     * 创建适配器
     *
     * @param context
     */
    public BaseListAdapter(Context context) {
        // A fresh ArrayList gives the add, insert and remove methods a mutable list to work on.
        setup(context, new ArrayList<T>());
    }

    /**
     * 创建适配器
     *
     * @param context
     * @param items
     */
    public BaseListAdapter(Context context, List<T> items) {
        // The caller's list is stored as is, without a copy, so the adapter's changes land in that
        // list and it must support add and remove.
        setup(context, items);
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void setup(Context context, List<T> items) {
        // A null list is accepted here; getCount reports it as 0 items.
        this.items = items;
        this.context = context;
        if (context instanceof LoadingController){
            loadingController = (LoadingController) context;
        }
    }

    /**
     * 获取子View
     *
     * @param view
     * @param id
     * @return
     */
    protected <E extends View> E findView(View view, int id) {
        return ViewUtils.findView(view, id);
    }

    /**
     * 发起网络请求
     *
     * @param request
     * @param observer
     * @return
     */
    public String sendRequest(NetRequest request,
                              ResponseObserver observer) {
        // Loading is shown only when an observer will get a callback that can hide it; with a null
        // observer the request is dispatched with no indicator.
        if (observer != null) {
            showLoading();
        }
        // The dispatcher's String result is returned unchanged to the caller.
        return RequestDispatcher.getInstance().dispatchWithCallback(request,
                observer);
    }

    /**
     * 插入对象
     *
     * @param index
     * @param item
     */
    public void insertItem(int index, T item) {
        // A null item is ignored and nothing is notified; the index must be from 0 to size, or
        // List.add throws IndexOutOfBoundsException.
        if (item != null) {
            this.items.add(index, item);
            notifyDataSetChanged();
        }
    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     */
    protected void loadImage(ImageView imageView, String url) {
        ImageLoader.display(imageView, url);
    }

    /**
     * 添加对象
     *
     * @param item
     */
    public void addItem(T item) {
        if (item != null) {
            this.items.add(item);
            notifyDataSetChanged();
        }
    }

    /**
     * 显示Toast
     *
     * @param message
     */
    protected void showToast(String message) {
        MessageUtils.showToast(getContext(), message);
    }

    /**
     * 设置对象列表
     *
     * @param items
     */
    public void setItems(List<T> items) {
        // Replaces the list reference without copying, so later changes through the adapter write
        // into this list.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 添加对象
     *
     * @param item
     */
    public void addItemFirst(T item) {
        // For a list [a, b], addItemFirst(c) gives [c, a, b] and redraws the list.
        if (item != null) {
            this.items.add(0, item);
            notifyDataSetChanged();
        }
    }

    /**
     * 显示Toast
     *
     * @param message
     */
    protected void showToastOnUiThread(String message) {
        // Toasts are posted to the UI thread only when the context is an Activity; for any other
        // context the message is dropped.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new ShowToastRunnable(this,
                    message));
        }
    }

    /**
     * 添加一组对象
     *
     * @param items
     */
    public void addItems(List<T> items) {
        // A null list is ignored; an empty list still triggers notifyDataSetChanged.
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * 移除对象
     *
     * @param index
     */
    public void removeItem(int index) {
        // Out-of-range indexes are ignored: with 3 items, index 3 or -1 changes nothing and does
        // not notify.
        if (index >= 0 && items.size() > index) {
            items.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * 获取上下文对象
     *
     * @return
     */
    public Context getContext() {
        return context;
    }

    /**
     * 加载一个View
     *
     * @param layoutId
     * @return
     */
    protected View inflateView(int layoutId) {
        // A null parent means the layout's root layout_* attributes are not resolved against any
        // parent view.
        return getInflater().inflate(layoutId, null);
    }

    /**
     * 获取颜色
     *
     * @param id
     * @return
     */
    @SuppressWarnings("deprecation")
    protected int getColorValue(int id) {
        // Uses the theme-less Resources.getColor, which is why deprecation warnings are
        // suppressed.
        return getContext().getResources().getColor(id);
    }

    /**
     * 获取列表对象
     *
     * @return
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * 获取字符串
     *
     * @param id
     * @return
     */
    protected String getStringRes(int id) {
        return getContext().getResources().getString(id);
    }

    /**
     * 清空所有对象
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取dimension
     *
     * @param id
     * @return
     */
    protected float getDimen(int id) {
        return getContext().getResources().getDimension(
                id);
    }

    /**
     * 获取布局对象
     *
     * @return
     */
    protected LayoutInflater getInflater() {
        return (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as 0 rows, so the ListView draws nothing.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // No bounds check is made here; the ListView asks only for positions below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes whenever items are inserted or removed
        // before it.
        return position;
    }

    /**
     * 获取Drawable资源
     *
     * @param id
     * @return
     */
    protected Drawable getDrawableRes(int id) {
        return getContext().getResources().getDrawable(id);
    }

    /**
     * 显示等待信息
     */
    public void showLoading() {
        this.loadingController.showLoading();
    }

    /**
     * 停止等待信息
     */
    public void hideLoading() {
        this.loadingController.hideLoading();
    }

    @Override
    public boolean isDestroyed() {
        return loadingController.isDestroyed();
    }

    @Override
    public void updateHttpFail(String tag) {
        // Network failure hides the indicator, then shows the shared network-error message.
        hideLoading();
        MessageUtils.showNetError(getContext());
    }

    @Override
    public void updateResponseError(String tag, String message) {
        hideLoading();
        // The server's error message is shown as a toast after loading is hidden.
        showToast(message);
    }

    @Override
    public void updateSuccess(String requestTag, NetResponse response) {
        // Success only hides loading; a subclass that overrides this to read the response takes
        // over the hiding unless it calls super.
        hideLoading();
    }
}
