/*
 * Builds the greenDAO schema. The constructor registers each DAO class, newSession hands the
 * resulting configs to a DaoSession, and OpenHelper creates all tables when Android first creates
 * the database file. Each DAO appears in both lists here and again in DaoSession, so a new entity
 * must be added in all three places.
 */
package com.quadanex.yuedu.model.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry point of the app's greenDAO schema: knows every DAO and its table.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and OpenHelper. Raising it makes SQLiteOpenHelper treat existing
     * database files as needing an upgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates the tables of all DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        NccItemDao.createTable(db, ifNotExists);
        CollBookBeanDao.createTable(db, ifNotExists);
        BookChapterBeanDao.createTable(db, ifNotExists);
        ChapterItemDao.createTable(db, ifNotExists);
        ComicsDao.createTable(db, ifNotExists);
        BookRecordBeanDao.createTable(db, ifNotExists);
        DownloadTaskBeanDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // The Android database is wrapped in greenDAO's StandardDatabase, the form that every DAO
        // statement goes through.
        super(new StandardDatabase(db), SCHEMA_VERSION);
        registerDaoClass(NccItemDao.class);
        registerDaoClass(CollBookBeanDao.class);
        registerDaoClass(BookChapterBeanDao.class);
        registerDaoClass(ChapterItemDao.class);
        registerDaoClass(ComicsDao.class);
        registerDaoClass(BookRecordBeanDao.class);
        registerDaoClass(DownloadTaskBeanDao.class);
    }

    /** A session with its own identity scope: one entity object per row. */
    public DaoSession newSession() {
        return newSession(IdentityScopeType.Session);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the schema in a new database file.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is enough here because onCreate runs only on a fresh file that has no tables
            // yet.
            createAllTables(db, false);
        }
    }
}
