/*
 * Opens the app database lazily and hands out one shared NetDataDaoSession. The first
 * getDaoSession call builds the open helper, the master and a default session, and later calls
 * reuse them. closeDatabase closes the database and drops the session, so the next getDaoSession
 * call reopens everything.
 */
package com.support.framework.db.manager;

import com.support.BaseApp;
import com.support.framework.db.DevOpenHelper;
import com.support.framework.db.NetDataDaoMaster;
import com.support.framework.db.NetDataDaoSession;
import com.support.framework.db.OpenHelper;

/**
 * 数据库管理
 *
 */

public class DatabaseManager {

    public static synchronized DatabaseManager getInstance() {
        return DatabaseManagerHolder.INSTANCE;
    }

    private NetDataDaoMaster daoMaster;
    private NetDataDaoSession daoSession;

    public NetDataDaoSession getDaoSession() {
        if (daoSession == null) {
            OpenHelper helper = new DevOpenHelper(BaseApp.getAppContext(), "talrenor_db", null);
            daoMaster = new NetDataDaoMaster(helper.getWritableDatabase());
            daoSession = daoMaster.newDefaultSession();
        }
        return daoSession;
    }

    public void closeDatabase() {
        if (daoSession != null) {
            daoMaster.getDatabase().close();
            daoSession = null;
        }
    }

}
