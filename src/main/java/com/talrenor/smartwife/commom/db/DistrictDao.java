/*
 * greenDAO mapper between District objects and the DISTRICT SQLite table, keyed by the String ID.
 * createTable and dropTable manage the schema, bindValues turns an entity into statement
 * parameters for writes, and readKey and the two readEntity methods turn cursor rows back into
 * entities. Column order is fixed across all of these: Property ordinals, the CREATE TABLE column
 * list, the bind indexes (ordinal plus one) and the cursor offsets must agree, with ID first.
 */
package com.talrenor.smartwife.commom.db;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table "DISTRICT".
*/
public class DistrictDao extends AbstractDao<District, String> {

    public static final String TABLENAME = "DISTRICT";

    /**
     * Properties of entity District.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal used as the cursor offset, the boolean marks
         * the primary key, and the last string is the SQL column name.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property Level = new Property(1, Integer.class, "Level", false, "LEVEL");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property Up = new Property(3, String.class, "Up", false, "UP");
        public final static Property UpDistrict = new Property(4, String.class, "UpDistrict", false, "UP_DISTRICT");
    }


    public DistrictDao(DaoConfig config) {
        super(config);
    }
    
    public DistrictDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'DISTRICT' (...),
        // so running it on an existing database does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DISTRICT' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "'LEVEL' INTEGER," + // 1: Level
                "'NAME' TEXT," + // 2: Name
                "'UP' TEXT," + // 3: Up
                "'UP_DISTRICT' TEXT);"); // 4: UpDistrict
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DISTRICT'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, District entity) {
        // Clearing first matters because a null field is simply not bound. Without the clear, a
        // reused statement would keep the previous entity's value for that column instead of
        // writing NULL.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        Integer Level = entity.getLevel();
        if (Level != null) {
            // SQLite binds integers as long; the Integer unboxes and widens without loss.
            stmt.bindLong(2, Level);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String Up = entity.getUp();
        if (Up != null) {
            stmt.bindString(4, Up);
        }
 
        String UpDistrict = entity.getUpDistrict();
        if (UpDistrict != null) {
            stmt.bindString(5, UpDistrict);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so rows can be read from
        // queries where they do not start at column 0; ID is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public District readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL before reading, because getInt cannot return null; the
        // check keeps a NULL LEVEL as a null Integer rather than a number.
        District entity = new District( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // Level
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Up
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // UpDistrict
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, District entity, int offset) {
        // Same column mapping as the constructor-based readEntity, but it writes into an existing
        // object instead of creating a new one.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLevel(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpDistrict(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * The key is the caller-supplied String ID, not the SQLite rowid, so rowId is ignored and the
     * entity's own ID is returned.
     */
    @Override
    protected String updateKeyAfterInsert(District entity, long rowId) {
        return entity.getID();
    }
    
    @Override
    public String getKey(District entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
