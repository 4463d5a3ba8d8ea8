package com.support.framework.db;

import a.a.a.c_2;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

/** 
 * Session giving access to {@link NetDataDao}.
*/
public class NetDataDaoSession extends c_2 {

    private final a.a.a.c.a_2 netDataDaoConfig;
    private final NetDataDao netDataDao;

    public NetDataDaoSession(SQLiteDatabase db, a.a.a.b.d type, Map<Class<? extends a.a.a.a_2<?, ?>>, a.a.a.c.a_2>
            daoConfigMap) {
        super(db);

        // If daoConfigMap has no NetDataDao entry, this throws NullPointerException.
        netDataDaoConfig = daoConfigMap.get(NetDataDao.class).a();
        netDataDaoConfig.a(type);

        // The DAO is created with this session and registered for NetData, so NetData lookups
        // through the session reach it.
        netDataDao = new NetDataDao(netDataDaoConfig, this);

        registerDao(NetData.class, netDataDao);
    }
    
    public void clearCache() {
        netDataDaoConfig.b().a();
    }

    public NetDataDao getNetDataDao() {
        return netDataDao;
    }

}
