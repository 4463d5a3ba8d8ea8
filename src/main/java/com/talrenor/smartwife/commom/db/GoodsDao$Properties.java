package com.talrenor.smartwife.commom.db;

import de.greenrobot.dao.Property;

/**
 * Properties of entity Goods.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class GoodsDao$Properties {
    /**
     * The first argument is the column ordinal and must match the column order in createTable. The
     * fourth argument marks the primary key and is true only for ID at ordinal 1.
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
