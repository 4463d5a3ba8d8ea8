/*
 * Stores response text in NET_DATA under a string key, stamped with the time it was written. put
 * inserts or replaces a row, get reads its text back and remove deletes it, each through the DAO
 * of the shared DatabaseManager session. Expired rows are purged only when an instance is
 * constructed, which getInstance does on its first call.
 */
package com.support.framework.db.manager;

import com.support.common.util.StringUtils;
import com.support.common.log.Logger;
import com.support.framework.db.NetData;
import com.support.framework.db.NetDataDao;

import java.util.List;

/**
 * 网络缓存管理
 */
public class NetDataCache {

    private static NetDataCache instance;

    public NetDataCache() {
        super();
        removeExpired();
    }

    public static NetDataCache getInstance() {
        if (instance == null) {
            instance = new NetDataCache();
        }
        return instance;
    }

    private void removeExpired() {
        List<NetData> list = getDao().loadAll();
        if (list != null && !list.isEmpty()) {

            long currentTimeMillis = System.currentTimeMillis();
            for (int i = 0; i < list.size(); i++) {
                Logger.info(this, "delete:" + list.get(i).getId());
                // An entry expires once it is over 86,400,000 ms (24 hours) old; for example, one
                // written 25 hours ago is 90,000,000 ms old and gets deleted.
                if (currentTimeMillis - list.get(i).getTime() > 1000 * 60 * 60 * 24) {
                    remove(list.get(i).getId());
                }
            }
        }
    }

    public long put(String key, String json) {
        Logger.info(this, "insert:" + key);
        // insertOrReplace overwrites an existing row with the same key, so putting a key again
        // also resets its time and therefore its expiry.
        NetData data = new NetData(key, json, System.currentTimeMillis());
        return getDao().insertOrReplace(data);
    }

    public void remove(String key) {
        getDao().deleteByKey(key);
    }

    public NetDataDao getDao() {
        return DatabaseManager.getInstance().getDaoSession().getNetDataDao();
    }

    public String get(String key) {
        Logger.info(this, "query:" + key);
        // Returns an empty string when the key is empty or no row matches, but the stored text,
        // which may be null, when a row is found.
        String value = "";
        if (StringUtils.isNotEmpty(key)) {
            List<NetData> list = getDao().queryBuilder().where(NetDataDao.Properties.ID.eq(key)).list();
            for (int i = 0; i < list.size(); i++) {
                Logger.verbose(this, i + ": " + list.get(i).getText());
                if (list.get(i).getId().equals(key)) {
                    value = list.get(i).getText();
                    break;
                }
            }
        }
        return value;
    }

}
