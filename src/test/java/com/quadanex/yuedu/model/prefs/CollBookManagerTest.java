/*
 * Checks that shelf items, chapter lists, comic pages and reading records saved through
 * CollBookManager are read back correctly after the database is reopened. Each test writes through
 * the manager and, where a write may land later, polls with await until the data reads back. It
 * then calls reopen, which drops the singletons so the following reads go to the database again.
 * reopen runs before each test and again inside it, and reset after each test gives the next one a
 * clean state.
 */
package com.quadanex.yuedu.model.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.model.bean.BookReadRecord;
import com.quadanex.yuedu.model.bean.api.ChapterItem;
import com.quadanex.yuedu.model.bean.api.Comics;
import com.quadanex.yuedu.model.bean.api.NccItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CollBookManagerTest {

    /**
     * This field is replaced on every reopen, so a test must read through it again after calling
     * reopen.
     */
    private CollBookManager manager;

    /**
     * Drops the singletons, as a new run of the app would: the next reads come from the database
     * file, not from the objects the session still holds. Each test also has its own file.
     */
    @Before
    public void reopen() {
        TestSupport.reopenDatabase();
        // Calling getInstance after reopenDatabase builds a new manager over a newly opened
        // database.
        manager = CollBookManager.getInstance();
    }

    @After
    public void reset() {
        TestSupport.reset();
    }

    /**
     * Polls for up to five seconds while the query returns null or an empty list, then returns
     * whatever it last got. A timeout therefore shows up as a failing assert at the call site.
     * Example: a save that lands after 60 ms ends the loop on the fourth call, at 0, 20, 40 and 60
     * ms.
     */
    private static <T> T await(Callable<T> query) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        T result = query.call();
        // instanceof binds tighter than &&, and && tighter than ||, so this reads as null, or a
        // list that is empty.
        while ((result == null || result instanceof List && ((List<?>) result).isEmpty())
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            result = query.call();
        }
        return result;
    }

    /**
     * Only the id and name are set; the other NccItem fields keep their defaults.
     */
    private static NccItem work(long id, String name) {
        NccItem item = new NccItem();
        item.setMId(id);
        item.setWorksName(name);
        return item;
    }

    @Test
    public void keepsShelfItemsHighestIdFirstUntilDeleted() throws Exception {
        // Items are saved in ascending id order, so b coming first on the shelf shows the order
        // comes from the id, not from the save order.
        manager.saveNccItem(work(3, "a"));
        manager.saveNccItem(work(9, "b"));
        reopen();

        List<NccItem> shelf = manager.getNccItems();
        assertEquals(2, shelf.size());
        assertEquals("b", shelf.get(0).getWorksName());
        assertEquals("a", manager.getNccItem(3).getWorksName());

        // After the delete, a lookup of id 9 gives null rather than throwing.
        manager.deleteNccItem(9);
        assertEquals(1, manager.getNccItems().size());
        assertNull(manager.getNccItem(9));
    }

    @Test
    public void chapterItemsOfOneWorkComeInChapterOrder() throws Exception {
        String json = "["
                + "{\"id\":12,\"title\":\"two\",\"is_fee\":\"1\",\"chapter_num\":2,\"works_id\":5},"
                + "{\"id\":11,\"title\":\"one\",\"is_fee\":\"0\",\"chapter_num\":1,\"works_id\":5},"
                + "{\"id\":21,\"title\":\"other\",\"is_fee\":\"0\",\"chapter_num\":1,\"works_id\":6}]";
        // The array mixes works 5 and 6 and lists work 5's chapter 2 before its chapter 1, so the
        // reads below check both the filter by works_id and the sort by chapter_num.
        manager.saveChapterItems(Arrays.asList(new Gson().fromJson(json, ChapterItem[].class)));
        // Waits until work 6's chapters read back before the database is dropped.
        await(() -> manager.getChapterItems(6));
        reopen();

        List<ChapterItem> items = manager.getChapterItems(5);
        assertEquals(2, items.size());
        assertEquals("one", items.get(0).getTitle());
        // The second item is id 12 with chapter_num 2, and is_fee comes back as the string "1".
        assertEquals(Integer.valueOf(12), items.get(1).getId());
        assertEquals("1", items.get(1).getIsFee());
    }

    @Test
    public void keepsTheComicPagesOfAChapter() throws Exception {
        String json = "{\"id\":40,\"chapter_num\":3,\"img\":["
                + "{\"chapter_id\":40,\"chapter_title\":\"c3\",\"sort\":1,\"img_path\":\"/p/1.jpg\"},"
                + "{\"chapter_id\":40,\"chapter_title\":\"c3\",\"sort\":2,\"img_path\":\"/p/2.jpg\"}]}";
        // Comics carries its pages in img. The checks below cover their count, their order and the
        // fields of the second page.
        manager.saveComics(new Gson().fromJson(json, Comics.class));
        await(() -> manager.getComics(40));
        reopen();

        Comics comics = manager.getComics(40);
        assertEquals(3, comics.getChapterNum());
        assertEquals(2, comics.getImg().size());
        assertEquals(2, comics.getImg().get(1).getSort());
        assertEquals("/p/2.jpg", comics.getImg().get(1).getImgPath());
    }

    @Test
    public void aSecondReadingRecordReplacesTheFirst() throws Exception {
        // No record for book 5 exists before the saves, so the later read can only see what this
        // test wrote.
        assertNull(manager.getBookRecord("5"));
        manager.saveBookRecord(record("5", 1));
        // The same book id is saved twice; after reopen the read gives chapter 4, from the last
        // save.
        manager.saveBookRecord(record("5", 4));
        reopen();

        assertEquals(4, manager.getBookRecord("5").getChapter());
    }

    /**
     * pagePos is always 0; only bookId and chapter vary.
     */
    private static BookReadRecord record(String bookId, int chapter) {
        BookReadRecord record = new BookReadRecord();
        record.setBookId(bookId);
        record.setChapter(chapter);
        record.setPagePos(0);
        return record;
    }
}
