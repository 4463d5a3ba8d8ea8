package com.support.framework.presenter;

import com.support.framework.net.core.NetResponse;
import com.support.framework.net.core.ResponseObserver;

/**
 * Sends each result to the presenter's own handler first, then to its current observer. A null or
 * destroyed observer is skipped. The observer is looked up when the result arrives, not when the
 * request started.
 */
class PresenterResponseCallback implements ResponseObserver {
    final BaseNetPresenter presenter;

    PresenterResponseCallback(BaseNetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void updateHttpFail(String exception) {
        presenter.updateHttpFail(exception);
        if (presenter.mRespondObserver != null && !presenter.mRespondObserver.isDestroyed()) {
            presenter.mRespondObserver.updateHttpFail(exception);
        }
    }

    @Override
    public void updateResponseError(String url, String s) {
        presenter.updateResponseError(url, s);
        if (presenter.mRespondObserver != null && !presenter.mRespondObserver.isDestroyed()) {
            presenter.mRespondObserver.updateResponseError(url, s);
        }
    }


    @Override
    public void updateSuccess(String url, NetResponse response) {
        presenter.updateSuccess(url,response);
        if (presenter.mRespondObserver != null && !presenter.mRespondObserver.isDestroyed()) {
            presenter.mRespondObserver.updateSuccess(url,response);
        }
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }
}
