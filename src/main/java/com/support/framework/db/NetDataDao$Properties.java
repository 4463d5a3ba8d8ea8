package com.support.framework.db;

import de.greenrobot.dao.Property;

/**
 * Properties of entity NetData.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class NetDataDao$Properties {
    public final static Property ID = new Property(0, String.class, "id", true, "ID");
    public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
    public final static Property Time = new Property(2, Long.class, "time", false, "TIME");
}
