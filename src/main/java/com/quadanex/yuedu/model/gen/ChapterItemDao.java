/*
 * Turns the chapter entries of a work into CHAPTER_ITEM rows and back for greenDAO, which calls
 * bindValues on writes and readEntity on loads. Unlike the String-keyed tables, the id here is an
 * INTEGER PRIMARY KEY, so SQLite can choose it, and updateKeyAfterInsert writes the chosen id back
 * to an entity saved without one. The entity holds the id as an Integer while greenDAO handles the
 * key as a Long, so readKey, getKey and updateKeyAfterInsert convert between the two.
 */
package com.quadanex.yuedu.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quadanex.yuedu.model.bean.api.ChapterItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ChapterItem to the CHAPTER_ITEM table, keyed by the chapter id. As in NccItemDao, a
 * column's ordinal, CREATE TABLE place, bind index (ordinal + 1) and cursor offset go together.
 */
public class ChapterItemDao extends AbstractDao<ChapterItem, Long> {
    public static final String TABLENAME = "CHAPTER_ITEM";

    public ChapterItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static class Properties {
        public final static Property id = new Property(0, Integer.class, "id", true, "_id");
        public final static Property title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property isFee = new Property(2, String.class, "isFee", false, "IS_FEE");
        public final static Property chapterNum = new Property(3, int.class, "chapterNum", false, "CHAPTER_NUM");
        public final static Property worksId = new Property(4, int.class, "worksId", false, "WORKS_ID");
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"IS_FEE\" TEXT," + // 2: isFee
                "\"CHAPTER_NUM\" INTEGER NOT NULL ," + // 3: chapterNum
                "\"WORKS_ID\" INTEGER NOT NULL );"); // 4: worksId
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChapterItem entity) {
        // Only a non-null id, title and isFee are bound. After the clear, a skipped value goes in
        // as NULL instead of a value left from the last entity.
        stmt.clearBindings();
        Integer id = entity.getId();
        // A null id leaves index 1 NULL, and SQLite then assigns the next rowid to the INTEGER
        // PRIMARY KEY column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String isFee = entity.getIsFee();
        if (isFee != null) {
            stmt.bindString(3, isFee);
        }
        stmt.bindLong(4, entity.getChapterNum());
        stmt.bindLong(5, entity.getWorksId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChapterItem entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ChapterItem readEntity(Cursor cursor, int offset) {
        ChapterItem entity = new ChapterItem();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChapterItem entity, int offset) {
        // The id is checked with isNull because getInt would give 0 for a NULL, not null.
        // chapterNum and worksId are NOT NULL columns and are read directly.
        entity.setId(cursor.isNull(offset) ? null : cursor.getInt(offset));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsFee(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChapterNum(cursor.getInt(offset + 3));
        entity.setWorksId(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChapterItem entity, long rowId) {
        // rowId is the id SQLite chose, or the one that was bound. For example, an entity inserted
        // with no id into a table whose highest id is 6 usually gets 7, which is stored back here
        // as an int.
        entity.setId((int) rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChapterItem entity) {
        return entity != null && entity.getId() != null ? entity.getId().longValue() : null;
    }

    @Override
    public boolean hasKey(ChapterItem entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
