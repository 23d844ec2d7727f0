/*
 * greenDAO mapping between BookChapterBean and a three-column SQLite table keyed by the chapter id
 * string. Writes bind the bean's getters to statement slots 1 to 3, and reads copy cursor columns
 * offset to offset+2 back through the setters. Properties, createTable, bindValues and readEntity
 * must keep the same column order, because each one addresses columns by position. Keys always
 * come from the bean itself, never from SQLite's row id.
 */
package com.quadanex.yuedu.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quadanex.yuedu.model.bean.BookChapterBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps BookChapterBean to the BOOK_CHAPTER_BEAN table, keyed by the chapter id.
 */
public class BookChapterBeanDao extends AbstractDao<BookChapterBean, String> {
    public static final String TABLENAME = "BOOK_CHAPTER_BEAN";

    public BookChapterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Ordinals 0 to 2 match the column order in createTable. The true flag on id marks it as the
     * primary key, and these Property objects name the columns when building queries.
     */
    public static class Properties {
        public final static Property id = new Property(0, String.class, "id", true, "ID");
        public final static Property bookId = new Property(1, String.class, "bookId", false, "BOOK_ID");
        public final static Property title = new Property(2, String.class, "title", false, "TITLE");
    }

    /**
     * With ifNotExists true the SQL gains IF NOT EXISTS, so running it on an existing table does
     * nothing. With false, a second call fails because the table already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_CHAPTER_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"BOOK_ID\" TEXT," + // 1: bookId
                "\"TITLE\" TEXT);"); // 2: title
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookChapterBean entity) {
        // The statement is reused and a null field skips its bind. Without clearing first, that
        // slot would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            // Statement slots are 1-based, so property 0 (ID) binds at 1, bookId at 2 and title at
            // 3.
            stmt.bindString(1, id);
        }
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookChapterBean entity) {
        // Wraps the platform statement so that both overloads share one binding body.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the key column at offset, or null when that column is NULL.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public BookChapterBean readEntity(Cursor cursor, int offset) {
        BookChapterBean entity = new BookChapterBean();
        // Delegates, so new and reused entities are filled by the same code.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookChapterBean entity, int offset) {
        // Columns are read relative to offset: with offset 3, as when these columns follow others
        // in a joined row, this reads columns 3, 4 and 5.
        entity.setId(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(BookChapterBean entity, long rowId) {
        // SQLite's row id is ignored because a TEXT primary key is not the row id. The key stays
        // the id the bean carried before insert.
        return entity.getId();
    }

    @Override
    public String getKey(BookChapterBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BookChapterBean entity) {
        // An entity whose id is still null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update operations on this entity type.
        return true;
    }
}
