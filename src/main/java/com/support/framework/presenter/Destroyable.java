/*
 * Declares a single onDestroy method for implementers such as BaseNetPresenter.
 */
package com.support.framework.presenter;

public interface Destroyable {
    void onDestroy();
}
