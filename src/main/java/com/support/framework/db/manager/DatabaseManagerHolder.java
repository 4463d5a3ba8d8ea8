package com.support.framework.db.manager;

/**
 * Holds the one DatabaseManager, created when this class first loads.
 */
class DatabaseManagerHolder {
    static final DatabaseManager INSTANCE = new DatabaseManager();

    private DatabaseManagerHolder() {
    }
}
