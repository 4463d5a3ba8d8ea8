/*
 * Shows and hides a loading indicator, and inherits isDestroyed for lifecycle checks.
 */
package com.support.framework.base.callback;

public interface LoadingController extends LifecycleAware {

    public abstract void showLoading();

    public abstract void hideLoading();
}
