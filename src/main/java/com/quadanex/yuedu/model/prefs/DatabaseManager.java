/*
 * Opens the app's SQLite database once through DbOpenHelper and hands out greenDAO sessions over
 * it. The first getInstance call builds the helper, opens a writable database, and creates one
 * DaoMaster and one default DaoSession, which getDaoSession returns to every caller; newDaoSession
 * gives a separate session on the same database.
 */
package com.quadanex.yuedu.model.prefs;

import android.database.sqlite.SQLiteDatabase;

import com.quadanex.yuedu.App;
import com.quadanex.yuedu.model.gen.DaoMaster;
import com.quadanex.yuedu.model.gen.DaoSession;

/**
 * db管理类;
 */
public class DatabaseManager {

    private static final String DB_NAME = "QuadaNex_DB";

    private static volatile DatabaseManager mInstance;
    private SQLiteDatabase sqliteDb;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private DatabaseManager() {
        DbOpenHelper helper = new DbOpenHelper(App.getContext(), DB_NAME, null);
        sqliteDb = helper.getWritableDatabase();
        daoMaster = new DaoMaster(sqliteDb);
        daoSession = daoMaster.newSession();
    }

    /**
     * 单例获取管理对象
     */
    public static DatabaseManager getInstance() {
        if (mInstance == null) {
            synchronized (DatabaseManager.class) {
                if (mInstance == null) {
                    mInstance = new DatabaseManager();
                }
            }
        }
        return mInstance;
    }


    /**
     * 获取默认DaoSession对象
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 获取默认数据库对象
     */
    public SQLiteDatabase getDatabase() {
        return sqliteDb;
    }


    /**
     * 获取一个新的DaoSession
     */
    public DaoSession newDaoSession() {
        // Each call creates a fresh session with its own identity scope, so entities it loads are
        // not the ones cached in the default session.
        return daoMaster.newSession();
    }

}
