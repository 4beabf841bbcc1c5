/*
 * Holds one lazily created DaoSession over merchant.db for the whole process, opened through
 * DevOpenHelper, so a schema version change drops all tables. BaseApplication.getInstance() must
 * already be set before the first getInstance call.
 */
package com.telvotra.httpservice.greendao;

import com.framework.common.BaseApplication;

/**
 * 本地数据库 (greenDAO) 的唯一会话
 */
public class GreenDaoManager {

    private static final String DB_NAME = "merchant.db";

    private static volatile GreenDaoManager instance;

    private final DaoSession daoSession;

    private GreenDaoManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static GreenDaoManager getInstance() {
        // Double-checked locking; volatile on instance makes the fully built object visible to
        // other threads.
        if (instance == null) {
            synchronized (GreenDaoManager.class) {
                if (instance == null) {
                    instance = new GreenDaoManager();
                }
            }
        }
        return instance;
    }

    public DaoSession getSession() {
        return daoSession;
    }
}
