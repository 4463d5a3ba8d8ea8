package com.support.framework.db;

import a.a.a.b_2;
import a.a.a.c_2;

import android.database.sqlite.SQLiteDatabase;

/** 
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class NetDataDaoMaster extends b_2 {
    /**
     * This schema holds only NET_DATA, so creating or dropping all tables touches that one table.
     */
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
        // This registration is what gives daoConfigMap the NetDataDao entry that NetDataDaoSession
        // looks up.
        registerDaoClass(NetDataDao.class);
    }

    public NetDataDaoSession newDefaultSession() {
        // The default session uses the Session scope.
        return new NetDataDaoSession(db, a.a.a.b.d.Session, daoConfigMap);
    }

    public NetDataDaoSession newSessionWithScope(a.a.a.b.d scope) {
        return new NetDataDaoSession(db, scope, daoConfigMap);
    }

    @Override
    public c_2 newSession() {
        return newDefaultSession();
    }

    @Override
    public c_2 newSession(a.a.a.b.d scope) {
        return newSessionWithScope(scope);
    }
}
