package com.support.framework.manager;

import com.support.BaseApp;
import com.support.framework.presenter.Destroyable;

/**
 * Base for managers that hold data for the app's lifetime. Every instance registers itself with
 * BaseApp when constructed, so BaseApp.exit destroys it.
 */
public abstract class BaseManager implements Destroyable {

    public BaseManager() {
        BaseApp.getInstance().registerComponent(this);
    }
}
