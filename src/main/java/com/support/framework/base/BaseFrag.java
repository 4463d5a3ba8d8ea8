/*
 * Gives each subclass fragment a shared frame with a body, a loading view and an on-demand no-data
 * view, builds it in onCreateView from getLayoutRes and hands it to initView. Both view callbacks
 * are final, so subclasses shape the view only through those two abstract methods. addFragment and
 * removeFragments work in getFragmentManager(), track added tags in fragmentTags, and like the
 * other fragment helpers do nothing after onDestroy sets destroyed. Network outcomes hide the
 * fragment's loading view, while showActivityLoading and hideActivityLoading drive the host
 * activity's loading view instead.
 */
package com.support.framework.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.common.util.MessageUtils;
import com.support.common.log.Logger;
import com.support.framework.base.callback.LoadingController;
import com.support.framework.base.tab.TabCallback;
import com.support.framework.net.client.RequestDispatcher;
import com.support.framework.net.core.NetRequest;
import com.support.framework.net.core.NetResponse;
import com.support.framework.net.core.ResponseObserver;
import com.support.res.AnimResources;
import com.support.res.IdResources;
import com.support.res.LayoutResources;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public abstract class BaseFrag extends Fragment implements LoadingController, ResponseObserver {

    /**
     * Tags recorded by addFragment for fragments in getFragmentManager(), the manager holding this
     * fragment, so they are siblings of it rather than children.
     */
    private ArrayList<String> fragmentTags = new ArrayList<String>();
    private View loadingView;
    private View noDataView;
    private TabCallback tabCallback;
    /**
     * Cleared in onCreate and set in onDestroy; isDestroyed returns it.
     */
    private boolean destroyed = false; // 是否被销毁
    /**
     * Set in onCreateView only when getLayoutRes() is positive.
     */
    private View contentView;

    public void showNoData(int drawableId, String key) {
        showNoData(drawableId, key, null);
    }

    public void showNoData(int drawableId, String key, View.OnClickListener listener) {
        if (noDataView == null) {
            // Inserted at index 1, right after the content view that onCreateView put first in the
            // body, so it draws above the content.
            noDataView = inflateView(LayoutResources.base_layout_nodata);
            ((ViewGroup) getView().findViewById(IdResources.base_frag_fl_body)).addView(noDataView, 1);
        }
        ((ImageView) noDataView.findViewById(IdResources.base_layout_nodata_img)).setImageResource(drawableId);
        ((TextView) noDataView.findViewById(IdResources.base_layout_nodata_tv)).setText(key);
        noDataView.setVisibility(View.VISIBLE);
        if (listener != null) noDataView.setOnClickListener(listener);
        // INVISIBLE keeps the content's space; showContent restores it.
        contentView.setVisibility(View.INVISIBLE);
    }

    public void showContent() {
        if (noDataView != null) {
            noDataView.setVisibility(View.GONE);
        }
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * 发送一个NetRequest，callback不为空时显示加载框。
     * 
     * @return 请求id
     */
    public String request(NetRequest req, ResponseObserver callback) {
        // Only requests with an observer show the loading view; the update methods below hide it
        // again.
        if (callback != null) showLoading();
        return RequestDispatcher.getInstance().dispatchWithCallback(req, callback);
    }

    public final void replaceFragment(int container, Fragment fragment) {
        if (destroyed) {
            return;
        }
        // Unlike BaseActivity's version, this uses the activity's manager rather than
        // getFragmentManager() and puts the replacement on the back stack under its toString tag,
        // so Back undoes it.
        FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
        t.replace(container, fragment, fragment.toString());
        t.addToBackStack(fragment.toString());
        t.commitAllowingStateLoss();
    }

    public final void addFragment(int container, Fragment fragment) {
        if (destroyed) {
            return;
        }
        addFragment(container, fragment, fragment.hashCode() + "");
    }

    public final void addFragment(int container, Fragment fragment, String tag) {
        addFragment(container, fragment, tag, false);
    }

    public final void addFragment(int container, Fragment fragment, String tag, boolean addBackStack) {
        if (destroyed) {
            return;
        }
        FragmentManager fm = getFragmentManager();
        FragmentTransaction t = fm.beginTransaction();
        Fragment old = fm.findFragmentByTag(tag);
        // If the tag is already present, tracked fragments still there are hidden and the existing
        // one is shown. The passed fragment and addBackStack are ignored.
        if (old != null) {
            for (int i = 0; i < fragmentTags.size(); i++) {
                Fragment fragmentLocal = fm.findFragmentByTag(fragmentTags.get(i));
                if (fragmentLocal != null) {
                    t.hide(fragmentLocal);
                }
            }
            t.show(old);
        } else {
            // Only new tags are recorded, so repeat calls with this tag reach the show branch.
            fragmentTags.add(tag);
            if (addBackStack) {
                t.addToBackStack(tag);
            }
            t.add(container, fragment, tag);
        }
        t.commitAllowingStateLoss();
    }

    public final void addFragment(int container, Fragment fragment, boolean addBackStack) {
        addFragment(container, fragment, fragment.hashCode() + "", addBackStack);
    }

    protected final View inflateView(int layoutResource) {
        // Uses the host activity's inflater, so the fragment must be attached; the null root
        // leaves attaching the view to the caller.
        return getActivity().getLayoutInflater().inflate(layoutResource, null);
    }

    /** 得到这一层的自己的内容布局 */
    protected abstract int getLayoutRes();

    /** 初始化视图 */
    protected abstract void initView(View view);

    public void setTabCallback(TabCallback tabCallback) {
        this.tabCallback = tabCallback;
    }

    /**
     * 打开Activity
     * 
     * @param t
     *            打开Activity串进去的类
     */
    protected void openActivity(Class<?> t) {
        Intent i = new Intent(getActivity(), t);
        // Routes through the startActivity override so the host's start animation is applied.
        startActivity(i);
    }

    protected void showToast(String msg) {
        MessageUtils.showToast(getActivity(), msg);
    }

    protected int getColorValue(int colorid) {
        return getResources().getColor(colorid);
    }

    protected void showToastOnUiThread(String msg) {
        // The runnable calls showToast on the UI thread, so a background thread can show a toast
        // this way; getActivity() must be non-null when this is called.
        getActivity().runOnUiThread(new ToastRunnable(this, msg));
    }

    protected float getDimen(int dimenid) {
        return getResources().getDimension(dimenid);
    }

    @Override
    public void showLoading() {
        if (destroyed) {
            return;
        }
        // loadingView is null until onCreateView runs, so earlier calls do nothing.
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (destroyed) {
            return;
        }
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }

    /**
     * 在FragmentManager的FragmentTransaction去完成。去除FM中Fragment的记录
     */
    protected void removeFragments() {
        if (destroyed) {
            return;
        }
        FragmentTransaction transacton = getFragmentManager().beginTransaction();
        for (int index = 0; index < fragmentTags.size(); index++) {
            Fragment fragmentLocal = getFragmentManager().findFragmentByTag(fragmentTags.get(index));
            if (fragmentLocal != null) {
                transacton.remove(fragmentLocal);
            }
        }
        transacton.commitAllowingStateLoss();
        fragmentTags.clear();
    }

    public void showActivityLoading() {
        // instanceof is false for a null activity too, so these calls do nothing while detached or
        // when the host has no loading controller.
        if (getActivity() instanceof LoadingController) {
            LoadingController callback = (LoadingController) getActivity();
            callback.showLoading();
        }
    }

    public void hideActivityLoading() {
        if (getActivity() instanceof LoadingController) {
            LoadingController callback = (LoadingController) getActivity();
            callback.hideLoading();
        }
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    public TabCallback getTabCallback() {
        if (tabCallback == null) {
            // Only logs; the null is still returned.
            Logger.error(this, "getInsideFragCallBack（） 为空，请在TabFrag或者TabFragActivity嵌入时使用");
        }
        return tabCallback;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destroyed = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The frame comes from inflateView, not from the passed inflater and container; it becomes
        // this fragment's root view.
        View child = inflateView(LayoutResources.base_frag);
        ViewGroup body = (ViewGroup) child.findViewById(IdResources.base_frag_fl_body);
        // Looked up on every view creation so it points into the current view after recreation.
        loadingView = child.findViewById(IdResources.base_layout_loading_frag);
        // A new view has no no-data view yet; showNoData adds one to it.
        noDataView = null;
        // A value of 0 or less leaves the body empty and contentView as it was.
        if (getLayoutRes() > 0) {
            contentView = inflater.inflate(getLayoutRes(), null);
            body.addView(contentView);
        }
        return child;
    }

    @Override
    public void onDestroy() {
        // Set before super.onDestroy, so helpers called during the rest of teardown already see
        // it.
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The runtime class's simple name is the page name, so each subclass is reported as its
        // own page; paired with onPageStart in onResume.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart(getClass().getSimpleName());
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView gets the frame view returned by onCreateView, so subclasses find their views
        // inside its body.
        initView(view);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The transition is set on the host activity, since a fragment has no pending-transition
        // call of its own.
        getActivity().overridePendingTransition(AnimResources.base_activity_start_enter, AnimResources.base_activity_start_exit);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(AnimResources.base_activity_start_enter, AnimResources.base_activity_start_exit);
    }

    @Override
    public void updateHttpFail(String tag) {
        hideLoading();
        MessageUtils.showNetError(getActivity());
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
