/*
 * Keeps one row per book in DOWNLOAD_TASK_BEAN and reads it back for greenDAO. The book id is both
 * the only column and the key. bindValues and readEntity move just that id between the entity and
 * a statement or cursor, and no key is written back after an insert.
 */
package com.quadanex.yuedu.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quadanex.yuedu.model.bean.DownloadTaskBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps DownloadTaskBean to the DOWNLOAD_TASK_BEAN table, one task per book.
 */
public class DownloadTaskBeanDao extends AbstractDao<DownloadTaskBean, String> {
    public static final String TABLENAME = "DOWNLOAD_TASK_BEAN";

    public DownloadTaskBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static class Properties {
        public final static Property bookId = new Property(0, String.class, "bookId", true, "BOOK_ID");
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_TASK_BEAN\" (" + //
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL );"); // 0: bookId
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadTaskBean entity) {
        // Clearing first makes a null id go in as NULL, which the NOT NULL primary key then
        // rejects, instead of the id bound for the previous task.
        stmt.clearBindings();
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadTaskBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public DownloadTaskBean readEntity(Cursor cursor, int offset) {
        DownloadTaskBean entity = new DownloadTaskBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadTaskBean entity, int offset) {
        entity.setBookId(cursor.isNull(offset) ? null : cursor.getString(offset));
    }

    @Override
    protected final String updateKeyAfterInsert(DownloadTaskBean entity, long rowId) {
        // The TEXT key is not SQLite's rowid, so rowId is unused and the key is the book id the
        // task already had.
        return entity.getBookId();
    }

    @Override
    public String getKey(DownloadTaskBean entity) {
        return entity != null ? entity.getBookId() : null;
    }

    @Override
    public boolean hasKey(DownloadTaskBean entity) {
        // A null id counts as no key, so operations that need the entity's key cannot be used on
        // such a task.
        return entity.getBookId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
