/*
 * Robolectric tests of BookManager reading chapters that CollBookManager.saveChapterText stored
 * under a book id and title. They check that hasBookFile finds a chapter only by its exact title,
 * and that openBook followed by readNextLine and readPrevLine walks the lines, each returned with
 * four leading spaces and a newline. They also check that the same title in two books keeps each
 * book's own text, and that listing a missing folder gives an empty list.
 */
package com.quadanex.yuedu.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.model.prefs.CollBookManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookManagerTest {

    @After
    public void reset() {
        TestSupport.reset();
    }

    @Test
    public void findsADownloadedChapterByItsTitle() {
        CollBookManager.getInstance().saveChapterText("7", "第一章", "line one\nline two");

        assertTrue(BookManager.hasBookFile("7", "第一章"));
        assertFalse(BookManager.hasBookFile("7", "第二章"));
        assertTrue(BookManager.getInstance().openBook("7", "第一章"));
        assertEquals("    line one\n", BookManager.getInstance().readNextLine());
    }

    @Test
    public void readsBackFromTheEndAndOnAgainFromTheStart() {
        CollBookManager.getInstance().saveChapterText("21", "尾声", "a\nb");
        BookManager manager = BookManager.getInstance();
        assertTrue(manager.openBook("21", "尾声"));
        assertEquals("    a\n", manager.readNextLine());
        assertEquals("    b\n", manager.readNextLine());
        // The reader keeps a cursor between lines: after a and b it sits at the end, so the first
        // readPrevLine returns b, the second returns a, and readNextLine then returns a again.
        assertEquals("    b\n", manager.readPrevLine());
        assertEquals("    a\n", manager.readPrevLine());
        assertEquals("    a\n", manager.readNextLine());
    }

    @Test
    public void aChapterTitledLikeOneOfAnotherBookShowsItsOwnText() {
        CollBookManager.getInstance().saveChapterText("22", "第九章", "one");
        CollBookManager.getInstance().saveChapterText("23", "第九章", "other");
        assertTrue(BookManager.getInstance().openBook("22", "第九章"));
        // The second openBook must replace the first, so the next line comes from book 23's text
        // and not book 22's.
        assertTrue(BookManager.getInstance().openBook("23", "第九章"));
        assertEquals("    other\n", BookManager.getInstance().readNextLine());
    }

    @Test
    public void scanningAFolderThatCannotBeListedFindsNoTextFiles() {
        // A folder that cannot be listed gives an empty list, not null or an exception.
        assertTrue(FileUtils.listTxtFiles(Constant.CACHE_ROOT_PATH + "missing", 0).isEmpty());
    }
}
