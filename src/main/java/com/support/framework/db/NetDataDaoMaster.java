/*
 * Entry point for the one-table schema: it registers NetDataDao so its DaoConfig lands in
 * daoConfigMap, and each session it creates is built from that map and the same database. The
 * static helpers create or drop the NET_DATA table, and the generic newSession overrides delegate
 * to the typed ones.
 */
package com.support.framework.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** 
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class NetDataDaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        NetDataDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        NetDataDao.dropTable(db, ifExists);
    }

    public NetDataDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Registration has to happen here, before any session exists, because NetDataDaoSession
        // reads NetDataDao's config out of daoConfigMap.
        registerDaoClass(NetDataDao.class);
    }

    public NetDataDaoSession newDefaultSession() {
        return new NetDataDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public NetDataDaoSession newSessionWithScope(IdentityScopeType scope) {
        return new NetDataDaoSession(db, scope, daoConfigMap);
    }

    @Override
    public AbstractDaoSession newSession() {
        return newDefaultSession();
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType scope) {
        return newSessionWithScope(scope);
    }
}
