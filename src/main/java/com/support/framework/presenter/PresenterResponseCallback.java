package com.support.framework.presenter;

import com.support.framework.net.core.NetResponse;
import com.support.framework.net.core.ResponseObserver;

/**
 * Sends each result to the presenter's own handler first, then to the observer of this request. A
 * null or destroyed observer is skipped. The observer is the presenter's when the request started.
 */
class PresenterResponseCallback implements ResponseObserver {
    final BaseNetPresenter presenter;
    final ResponseObserver observer;

    PresenterResponseCallback(BaseNetPresenter presenter) {
        this.presenter = presenter;
        this.observer = presenter.mRespondObserver;
    }

    @Override
    public void updateHttpFail(String exception) {
        presenter.updateHttpFail(exception);
        if (observer != null && !observer.isDestroyed()) {
            observer.updateHttpFail(exception);
        }
    }

    @Override
    public void updateResponseError(String url, String s) {
        presenter.updateResponseError(url, s);
        if (observer != null && !observer.isDestroyed()) {
            observer.updateResponseError(url, s);
        }
    }


    @Override
    public void updateSuccess(String url, NetResponse response) {
        presenter.updateSuccess(url,response);
        if (observer != null && !observer.isDestroyed()) {
            observer.updateSuccess(url,response);
        }
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }
}
