/*
 * Holds one NetDataDao bound to this session's own copy of its DaoConfig, so the identity scope
 * chosen at construction, and emptied by clearCache, belongs to this session alone.
 */
package com.support.framework.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/** 
 * Session giving access to {@link NetDataDao}.
*/
public class NetDataDaoSession extends AbstractDaoSession {

    private final DaoConfig netDataDaoConfig;
    private final NetDataDao netDataDao;

    public NetDataDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's config untouched, so sessions with different scope types do
        // not share cached entities; the scope is set before the DAO below is built from this
        // config.
        netDataDaoConfig = daoConfigMap.get(NetDataDao.class).clone();
        netDataDaoConfig.initIdentityScope(type);

        netDataDao = new NetDataDao(netDataDaoConfig, this);

        registerDao(NetData.class, netDataDao);
    }
    
    public void clearCache() {
        netDataDaoConfig.getIdentityScope().clear();
    }

    public NetDataDao getNetDataDao() {
        return netDataDao;
    }

}
