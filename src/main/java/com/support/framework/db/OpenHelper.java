/*
 * Opens the cache database at the cache schema version and builds its tables on first open.
 * Upgrades are left to subclasses such as DevOpenHelper, which must supply onUpgrade.
 */
package com.support.framework.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the cache database at {@link NetDataDaoMaster#SCHEMA_VERSION} and creates its tables.
 */
public abstract class OpenHelper extends SQLiteOpenHelper {

    public OpenHelper(Context context, String name, CursorFactory factory) {
        super(context, name, factory, NetDataDaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Passing false omits IF NOT EXISTS, because onCreate runs only on a database that has no
        // tables yet.
        NetDataDaoMaster.createAllTables(db, false);
    }
}
