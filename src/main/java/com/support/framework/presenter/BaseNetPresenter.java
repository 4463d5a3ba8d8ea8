package com.support.framework.presenter;

import com.support.BaseApp;
import com.support.framework.base.callback.LoadingController;
import com.support.framework.net.client.RequestDispatcher;
import com.support.framework.net.core.NetRequest;
import com.support.framework.net.core.NetResponse;
import com.support.framework.net.core.ResponseObserver;

/**
 * Base for presenters that send requests. Every instance registers itself with BaseApp when
 * constructed, before any request is launched.
 */
public  abstract class BaseNetPresenter
        implements Destroyable,ResponseObserver {
    public BaseNetPresenter(){
        super();
        BaseApp.getInstance().registerComponent(this);
    }
    /**
     * This is one field per presenter. Each request's callback takes it when the request is
     * launched, so a later launchRequest does not redirect the results of earlier ones.
     */
    ResponseObserver mRespondObserver;

    /**
     * This presenter as observer is not stored, because it handles results through its own
     * overrides. A LoadingController observer is told to show loading before dispatch.
     */
    public final String launchRequest(NetRequest request, ResponseObserver observer) {
        // this presenter is not notified a second time
        if (observer == this) {

            mRespondObserver = null;
        } else {
            mRespondObserver = observer;
        }

        if (observer instanceof LoadingController) {

            ((LoadingController) observer).showLoading();
        }
        // The callback notifies this presenter first, then the stored observer.
        PresenterResponseCallback callback = new PresenterResponseCallback(this);
        return RequestDispatcher.getInstance().dispatchWithCallback(request, callback);
    }

    @Override
    public void updateResponseError(String tag, String message) {
    }

    @Override
    public void updateHttpFail(String tag) {
    }

    @Override
    public void updateSuccess(String tag, NetResponse response) {
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }
}
