/*
 * Maps Goods entities to a SQLite table for greenDAO. It creates and drops the table, binds an
 * entity's eleven fields into a write statement, and rebuilds entities and keys from cursor rows.
 * One column order is shared by the Properties ordinals, the CREATE TABLE statement, the bind
 * positions and the cursor offsets, so all four must change together. The primary key is the text
 * ID column, not the SQLite row id.
 */
package com.talrenor.smartwife.commom.db;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "GOODS".
 */
public class GoodsDao extends AbstractDao<Goods, String> {

    /**
     * The same table name is written literally in the create and drop SQL below, so renaming it
     * means changing all three.
     */
    public static final String TABLENAME = "GOODS";

    /**
     * Properties of entity Goods.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the zero-based column ordinal, used as the cursor offset; the
         * fourth marks the primary key and is true only for ID.
         */
        public final static Property Count = new Property(0, Integer.class, "count", false, "COUNT");
        public final static Property ID = new Property(1, String.class, "ID", true, "ID");
        public final static Property CatetoryID = new Property(2, Integer.class, "CatetoryID", false, "CATETORY_ID");
        public final static Property Picture = new Property(3, String.class, "Picture", false, "PICTURE");
        public final static Property Name = new Property(4, String.class, "Name", false, "NAME");
        public final static Property Price = new Property(5, Integer.class, "Price", false, "PRICE");
        public final static Property PV01 = new Property(6, String.class, "PV01", false, "PV01");
        public final static Property PriceDiff1 = new Property(7, Integer.class, "PriceDiff1", false, "PRICE_DIFF1");
        public final static Property PriceDiff2 = new Property(8, Integer.class, "PriceDiff2", false, "PRICE_DIFF2");
        public final static Property PriceDiff3 = new Property(9, Integer.class, "PriceDiff3", false, "PRICE_DIFF3");
        public final static Property PriceDiff4 = new Property(10, Integer.class, "PriceDiff4", false, "PRICE_DIFF4");
    }

    public GoodsDao(DaoConfig config) {
        super(config);
    }
    
    public GoodsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true an existing table is kept untouched; with false, creating over an
        // existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is declared TEXT PRIMARY KEY NOT NULL, so a second row with the same ID conflicts
        // unless it is written with insertOrReplace.
        db.execSQL("CREATE TABLE " + constraint + "'GOODS' (" + //
                "'COUNT' INTEGER," + // 0: Count
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 1: ID
                "'CATETORY_ID' INTEGER," + // 2: CatetoryID
                "'PICTURE' TEXT," + // 3: Picture
                "'NAME' TEXT," + // 4: Name
                "'PRICE' INTEGER," + // 5: Price
                "'PV01' TEXT," + // 6: PV01
                "'PRICE_DIFF1' INTEGER," + // 7: PriceDiff1
                "'PRICE_DIFF2' INTEGER," + // 8: PriceDiff2
                "'PRICE_DIFF3' INTEGER," + // 9: PriceDiff3
                "'PRICE_DIFF4' INTEGER);"); // 10: PriceDiff4
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GOODS'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Goods entity) {
        // The statement is reused across entities; clearing it first makes every field left
        // unbound below go in as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Integer Count = entity.getCount();
        if (Count != null) {
            // Bind positions are one-based, so each one is the Property ordinal plus one: Count
            // has ordinal 0 and binds at 1, and PriceDiff4 has ordinal 10 and binds at 11.
            stmt.bindLong(1, Count);
        }
 
        String ID = entity.getID();
        if (ID != null) {
            // A null ID stays unbound and is written as NULL, which the NOT NULL key column
            // rejects.
            stmt.bindString(2, ID);
        }
 
        Integer CatetoryID = entity.getCatetoryID();
        if (CatetoryID != null) {
            stmt.bindLong(3, CatetoryID);
        }
 
        String Picture = entity.getPicture();
        if (Picture != null) {
            stmt.bindString(4, Picture);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(5, Name);
        }
 
        Integer Price = entity.getPrice();
        if (Price != null) {
            stmt.bindLong(6, Price);
        }
 
        String PV01 = entity.getPV01();
        if (PV01 != null) {
            stmt.bindString(7, PV01);
        }
 
        Integer PriceDiff1 = entity.getPriceDiff1();
        if (PriceDiff1 != null) {
            stmt.bindLong(8, PriceDiff1);
        }
 
        Integer PriceDiff2 = entity.getPriceDiff2();
        if (PriceDiff2 != null) {
            stmt.bindLong(9, PriceDiff2);
        }
 
        Integer PriceDiff3 = entity.getPriceDiff3();
        if (PriceDiff3 != null) {
            stmt.bindLong(10, PriceDiff3);
        }
 
        Integer PriceDiff4 = entity.getPriceDiff4();
        if (PriceDiff4 != null) {
            stmt.bindLong(11, PriceDiff4);
        }
    }

    @Override
    protected String updateKeyAfterInsert(Goods entity, long rowId) {
        // The key is the text ID already held by the entity, so the generated rowId is ignored and
        // the entity is left unchanged.
        return entity.getID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Goods entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Goods readEntity(Cursor cursor, int offset) {
        // The offset is the cursor index of the Count column, so these columns can start anywhere
        // in a wider row. SQL NULL becomes a null field rather than 0.
        Goods entity = new Goods( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // Count
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ID
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // CatetoryID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Picture
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Name
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // Price
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // PV01
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // PriceDiff1
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // PriceDiff2
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // PriceDiff3
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // PriceDiff4
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Goods entity, int offset) {
        // Fills an existing entity in place instead of creating a new one. Every field is
        // overwritten, including the ID, using the same offsets as the constructor call above.
        entity.setCount(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCatetoryID(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPicture(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setPV01(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPriceDiff1(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setPriceDiff2(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setPriceDiff3(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setPriceDiff4(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the second column, so it is read at offset + 1; a NULL ID gives a null key.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    
    

}
