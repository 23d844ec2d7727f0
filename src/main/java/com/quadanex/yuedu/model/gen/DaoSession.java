/*
 * Gives callers one DAO per entity for a single database, built from the configs DaoMaster
 * registered. The constructor builds each DAO from a cloned config, then registers it under its
 * entity class so that AbstractDaoSession's generic methods, which take an entity, can find the
 * right DAO. Entities loaded through one session share that session's identity scope, while
 * another session starts with its own.
 */
package com.quadanex.yuedu.model.gen;

import com.quadanex.yuedu.model.bean.BookChapterBean;
import com.quadanex.yuedu.model.bean.BookReadRecord;
import com.quadanex.yuedu.model.bean.CollBookBean;
import com.quadanex.yuedu.model.bean.DownloadTaskBean;
import com.quadanex.yuedu.model.bean.api.ChapterItem;
import com.quadanex.yuedu.model.bean.api.Comics;
import com.quadanex.yuedu.model.bean.api.NccItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity, each with its own copy of the DAO config and identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final NccItemDao nccItemDao;
    private final CollBookBeanDao collBookBeanDao;
    private final BookChapterBeanDao bookChapterBeanDao;
    private final ChapterItemDao chapterItemDao;
    private final ComicsDao comicsDao;
    private final BookRecordBeanDao bookRecordBeanDao;
    private final DownloadTaskBeanDao downloadTaskBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Every DAO class built here must first be registered in DaoMaster, because config looks
        // it up in the master's map. A missing entry comes back null, and clone then throws.
        nccItemDao = new NccItemDao(config(daoConfigMap, NccItemDao.class, type), this);
        collBookBeanDao = new CollBookBeanDao(config(daoConfigMap, CollBookBeanDao.class, type), this);
        bookChapterBeanDao = new BookChapterBeanDao(config(daoConfigMap, BookChapterBeanDao.class, type), this);
        chapterItemDao = new ChapterItemDao(config(daoConfigMap, ChapterItemDao.class, type), this);
        comicsDao = new ComicsDao(config(daoConfigMap, ComicsDao.class, type), this);
        bookRecordBeanDao = new BookRecordBeanDao(config(daoConfigMap, BookRecordBeanDao.class, type), this);
        downloadTaskBeanDao = new DownloadTaskBeanDao(config(daoConfigMap, DownloadTaskBeanDao.class, type), this);

        // Entity classes are mapped to their DAOs here, so BookReadRecord is served by
        // bookRecordBeanDao even though the names differ.
        registerDao(NccItem.class, nccItemDao);
        registerDao(CollBookBean.class, collBookBeanDao);
        registerDao(BookChapterBean.class, bookChapterBeanDao);
        registerDao(ChapterItem.class, chapterItemDao);
        registerDao(Comics.class, comicsDao);
        registerDao(BookReadRecord.class, bookRecordBeanDao);
        registerDao(DownloadTaskBean.class, downloadTaskBeanDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning leaves the master's config untouched, so the identity scope each session builds
        // on its clone is not shared with other sessions.
        DaoConfig config = map.get(daoClass).clone();
        // With IdentityScopeType.None, no scope is built and each load returns a new object.
        config.initIdentityScope(type);
        return config;
    }

    public NccItemDao getNccItemDao() {
        return nccItemDao;
    }

    public CollBookBeanDao getCollBookBeanDao() {
        return collBookBeanDao;
    }

    public BookChapterBeanDao getBookChapterBeanDao() {
        return bookChapterBeanDao;
    }

    public ChapterItemDao getChapterItemDao() {
        return chapterItemDao;
    }

    public ComicsDao getComicsDao() {
        return comicsDao;
    }

    public BookRecordBeanDao getBookRecordBeanDao() {
        return bookRecordBeanDao;
    }

    public DownloadTaskBeanDao getDownloadTaskBeanDao() {
        return downloadTaskBeanDao;
    }
}
