/*
 * Stores and loads collected books with greenDAO and the file system: book, chapter, comic,
 * chapter item, reading record and download task rows go through one shared DaoSession taken from
 * DatabaseManager, while chapter text and comic images go to files. saveCollBook(s),
 * saveBookChapters, saveChapterItems and saveComics queue a transaction on greenDAO's async
 * session and return at once, so the rows may not exist yet when the call returns. The other
 * writes, the getters and the deletes run on the caller's thread. The rx methods wrap their work
 * in a Single that runs only when subscribed.
 */
package com.quadanex.yuedu.model.prefs;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.quadanex.yuedu.model.bean.BookChapterBean;
import com.quadanex.yuedu.model.bean.BookContentBean;
import com.quadanex.yuedu.model.bean.BookReadRecord;
import com.quadanex.yuedu.model.bean.CollBookBean;
import com.quadanex.yuedu.model.bean.api.ChapterItem;
import com.quadanex.yuedu.model.bean.api.Comics;
import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.model.gen.BookChapterBeanDao;
import com.quadanex.yuedu.model.gen.BookRecordBeanDao;
import com.quadanex.yuedu.model.gen.ChapterItemDao;
import com.quadanex.yuedu.model.gen.CollBookBeanDao;
import com.quadanex.yuedu.model.gen.ComicsDao;
import com.quadanex.yuedu.model.gen.DaoSession;
import com.quadanex.yuedu.model.gen.DownloadTaskBeanDao;
import com.quadanex.yuedu.model.gen.NccItemDao;
import com.quadanex.yuedu.utils.BookManager;
import com.quadanex.yuedu.utils.Constant;
import com.quadanex.yuedu.utils.FileUtils;
import com.quadanex.yuedu.utils.IoUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class CollBookManager {

    private static final String TAG = "CollBookManager";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile CollBookManager mInstance;
    private CollBookBeanDao collBookDao;
    private DaoSession daoSession;

    /**
     * Runs once, on the first getInstance call, and opens the database through DatabaseManager if
     * it is not open yet; collBookDao is cached from the shared session.
     */
    private CollBookManager(){
        daoSession = DatabaseManager.getInstance().getDaoSession();
        collBookDao = daoSession.getCollBookBeanDao();
    }

    /**
     * 单例获取管理对象
     */
    public static CollBookManager getInstance() {
        // The unlocked check skips locking once the instance exists; the second check inside the
        // lock stops two threads that both saw null from building two instances.
        if (mInstance == null) {
            synchronized (CollBookManager.class) {
                if (mInstance == null) {
                    mInstance = new CollBookManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 保存收藏书籍到数据库, 包括书籍和书籍的章节列表
     *
     */
    public void saveCollBook(CollBookBean collBook) {
        // runInTx on the async session runs the block on greenDAO's background thread inside one
        // transaction, so chapters and book are committed together and the method returns before
        // either is written.
        daoSession.startAsyncSession().runInTx(() -> {
            // 如果不为空，保存章节目录
            if (collBook.getBookChapters() != null) {
                // Insert-or-replace overwrites rows with the same key, so saving a book again
                // refreshes its chapters instead of failing on duplicates; a null chapter list
                // leaves stored chapters untouched.
                daoSession.getBookChapterBeanDao().insertOrReplaceInTx(collBook.getBookChapters());
            }
            // 插入db
            collBookDao.insertOrReplace(collBook);
        });
    }
    public void saveCollBooks(List<CollBookBean> collBooks) {
        daoSession.startAsyncSession().runInTx(() -> {
            for (CollBookBean bean : collBooks) {
                // 如果不为空，保存章节目录
                if (bean.getBookChapters() != null) {
                    daoSession.getBookChapterBeanDao().insertOrReplaceInTx(bean.getBookChapters());
                }
            }
            // All books are written after all chapter lists, in the same transaction.
            collBookDao.insertOrReplaceInTx(collBooks);
        });
    }


    /**
     * Unlike saveCollBook this writes on the caller's thread and does not touch the chapter list.
     */
    public void updateCollBook(CollBookBean collBook) {
        collBookDao.insertOrReplace(collBook);
    }

    public void updateCollBooks(List<CollBookBean> collBookList) {
        collBookDao.insertOrReplaceInTx(collBookList);
    }

    /**
     * 保存书籍的章节列表到数据库, 子线程中插入
     */
    public void saveBookChapters(final List<BookChapterBean> collBookChapters, final String bookId) {
        // Queued on the async session, so the emptiness check and the insert run together in one
        // background transaction.
        daoSession.startAsyncSession().runInTx(() ->insertChaptersIfEmpty(bookId, collBookChapters));
    }

    private void insertChaptersIfEmpty(String bookId, List<BookChapterBean> chapters) {
        // Only a book with no stored chapters gets this list: if even one row exists for bookId
        // the new list is dropped, so a changed chapter list is not saved through this path.
        List<BookChapterBean> mChapters = getBookChapters(bookId);
        //章节目录不为空，不进行存储
        if (mChapters != null && mChapters.size() > 0) {
            return;
        }
        daoSession.getBookChapterBeanDao().insertOrReplaceInTx(chapters);
        Log.e(TAG, "saveBookChaptersWithAsync: 进行存储");
    }

    /**
     * 存储chapterItem表
     */
    public void saveChapterItems(final List<ChapterItem> chapterItems) {
        // Queued like saveBookChapters; rows whose keys already exist are replaced.
        daoSession.startAsyncSession().runInTx(() -> insertChapterItems(chapterItems));
    }

    private void insertChapterItems(List<ChapterItem> chapterItems) {
        daoSession.getChapterItemDao().insertOrReplaceInTx(chapterItems);
    }

    /**
     * 存储漫画表
     */
    public void saveComics(final Comics comics) {
        // Queued on the async session; an existing comic row with the same key is replaced.
        daoSession.startAsyncSession().runInTx(() -> insertComics(comics));
    }

    private void insertComics(Comics comics) {
        daoSession.getComicsDao().insertOrReplaceInTx(comics);
    }

    /**
     * 存储章节内容文件
     */
    public void saveChapterText(String bookId, String chapterName, String txt) {
        // Null or empty text returns before the file is opened, so an existing file for this
        // chapter is kept as it is.
        if (TextUtils.isEmpty(txt)) {
            return;
        }
        File file = BookManager.getBookFile(bookId, chapterName);
        BufferedWriter bw = null;
        try {
            // FileWriter truncates any existing file, so the chapter text is replaced, not
            // appended; write errors are only printed and the caller is not told.
            bw = new BufferedWriter(new FileWriter(file));
            bw.write(txt);
            bw.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.close(bw);
        }
    }

    /**
     * 存储图片到本地文件
     */
    public void saveComicImage(String bookId, String chapterId, String imageName, Bitmap image) {
        File file = BookManager.getImageFile(bookId, chapterId, imageName);
        // Try-with-resources closes the stream even when compress fails; any exception, including
        // one from a null bitmap, is printed and swallowed.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            // Encodes as WEBP at quality 80 on the 0 to 100 scale of Bitmap.compress.
            image.compress(Bitmap.CompressFormat.WEBP, 80, bos);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronous insert-or-replace, so a second record with the same key overwrites the first.
     */
    public void saveBookRecord(BookReadRecord bookReadRecord) {
        daoSession.getBookRecordBeanDao().insertOrReplace(bookReadRecord);
    }

    public void saveNccItem(NccItem nccItem) {
        daoSession.getNccItemDao().insertOrReplace(nccItem);
    }

    /**
     * 获取收藏的书籍
     */
    public CollBookBean getCollBook(String bookId) {
        // unique() returns null when no book has this id and throws if more than one row matches.
        return collBookDao.queryBuilder()
                .where(CollBookBeanDao.Properties.id.eq(bookId))
                .unique();
    }

    /**
     * 获取章节item
     */
    public List<ChapterItem> getChapterItems(int bookId) {
        // Lowest chapterNum first; a bookId with no rows gives an empty list.
        return daoSession.getChapterItemDao().queryBuilder()
                .where(ChapterItemDao.Properties.worksId.eq(bookId))
                .orderAsc(ChapterItemDao.Properties.chapterNum)
                .list();
    }
    /**
     * 获取漫画item
     */
    public Comics getComics(int chapterId) {
        // Returns null when no comic has this id; more than one match makes unique() throw.
        return daoSession.getComicsDao().queryBuilder()
                .where(ComicsDao.Properties.id.eq(chapterId))
                .orderAsc(ComicsDao.Properties.chapterNum)
                .unique();
    }

    public NccItem getNccItem(int mId) {
        return daoSession.getNccItemDao().queryBuilder()
                .where(NccItemDao.Properties.MId.eq(mId))
                .unique();
    }
    public List<NccItem> getNccItems() {
        // Highest MId first.
        return daoSession.getNccItemDao().queryBuilder()
                .orderDesc(NccItemDao.Properties.MId)
                .list();
    }

    /**
     * 获取收藏的书籍
     *
     */
    public List<CollBookBean> getCollBooks() {
        // Sorted by lastRead descending, so the book with the largest lastRead value comes first.
        return collBookDao.queryBuilder()
                .orderDesc(CollBookBeanDao.Properties.lastRead)
                .list();
    }

    /**
     * 获取当前已缓存的章节列表
     */
    public List<BookChapterBean> getBookChapters(String bookId) {
        // Returns an empty list, not null, when nothing is stored for bookId;
        // insertChaptersIfEmpty reads it for its emptiness check.
        return daoSession.getBookChapterBeanDao().queryBuilder()
                .where(BookChapterBeanDao.Properties.bookId.eq(bookId))
                .list();
    }

    public Single<List<BookChapterBean>> rxBookChapters(final String bookId) {
        // The query runs on each subscription and on whatever scheduler the subscriber picks, not
        // when this method is called; an exception thrown by the query reaches the subscriber as
        // onError.
        return Single.create(new SingleOnSubscribe<List<BookChapterBean>>() {
            @Override
            public void subscribe(SingleEmitter<List<BookChapterBean>> emitter) throws Exception {
                List<BookChapterBean> beans = daoSession.getBookChapterBeanDao().queryBuilder()
                        .where(BookChapterBeanDao.Properties.bookId.eq(bookId))
                        .list();
                emitter.onSuccess(beans);
            }
        });
    }

    public BookReadRecord getBookRecord(String bookId) {
        return daoSession.getBookRecordBeanDao().queryBuilder()
                .where(BookRecordBeanDao.Properties.bookId.eq(bookId))
                .unique();
    }
    /**
     * 获取从文本中获取书籍内容
     */
    public BookContentBean readChapterFile(String bookId, String chapterId) {
        // Reads BOOK_CACHE_PATH + bookId + separator + chapterId + ".nb"; for bookId "b1" and
        // chapterId "c2" that is BOOK_CACHE_PATH + "b1/c2.nb", inside the per-book folder that
        // deleteBookDir removes.
        File file = new File(Constant.BOOK_CACHE_PATH
                + bookId + File.separator + chapterId + ".nb");
        // Null for a missing file or a read error.
        if (!file.exists()) return null;
        // For a file holding the lines a and b the content becomes "a\nb\n", with a trailing
        // newline even if the file had none.
        StringBuilder content = new StringBuilder();
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader(file);
            br = new BufferedReader(fr);
            String line;
            while ((line = br.readLine()) !=null) {
                // readLine drops line breaks, so each line gets its "\n" back.
                content.append(line).append("\n");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            IoUtils.close(fr);
        }

        // 将数据返回
        BookContentBean bean = new BookContentBean();
        bean.setChapterId(chapterId);
        bean.setContent(content.toString());
        return bean;
    }

    /**
     * 删除小说
     */
    public Single<DeleteResult> rxDeleteBook(final CollBookBean collBook) {
        // Nothing is deleted until the Single is subscribed; the steps run in the order folder,
        // download tasks, chapter rows, book row, and an exception in any step stops the rest and
        // goes to onError. The reading record is not removed here; deleteBookRecord does that.
        return Single.create(new SingleOnSubscribe<DeleteResult>() {
            @Override
            public void subscribe(SingleEmitter<DeleteResult> emitter) throws Exception {
                // 删除书籍文件夹
                deleteBookDir(collBook.get_id());
                //移除下载任务
                deleteDownloadTask(collBook.get_id());
                // 删除章节列表
                deleteBookChapters(collBook.get_id());
                // 删除收藏书籍
                collBookDao.delete(collBook);

                // Success is emitted only after all four delete steps have finished.
                emitter.onSuccess(new DeleteResult());
            }
        });
    }

    /**
     * A bulk SQL delete that does not detach entities: chapters already loaded into the session's
     * identity scope stay cached there.
     */
    public void deleteBookChapters(String bookId) {
        // 删除章节列表
        daoSession.getBookChapterBeanDao().queryBuilder()
                .where(BookChapterBeanDao.Properties.bookId.eq(bookId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Removes only the book row; its chapters, files, download tasks and reading record stay,
     * unlike in rxDeleteBook.
     */
    public void deleteCollBook(CollBookBean collBook) {
        // 删除收藏书籍
        collBookDao.delete(collBook);
    }

    // 删除文件夹(每本书都是一个文件夹)
    public void deleteBookDir(String bookId) {
        // Deletes the book's whole cache folder, including the .nb chapter files that
        // readChapterFile reads.
        FileUtils.deleteRecursive(Constant.BOOK_CACHE_PATH + bookId);
    }

    /**
     * Deletes every row with this MId, leaving cached entities attached as deleteBookChapters
     * does.
     */
    public void deleteNccItem(int mId) {
        daoSession.getNccItemDao().queryBuilder()
                .where(NccItemDao.Properties.MId.eq(mId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
    /**
     * 删除阅读记录
     */
    public void deleteBookRecord(String bookId) {
        // 删除阅读记录
        daoSession.getBookRecordBeanDao().queryBuilder()
                .where(BookRecordBeanDao.Properties.bookId.eq(bookId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
    /**
     * Removes every download task row for the book; rxDeleteBook calls it after deleting the
     * folder.
     */
    public void deleteDownloadTask(String bookId) {
        DownloadTaskBeanDao dao = daoSession.getDownloadTaskBeanDao();
        dao.queryBuilder().where(DownloadTaskBeanDao.Properties.bookId.eq(bookId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }


    /**
     * 获取DaoSession对象
     */
    public DaoSession getDaoSession() {
        // The same session used by every method here, so writes made through it share its identity
        // scope.
        return daoSession;
    }
}
