/*
 * greenDAO session that builds one DAO each for District and Goods from a shared map of DaoConfig
 * templates, then registers each DAO against its entity class. Each DAO gets its own cloned
 * config, so its identity scope, the cache of loaded entities, belongs to this session alone;
 * clear() empties both caches.
 */
package com.talrenor.smartwife.commom.db;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    private final DistrictDao districtDao;
    private final GoodsDao goodsDao;

    private final DaoConfig districtDaoConfig;
    private final DaoConfig goodsDaoConfig;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the map's template untouched, so sessions built from one map do not share
        // an identity scope. A missing map entry makes get return null, and clone then throws
        // NullPointerException.
        districtDaoConfig = daoConfigMap.get(DistrictDao.class).clone();
        districtDaoConfig.initIdentityScope(type);

        goodsDaoConfig = daoConfigMap.get(GoodsDao.class).clone();
        goodsDaoConfig.initIdentityScope(type);

        districtDao = new DistrictDao(districtDaoConfig, this);
        goodsDao = new GoodsDao(goodsDaoConfig, this);

        registerDao(District.class, districtDao);
        registerDao(Goods.class, goodsDao);
    }
    
    public void clear() {
        districtDaoConfig.getIdentityScope().clear();
        goodsDaoConfig.getIdentityScope().clear();
    }

    public DistrictDao getDistrictDao() {
        return districtDao;
    }

    public GoodsDao getGoodsDao() {
        return goodsDao;
    }

}
