/*
 * Stores saved books in COLL_BOOK_BEAN and reads them back for greenDAO. bindValues writes an
 * entity's id, title and last-read value into a statement, and readEntity fills an entity from a
 * cursor row in the same column order. The key is the entity's own String id, set before insert,
 * so the NOT NULL primary key keeps a book with a null id from being stored.
 */
package com.quadanex.yuedu.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quadanex.yuedu.model.bean.CollBookBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps CollBookBean to the COLL_BOOK_BEAN table, keyed by the book id. The chapter list is not a
 * column: CollBookManager stores it through BookChapterBeanDao.
 */
public class CollBookBeanDao extends AbstractDao<CollBookBean, String> {
    public static final String TABLENAME = "COLL_BOOK_BEAN";

    public CollBookBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static class Properties {
        public final static Property id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property lastRead = new Property(2, long.class, "lastRead", false, "LAST_READ");
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLL_BOOK_BEAN\" (" + //
                "\"_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "\"TITLE\" TEXT," + // 1: title
                "\"LAST_READ\" INTEGER NOT NULL );"); // 2: lastRead
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollBookBean entity) {
        // Only non-null strings are bound, so the clear makes a missing title NULL rather than the
        // title of the previously bound book.
        stmt.clearBindings();
        String id = entity.get_id();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // lastRead is a primitive long and is always bound, so LAST_READ is never NULL and
        // readEntity reads it with getLong directly.
        stmt.bindLong(3, entity.getLastRead());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollBookBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public CollBookBean readEntity(Cursor cursor, int offset) {
        CollBookBean entity = new CollBookBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CollBookBean entity, int offset) {
        entity.set_id(cursor.isNull(offset) ? null : cursor.getString(offset));
        // With offset 0, the id is at index 0, the title at 1 and lastRead at 2. A larger offset
        // shifts all three by the same amount.
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastRead(cursor.getLong(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(CollBookBean entity, long rowId) {
        // A TEXT key is not SQLite's rowid, so rowId is not used and the key stays the id the
        // entity carried.
        return entity.get_id();
    }

    @Override
    public String getKey(CollBookBean entity) {
        return entity != null ? entity.get_id() : null;
    }

    @Override
    public boolean hasKey(CollBookBean entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
