/*
 * Maps NetData objects to rows of the NET_DATA table for greenDAO: a string primary key, a text
 * value and a long time. createTable builds the table, bindValues writes an entity into an insert
 * or update statement, and readKey and the two readEntity methods turn cursor rows back into keys
 * and objects. Column positions 0 to 2 must agree across Properties, the CREATE statement and
 * every bind and read.
 */
package com.support.framework.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "NET_DATA".
*/
public class NetDataDao extends AbstractDao<NetData, String> {

    public static final String TABLENAME = "NET_DATA";

    /**
     * Properties of entity NetData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark ID as the primary key, and the last argument is the
         * column name; NetDataCache.get queries through ID.eq.
         */
        public final static Property ID = new Property(0, String.class, "id", true, "ID");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        public final static Property Time = new Property(2, Long.class, "time", false, "TIME");
    }


    public NetDataDao(DaoConfig config) {
        super(config);
    }
    
    public NetDataDao(DaoConfig config, NetDataDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'NET_DATA' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "'TEXT' TEXT," + // 1: Text
                "'TIME' INTEGER);"); // 2: Time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'NET_DATA'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, NetData entity) {
        // Clearing first matters because a null Text or Time is skipped below; without this,
        // values bound earlier on this statement could remain in place of NULL.
        stmt.clearBindings();
 
        String ID = entity.getId();
        // Statement indexes are 1-based, so column 0 (ID) binds at 1; ID is bound without a null
        // check because its column is NOT NULL.
        stmt.bindString(1, ID);
 
        String Text = entity.getText();
        if (Text != null) {
            stmt.bindString(2, Text);
        }
 
        Long Time = entity.getTime();
        if (Time != null) {
            stmt.bindLong(3, Time);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor, so the key is the first of
        // them.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NetData readEntity(Cursor cursor, int offset) {
        // Text and Time come back as null when their column is NULL, matching the columns
        // bindValues left unbound; ID is read directly since it cannot be NULL.
        NetData entity = new NetData( //
            cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Text
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // Time
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NetData entity, int offset) {
        entity.setId(cursor.getString(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(NetData entity, long rowId) {
        // The key is the caller-supplied string ID, not the SQLite row id, so inserting does not
        // change it.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(NetData entity) {
        // Returns null for a null entity instead of dereferencing it.
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
