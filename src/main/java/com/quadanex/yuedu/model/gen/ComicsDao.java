/*
 * Stores a comic chapter's page list in COMICS. bindValues turns the list of ComicItem into one
 * JSON string with Gson, and readEntity parses it back using the PAGES type. The id is an INTEGER
 * PRIMARY KEY, so a Comics saved with no id gets the value SQLite chose written back in
 * updateKeyAfterInsert. Properties, createTable, the bind indices and the cursor offsets share one
 * column order.
 */
package com.quadanex.yuedu.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadanex.yuedu.model.bean.api.ComicItem;
import com.quadanex.yuedu.model.bean.api.Comics;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Maps Comics to the COMICS table, keyed by the chapter id; the page list is one JSON column.
 */
public class ComicsDao extends AbstractDao<Comics, Long> {
    public static final String TABLENAME = "COMICS";

    /**
     * One Gson instance can serve every ComicsDao because Gson instances keep no per-call state.
     */
    private static final Gson GSON = new Gson();
    /**
     * The element type is kept in a TypeToken because a plain List.class would make Gson parse
     * pages as generic maps instead of ComicItem objects.
     */
    private static final Type PAGES = new TypeToken<List<ComicItem>>() {}.getType();

    public ComicsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static class Properties {
        public final static Property id = new Property(0, Integer.class, "id", true, "_id");
        public final static Property chapterNum = new Property(1, int.class, "chapterNum", false, "CHAPTER_NUM");
        public final static Property img = new Property(2, String.class, "img", false, "IMG");
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMICS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CHAPTER_NUM\" INTEGER NOT NULL ," + // 1: chapterNum
                "\"IMG\" TEXT);"); // 2: img
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Comics entity) {
        stmt.clearBindings();
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getChapterNum());
        List<ComicItem> img = entity.getImg();
        if (img != null) {
            // A null list leaves IMG NULL, while an empty list is stored as "[]" and reads back as
            // an empty list, so the two cases stay distinct.
            stmt.bindString(3, GSON.toJson(img));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Comics entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Comics readEntity(Cursor cursor, int offset) {
        Comics entity = new Comics();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Comics entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getInt(offset));
        entity.setChapterNum(cursor.getInt(offset + 1));
        entity.setImg(cursor.isNull(offset + 2) ? null : GSON.fromJson(cursor.getString(offset + 2), PAGES));
    }

    @Override
    protected final Long updateKeyAfterInsert(Comics entity, long rowId) {
        // The rowid is narrowed to int to fit the Integer id, while the full long is returned as
        // greenDAO's key.
        entity.setId((int) rowId);
        return rowId;
    }

    @Override
    public Long getKey(Comics entity) {
        return entity != null && entity.getId() != null ? entity.getId().longValue() : null;
    }

    @Override
    public boolean hasKey(Comics entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
