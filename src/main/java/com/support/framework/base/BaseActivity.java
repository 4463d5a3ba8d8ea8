/*
 * Gives each subclass activity a shared frame with a body, a loading view and an on-demand no-data
 * view, and places the subclass layout in the body. onCreate installs the frame and finds
 * loadingView, so it must run before the setContentView overrides or showLoading are used.
 * Fragment helpers track the tags they add in fragmentTags for hiding and removal, and do nothing
 * once onDestroy sets destroyed. Every network outcome hides the loading view, failures show as
 * toasts, and launches and finish get fixed transition animations.
 */
package com.support.framework.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.BaseApp;
import com.support.common.util.MessageUtils;
import com.support.framework.base.callback.LoadingController;
import com.support.framework.net.client.RequestDispatcher;
import com.support.framework.net.core.NetRequest;
import com.support.framework.net.core.NetResponse;
import com.support.framework.net.core.ResponseObserver;
import com.support.res.AnimResources;
import com.support.res.IdResources;
import com.support.res.LayoutResources;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class BaseActivity extends SkinActivity implements LoadingController, ResponseObserver {
    /**
     * contentView is the subclass layout given to setContentView, noDataView is inflated on the
     * first showNoData call, and loadingView is found in onCreate; showNoData and showContent
     * expect contentView to be set already.
     */
    private View contentView, noDataView, loadingView;

    /** 把创建好的布局添加到activity中去 */
    private void attachBody(View child) {
        this.contentView = child;
        FrameLayout bodyLayout = (FrameLayout) findViewById(IdResources.base_activity_fl_body);
        // Index 0 makes the child the first in the body frame, so it draws beneath later children
        // such as the no-data view that showNoData appends.
        bodyLayout.addView(child, 0);
    }

    /** 发送一个NetRequest，callback不为空时显示加载框。 */
    public String request(NetRequest req, ResponseObserver callback) {
        // Only requests with an observer show the loading view; this class's own update methods
        // hide it again on success, error or HTTP failure.
        if (callback != null) showLoading();
        return RequestDispatcher.getInstance().dispatchWithCallback(req, callback);
    }

    /**
     * Holds tags of fragments added under a new tag by addFragment; the hide loop there and
     * removeFragments read it, and removeFragments empties it.
     */
    private ArrayList<String> fragmentTags = new ArrayList<String>();
    /**
     * Reset in onCreate and set in onDestroy; the fragment and loading helpers check it so they do
     * nothing on a destroyed activity, and isDestroyed returns it.
     */
    private boolean destroyed = false;

    /**
     * 在FragmentManager的FragmentTransaction去完成。去除FM中Fragment的记录
     */
    protected void removeFragments() {
        if (destroyed) {
            return;
        }
        FragmentTransaction transacton = getSupportFragmentManager().beginTransaction();
        for (int index = 0; index < fragmentTags.size(); index++) {
            Fragment fragmentLocal = getSupportFragmentManager().findFragmentByTag(fragmentTags.get(index));
            if (fragmentLocal != null) {
                transacton.remove(fragmentLocal);
            }
        }
        // commitAllowingStateLoss does not throw when called after state was saved, but the change
        // can be lost if the activity is later restored from that state.
        transacton.commitAllowingStateLoss();
        fragmentTags.clear();
    }

    /**
     * The tag is not added to fragmentTags, so removeFragments and the hide loop in addFragment
     * never touch a fragment placed here.
     */
    public final void replaceFragment(int container, Fragment fragment) {
        if (destroyed) {
            return;
        }
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        // The tag comes from fragment.toString(); the base level is not put on the back stack.
        t.replace(container, fragment, fragment.toString());
        t.commitAllowingStateLoss();
    }

    public final void addFragment(int container, Fragment fragment, String tag) {
        addFragment(container, fragment, tag, false);
    }

    /**
     * 在FragmentManager的FragmentTransaction去完成
     * 
     * @param addBackStack
     *            是否加入回退栈
     */
    public final void addFragment(int container, Fragment fragment, String tag, boolean addBackStack) {
        if (destroyed) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // If the tag is already present, every tracked fragment still there is hidden and the
        // existing one is shown. The passed fragment and addBackStack are then ignored.
        Fragment old = fm.findFragmentByTag(tag);
        if (old != null) {
            for (int index = 0; index < fragmentTags.size(); index++) {
                Fragment fragmentLocal = fm.findFragmentByTag(fragmentTags.get(index));
                if (fragmentLocal != null) {
                    fragmentTransaction.hide(fragmentLocal);
                }
            }
            fragmentTransaction.show(old);
        } else {
            // Recording only new tags means a later call with this tag takes the show branch
            // above.
            fragmentTags.add(tag);
            if (addBackStack) {
                // The back-stack entry is named by the tag argument.
                fragmentTransaction.addToBackStack(tag);
            }
            // add puts the fragment on top of whatever is already in the container; nothing there
            // is removed or hidden in this branch.
            fragmentTransaction.add(container, fragment, tag);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    public final void addFragment(int container, Fragment fragment) {
        if (destroyed) {
            return;
        }
        // The default tag is the hash code as a decimal string, e.g. hash code 12345 gives tag
        // "12345", so adding the same instance again shows it instead of adding a copy.
        addFragment(container, fragment, fragment.hashCode() + "");
    }

    public final void addFragment(int container, Fragment fragment, boolean addBackStack) {
        addFragment(container, fragment, fragment.hashCode() + "", addBackStack);
    }

    public void showNoData(int drawableId, String key) {
        showNoData(drawableId, key, null);
    }

    public void showNoData(int drawableId, String key, View.OnClickListener listener) {
        // The no-data view is inflated once and appended as the body's last child, above the
        // content; later calls only update its image, text and listener.
        if (noDataView == null) {
            noDataView = inflateView(LayoutResources.base_layout_nodata);
            ((ViewGroup) findViewById(IdResources.base_activity_fl_body)).addView(noDataView, ((ViewGroup) findViewById(IdResources.base_activity_fl_body)).getChildCount());
        }
        ((ImageView) noDataView.findViewById(IdResources.base_layout_nodata_img)).setImageResource(drawableId);
        ((TextView) noDataView.findViewById(IdResources.base_layout_nodata_tv)).setText(key);
        noDataView.setVisibility(View.VISIBLE);
        if (listener != null) noDataView.setOnClickListener(listener);
        // INVISIBLE hides the content but keeps its space in the layout; showContent makes it
        // visible again.
        contentView.setVisibility(View.INVISIBLE);
    }

    /**
     * 
     * @param t
     *            打开Activity串进去的类
     */
    public void openActivity(Class<?> t) {
        Intent i = new Intent(this, t);
        startActivity(i);
    }

    public void showToast(String msg) {
        MessageUtils.showToast(this, msg);
    }

    /** 通过layoutID去写一个view */
    protected final View inflateView(int layoutResource) {
        return getLayoutInflater().inflate(layoutResource, null);
    }

    protected int getColorValue(int colorid) {
        return getResources().getColor(colorid);
    }

    public void showContent() {
        if (noDataView != null) {
            noDataView.setVisibility(View.GONE);
        }
        contentView.setVisibility(View.VISIBLE);
    }

    protected float getDimen(int dimenid) {
        return getResources().getDimension(dimenid);
    }

    protected Drawable loadDrawable(int resid) {
        return getResources().getDrawable(resid);
    }

    @Override
    public void showLoading() {
        if (destroyed) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (destroyed) {
            return;
        }
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(AnimResources.base_activity_finish_enter, AnimResources.base_activity_finish_exit);
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.setContentView bypasses this class's overrides, so the base frame becomes the
        // window content and later setContentView calls fill its body.
        super.setContentView(LayoutResources.base_activity);
        // 主要是destroyed = false 方便后边代码判断需要
        destroyed = false;
        loadingView = findViewById(IdResources.base_layout_loading);
        BaseApp.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        BaseApp.getInstance().removeActivity(this);

    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    public void setContentView(int layoutResID) {
        View childRoot = inflateView(layoutResID);
        // The subclass layout is inflated and placed in the body instead of replacing the window
        // content.
        attachBody(childRoot);
    }

    @Override
    public void setContentView(View view) {
        attachBody(view);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The start animation follows every startActivity call made through this activity,
        // including openActivity.
        overridePendingTransition(AnimResources.base_activity_start_enter, AnimResources.base_activity_start_exit);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(AnimResources.base_activity_start_enter, AnimResources.base_activity_start_exit);
    }

    @Override
    public void updateHttpFail(String tag) {
        // Each update method hides the loading view first, pairing with the showLoading done in
        // request.
        hideLoading();
        MessageUtils.showNetError(this);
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
