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
    public void updateHttpFail(String tag) {
        presenter.updateHttpFail(tag);
        if (observer != null && !observer.isDestroyed()) {
            observer.updateHttpFail(tag);
        }
    }

    @Override
    public void updateResponseError(String tag, String message) {
        presenter.updateResponseError(tag, message);
        if (observer != null && !observer.isDestroyed()) {
            observer.updateResponseError(tag, message);
        }
    }


    @Override
    public void updateSuccess(String tag, NetResponse response) {
        presenter.updateSuccess(tag,response);
        if (observer != null && !observer.isDestroyed()) {
            observer.updateSuccess(tag,response);
        }
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }
}
