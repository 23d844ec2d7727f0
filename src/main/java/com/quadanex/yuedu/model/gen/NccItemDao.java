/*
 * Maps NccItem objects to and from rows of the NCC_ITEM SQLite table for the greenDAO framework,
 * which calls these methods from its AbstractDao base class. One column order, 0 to 25, is shared
 * by all the code here: the Properties ordinals, the column list in createTable, the 1-based bind
 * indexes in both bindValues methods, and the cursor offsets in readKey and both readEntity
 * methods. The primary key is mId, stored in the "_id" column at position 17. A null mId on insert
 * lets SQLite choose the row id, and updateKeyAfterInsert then writes that id back into the
 * entity. Any added, removed or reordered field must be changed at the same position in every one
 * of these places.
 */
package com.quadanex.yuedu.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quadanex.yuedu.model.bean.api.NccItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The DAO uses Long as the key type because the mId key can be null before the entity is first
 * inserted.
 */
public class NccItemDao extends AbstractDao<NccItem,Long>{
    /**
     * createTable and dropTable spell the table name as a literal and do not read this constant,
     * so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "NCC_ITEM";

    /**
     * Builds a DAO from configuration alone, with no session attached.
     */
    public NccItemDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument constructor, but also passes the owning DaoSession to the base
     * class.
     */
    public NccItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Properties of entity NccItem.<br/>
      * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property ordinal is the column's 0-based position. For example, Summary has ordinal
         * 0, so bindValues binds it at index 1 and readEntity reads it at cursor column offset +
         * 0.
         */
        public final static Property Summary = new Property(0, String.class, "summary", false, "SUMMARY");
        public final static Property Heat = new Property(1, int.class, "heat", false, "HEAT");
        public final static Property Types = new Property(2, String.class, "types", false, "TYPES");
        public final static Property DeleteTime = new Property(3, Long.class, "deleteTime", false, "DELETE_TIME");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Author = new Property(5, String.class, "author", false, "AUTHOR");
        public final static Property TagName = new Property(6, String.class, "tagName", false, "TAG_NAME");
        public final static Property ClassId = new Property(7, String.class, "classId", false, "CLASS_ID");
        public final static Property PClassName = new Property(8, String.class, "pClassName", false, "P_CLASS_NAME");
        public final static Property IsEnd = new Property(9, String.class, "isEnd", false, "IS_END");
        public final static Property Sort = new Property(10, String.class, "sort", false, "SORT");
        public final static Property Content = new Property(11, String.class, "content", false, "CONTENT");
        public final static Property WCount = new Property(12, int.class, "wCount", false, "W_COUNT");
        public final static Property Cover = new Property(13, String.class, "cover", false, "COVER");
        public final static Property Score = new Property(14, double.class, "score", false, "SCORE");
        public final static Property UpdateTime = new Property(15, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property WorksName = new Property(16, String.class, "worksName", false, "WORKS_NAME");
        /**
         * This is the only property flagged as the primary key (true), and it maps to the "_id"
         * column rather than an upper-case name like the other fields.
         */
        public final static Property MId = new Property(17, Long.class, "mId", true, "_id");
        public final static Property TagsId = new Property(18, String.class, "tagsId", false, "TAGS_ID");
        public final static Property Pids = new Property(19, String.class, "pids", false, "PIDS");
        public final static Property Collect = new Property(20, int.class, "collect", false, "COLLECT");
        public final static Property ClassName = new Property(21, String.class, "className", false, "CLASS_NAME");
        public final static Property ChapterCount = new Property(22, int.class, "chapterCount", false, "CHAPTER_COUNT");
        public final static Property Status = new Property(23, String.class, "status", false, "STATUS");
        public final static Property IsCollect = new Property(24, int.class, "isCollect", false, "IS_COLLECT");
        public final static Property PartnerName = new Property(25, String.class, "partnerName", false, "PARTNER_NAME");
    }


    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Fields of primitive Java type (int, double) get NOT NULL columns, while String and Long
        // fields get nullable ones. "_id" INTEGER PRIMARY KEY makes the column an alias for
        // SQLite's rowid, so inserting NULL there assigns a new id.
        db.execSQL("CREATE TABLE " + constraint + "\"NCC_ITEM\" (" + //
                "\"SUMMARY\" TEXT," + // 0: summary
                "\"HEAT\" INTEGER NOT NULL ," + // 1: heat
                "\"TYPES\" TEXT," + // 2: types
                "\"DELETE_TIME\" INTEGER," + // 3: deleteTime
                "\"CREATE_TIME\" TEXT," + // 4: createTime
                "\"AUTHOR\" TEXT," + // 5: author
                "\"TAG_NAME\" TEXT," + // 6: tagName
                "\"CLASS_ID\" TEXT," + // 7: classId
                "\"P_CLASS_NAME\" TEXT," + // 8: pClassName
                "\"IS_END\" TEXT," + // 9: isEnd
                "\"SORT\" TEXT," + // 10: sort
                "\"CONTENT\" TEXT," + // 11: content
                "\"W_COUNT\" INTEGER NOT NULL ," + // 12: wCount
                "\"COVER\" TEXT," + // 13: cover
                "\"SCORE\" REAL NOT NULL ," + // 14: score
                "\"UPDATE_TIME\" TEXT," + // 15: updateTime
                "\"WORKS_NAME\" TEXT," + // 16: worksName
                "\"_id\" INTEGER PRIMARY KEY ," + // 17: mId
                "\"TAGS_ID\" TEXT," + // 18: tagsId
                "\"PIDS\" TEXT," + // 19: pids
                "\"COLLECT\" INTEGER NOT NULL ," + // 20: collect
                "\"CLASS_NAME\" TEXT," + // 21: className
                "\"CHAPTER_COUNT\" INTEGER NOT NULL ," + // 22: chapterCount
                "\"STATUS\" TEXT," + // 23: status
                "\"IS_COLLECT\" INTEGER NOT NULL ," + // 24: isCollect
                "\"PARTNER_NAME\" TEXT);"); // 25: partnerName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an error from SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NCC_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NccItem entity) {
        // The statement is reused for many entities, and null fields below are skipped rather than
        // bound. Clearing first makes every skipped slot NULL; without it, a skipped slot would
        // keep the previous entity's value.
        stmt.clearBindings();
 
