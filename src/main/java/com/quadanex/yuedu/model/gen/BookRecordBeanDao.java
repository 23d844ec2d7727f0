/*
 * Turns reading-position records into BOOK_READ_RECORD rows and back for greenDAO's AbstractDao,
 * which calls bindValues when it writes and readEntity when it loads. The three fields map to
 * three columns in one fixed order. Properties, createTable, the bind indices and the cursor
 * offsets all share that order, so a new column must go at the same place in all four. The key is
 * a String the entity already carries, so nothing is written back after an insert.
 */
package com.quadanex.yuedu.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quadanex.yuedu.model.bean.BookReadRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps BookReadRecord to the BOOK_READ_RECORD table. The book id is the key, so insertOrReplace
 * keeps one record per book.
 */
public class BookRecordBeanDao extends AbstractDao<BookReadRecord, String> {
    public static final String TABLENAME = "BOOK_READ_RECORD";

    public BookRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static class Properties {
        public final static Property bookId = new Property(0, String.class, "bookId", true, "BOOK_ID");
        public final static Property chapter = new Property(1, int.class, "chapter", false, "CHAPTER");
        public final static Property pagePos = new Property(2, int.class, "pagePos", false, "PAGE_POS");
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_READ_RECORD\" (" + //
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: bookId
                "\"CHAPTER\" INTEGER NOT NULL ," + // 1: chapter
                "\"PAGE_POS\" INTEGER NOT NULL );"); // 2: pagePos
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookReadRecord entity) {
        // Statements are reused between entities. Clearing first means a skipped null id is sent
        // as NULL, not as the previous entity's value. A null bookId then violates the NOT NULL
        // primary key, and the insert fails.
        stmt.clearBindings();
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }
        stmt.bindLong(2, entity.getChapter());
        stmt.bindLong(3, entity.getPagePos());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookReadRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public BookReadRecord readEntity(Cursor cursor, int offset) {
        BookReadRecord entity = new BookReadRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookReadRecord entity, int offset) {
        // offset is the cursor index of the first column. With offset 0, the book id is at 0,
        // chapter at 1 and page position at 2.
        entity.setBookId(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setChapter(cursor.getInt(offset + 1));
        entity.setPagePos(cursor.getInt(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(BookReadRecord entity, long rowId) {
        return entity.getBookId();
    }

    @Override
    public String getKey(BookReadRecord entity) {
        return entity != null ? entity.getBookId() : null;
    }

    @Override
    public boolean hasKey(BookReadRecord entity) {
        return entity.getBookId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