        // Bind indexes are one more than the Property ordinal, so summary (ordinal 0) goes to
        // index 1.
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(1, summary);
        }
        // Primitive fields cannot be null, so they are always bound, and this matches their NOT
        // NULL columns.
        stmt.bindLong(2, entity.getHeat());
 
        String types = entity.getTypes();
        if (types != null) {
            stmt.bindString(3, types);
        }
 
        // deleteTime is a Long wrapper, unlike the primitive ints, so it is null-checked and its
        // column stays NULL when it is absent.
        Long deleteTime = entity.getDeleteTime();
        if (deleteTime != null) {
            stmt.bindLong(4, deleteTime);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(7, tagName);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(8, classId);
        }
 
        String pClassName = entity.getPClassName();
        if (pClassName != null) {
            stmt.bindString(9, pClassName);
        }
 
        String isEnd = entity.getIsEnd();
        if (isEnd != null) {
            stmt.bindString(10, isEnd);
        }
 
        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(11, sort);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(12, content);
        }
        // wCount is ordinal 12, so it binds at index 13.
        stmt.bindLong(13, entity.getWCount());
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(14, cover);
        }
        // score is the only REAL column and is bound with bindDouble.
        stmt.bindDouble(15, entity.getScore());
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(16, updateTime);
        }
 
        String worksName = entity.getWorksName();
        if (worksName != null) {
            stmt.bindString(17, worksName);
        }
 
        // When mId is null, index 18 stays cleared (NULL), so on insert SQLite assigns the next
        // row id to "_id".
        Long mId = entity.getMId();
        if (mId != null) {
            stmt.bindLong(18, mId);
        }
 
        String tagsId = entity.getTagsId();
        if (tagsId != null) {
            stmt.bindString(19, tagsId);
        }
 
        String pids = entity.getPids();
        if (pids != null) {
            stmt.bindString(20, pids);
        }
        // collect, chapterCount and isCollect below are primitive ints and are bound on every
        // call.
        stmt.bindLong(21, entity.getCollect());
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(22, className);
        }
        stmt.bindLong(23, entity.getChapterCount());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(24, status);
        }
        stmt.bindLong(25, entity.getIsCollect());
 
        String partnerName = entity.getPartnerName();
        if (partnerName != null) {
            // partnerName is the last column, ordinal 25, so it binds at index 26, the highest
            // index in the table.
            stmt.bindString(26, partnerName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NccItem entity) {
        // This overload does the same work for Android's own SQLiteStatement. Its indexes and null
        // handling must stay identical to the DatabaseStatement version above, or rows written
        // through the two paths would differ.
        stmt.clearBindings();
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(1, summary);
        }
        stmt.bindLong(2, entity.getHeat());
 
        String types = entity.getTypes();
        if (types != null) {
            stmt.bindString(3, types);
        }
 
        Long deleteTime = entity.getDeleteTime();
        if (deleteTime != null) {
            stmt.bindLong(4, deleteTime);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(7, tagName);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(8, classId);
        }
 
        String pClassName = entity.getPClassName();
        if (pClassName != null) {
            stmt.bindString(9, pClassName);
        }
 
        String isEnd = entity.getIsEnd();
        if (isEnd != null) {
            stmt.bindString(10, isEnd);
        }
 
        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(11, sort);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(12, content);
        }
        stmt.bindLong(13, entity.getWCount());
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(14, cover);
        }
        stmt.bindDouble(15, entity.getScore());
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(16, updateTime);
        }
 
        String worksName = entity.getWorksName();
        if (worksName != null) {
            stmt.bindString(17, worksName);
        }
 
        Long mId = entity.getMId();
        if (mId != null) {
            stmt.bindLong(18, mId);
        }
 
        String tagsId = entity.getTagsId();
        if (tagsId != null) {
            stmt.bindString(19, tagsId);
        }
 
        String pids = entity.getPids();
        if (pids != null) {
            stmt.bindString(20, pids);
        }
        stmt.bindLong(21, entity.getCollect());
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(22, className);
        }
        stmt.bindLong(23, entity.getChapterCount());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(24, status);
        }
        stmt.bindLong(25, entity.getIsCollect());
 
        String partnerName = entity.getPartnerName();
        if (partnerName != null) {
            stmt.bindString(26, partnerName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key sits at offset
        // + 17. With offset 0, it reads column 17, the "_id" column.
        return cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17);
    }    

    /** @inheritdoc */
    @Override
    public NccItem readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order 0 to 25, which must match the parameter order of
        // NccItem's constructor. Nullable columns are checked with isNull first, while primitive
        // columns are read directly because their columns are NOT NULL.
        NccItem entity = new NccItem( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // summary
            cursor.getInt(offset + 1), // heat
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // types
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // deleteTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // author
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tagName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // classId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pClassName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // isEnd
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sort
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // content
            cursor.getInt(offset + 12), // wCount
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // cover
            cursor.getDouble(offset + 14), // score
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // updateTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // worksName
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // mId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // tagsId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // pids
            cursor.getInt(offset + 20), // collect
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // className
            cursor.getInt(offset + 22), // chapterCount
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // status
            cursor.getInt(offset + 24), // isCollect
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // partnerName
        );
        // The returned entity is a new object, unlike the three-argument readEntity, which fills
        // an existing one.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NccItem entity, int offset) {
        // Overwrites every field of an existing entity from the current cursor row, so values left
        // over from before are replaced, including with null.
        entity.setSummary(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // heat comes from a NOT NULL column, so getInt is used without a null check.
        entity.setHeat(cursor.getInt(offset + 1));
        entity.setTypes(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeleteTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuthor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTagName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setClassId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPClassName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsEnd(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSort(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setContent(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWCount(cursor.getInt(offset + 12));
        entity.setCover(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // score is read with getDouble to match its REAL column.
        entity.setScore(cursor.getDouble(offset + 14));
        entity.setUpdateTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWorksName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // mId is set from the row as well, so the entity takes on whatever key the row has.
        entity.setMId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setTagsId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPids(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCollect(cursor.getInt(offset + 20));
        entity.setClassName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setChapterCount(cursor.getInt(offset + 22));
        entity.setStatus(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIsCollect(cursor.getInt(offset + 24));
        // partnerName is the last field, at offset + 25, so the entity occupies 26 cursor columns
        // starting at offset.
        entity.setPartnerName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NccItem entity, long rowId) {
        // Because "_id" aliases the rowid, the rowId returned by the insert is the new key. For
        // example, inserting with mId null into a table whose largest id is 41 usually yields
        // rowId 42, which is stored into mId and also returned as the key.
        entity.setMId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NccItem entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getMId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NccItem entity) {
        // An entity whose mId is still null counts as not yet stored, and a non-null mId counts as
        // having a key.
        return entity.getMId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that NccItem instances can be changed in place, as
        // readEntity and updateKeyAfterInsert do through the entity's setters.
        return true;
    }
    
}
