/*
 * Drives the comic reader screen and its presenter against a local test server that serves work
 * 202 with two chapters. The server starts once per class, each test first gets a server token
 * from TestSupport, and TestSupport.reset runs after each test. Most tests fetch the work's detail
 * synchronously from RemoteRepository, pass it as EXTRA_NCC_ITEM, and watch the page adapter's
 * item count to tell which chapter is on screen. One test instead attaches a bare
 * ReadingContract.View2 to a ReadingPresenter and records which chapter each page callback
 * carries.
 */
package com.quadanex.yuedu.ui.activity.n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.model.bean.BookReadRecord;
import com.quadanex.yuedu.model.bean.api.ChapterItem;
import com.quadanex.yuedu.model.bean.api.Comics;
import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.model.prefs.CollBookManager;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.presenter.ReadingContract;
import com.quadanex.yuedu.presenter.ReadingPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class Comic2ActivityTest {

    /**
     * Static, so JUnit runs it once before any test in the class, and all tests share one server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void serverLogin() {
        TestSupport.serverToken();
    }

    @After
    public void reset() {
        TestSupport.reset();
    }

    @Test
    public void showsAChaptersPagesAndMovesOn() {
        // blockingGet waits for the request, so the Intent below carries a fully loaded item.
        NccItem comic = RemoteRepository.getInstance().getNccDetail(202).blockingGet().getResult();
        Comic2Activity activity = Robolectric.buildActivity(Comic2Activity.class,
                new Intent().putExtra(Comic2Activity.EXTRA_NCC_ITEM, comic)).setup().get();
        RecyclerView pages = activity.findViewById(R.id.cv_rv);
        TextView title = activity.findViewById(R.id.tv_tool_title);
        // Page counts identify the chapter: the first chapter has three pages and the second has
        // two, so each wait shows which chapter the adapter holds.
        TestSupport.waitFor(() -> pages.getAdapter().getItemCount() == 3);
        assertEquals("第1话 转学生", title.getText().toString());

        // Tapping next chapter should swap the adapter's three pages for the second chapter's two
        // and change the toolbar title.
        activity.findViewById(R.id.read_tv_next_chapter).performClick();
        TestSupport.waitFor(() -> pages.getAdapter().getItemCount() == 2);
        assertEquals("第2话 社团", title.getText().toString());
    }

    @Test
    public void settingsSheetShowsTheStoredAutoBrightness() {
        // Stored before the activity is built, so the settings sheet must read the saved value
        // rather than a default.
        AppConfig.getInstance().setBrightnessAuto(true);
        NccItem comic = RemoteRepository.getInstance().getNccDetail(202).blockingGet().getResult();
        Comic2Activity activity = Robolectric.buildActivity(Comic2Activity.class,
                new Intent().putExtra(Comic2Activity.EXTRA_NCC_ITEM, comic)).setup().get();
        activity.findViewById(R.id.read_tv_setting).performClick();
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, which is the sheet
        // opened by the settings tap.
        CheckBox auto = ShadowDialog.getLatestDialog().findViewById(R.id.read_setting_cb_brightness_auto);
        assertTrue(auto.isChecked());
    }

    @Test
    public void failedPageLoadsEachShowTheirOwnChaptersKeptPages() {
        List<ChapterItem> chapters = new ArrayList<>();
        // Keyed by page position, so a repeated callback for one position overwrites its entry,
        // and the size-2 wait needs both positions.
        Map<Integer, Integer> shown = new HashMap<>();
        ReadingPresenter reading = new ReadingPresenter();
        // Only the chapter list and page callbacks record anything; the other callbacks are left
        // empty on purpose.
        reading.attachView(new ReadingContract.View2() {
            public void showChapterList(List<ChapterItem> list) { chapters.addAll(list); }
            public void showBookStatus(int status) { }
            public void showChapterPage(Comics comics, int position, boolean isNext, boolean refreshChapter) {
                shown.put(position, comics.getId());
            }
            public void showLoading() { }
            public void hideLoading() { }
            public void showError() { }
            public void complete() { }
        });
        reading.loadChapterList(202);
        // loadChapterList answers asynchronously, so the loop below needs both chapters to be
        // present first.
        TestSupport.waitFor(() -> chapters.size() == 2);
        for (ChapterItem chapter : chapters) {
            // Each chapter's comics are fetched from the working server and kept through
            // CollBookManager, so the presenter has local copies once requests start failing.
            CollBookManager.getInstance().saveComics(RemoteRepository.getInstance()
                    .getComicChapterInfo(chapter.getId(), 202).blockingGet().getComics());
        }
        // Both saved chapters must be readable back before the server is cut off, or the failure
        // path would find nothing kept.
        TestSupport.waitFor(() -> CollBookManager.getInstance().getComics(chapters.get(0).getId()) != null
                && CollBookManager.getInstance().getComics(chapters.get(1).getId()) != null);

        // Saved so the finally block can restore it; otherwise later tests would inherit the
        // failing address.
        String server = System.getProperty("yuedu.server");
        // Points requests at a local port that refuses connections, so both page loads below fail.
        TestSupport.useServer("http://127.0.0.1:1/");
        try {
            // the previous chapter, then the next one, both requests failing
            reading.loadChapterPage(202, 0, false, false);
            reading.loadChapterPage(202, 1, true, false);
            TestSupport.waitFor(() -> shown.size() == 2);
            // Position 0 must get the first chapter's id and position 1 the second's; if one
            // failure answered with the other chapter's kept pages, one of these equalities would
            // break.
            assertEquals(chapters.get(0).getId(), shown.get(0));
            assertEquals(chapters.get(1).getId(), shown.get(1));
        } finally {
            TestSupport.useServer(server);
        }
    }

    @Test
    public void scrollingBackFromTheSecondChapterBringsTheFirst() {
        BookReadRecord record = new BookReadRecord();
        record.setBookId("202");
        record.setChapter(2);
        // A saved reading record at chapter 2 makes the screen open on the second chapter, which
        // has two pages.
        CollBookManager.getInstance().saveBookRecord(record);
        NccItem comic = RemoteRepository.getInstance().getNccDetail(202).blockingGet().getResult();
        Comic2Activity activity = Robolectric.buildActivity(Comic2Activity.class,
                new Intent().putExtra(Comic2Activity.EXTRA_NCC_ITEM, comic)).setup().get();
        RecyclerView pages = activity.findViewById(R.id.cv_rv);
        TestSupport.waitFor(() -> pages.getAdapter().getItemCount() == 2);

        // a scroll toward the top comes to rest
        pages.smoothScrollBy(0, -1);
        // Scrolling up one pixel and stopping brings the list to rest at the top, which should
        // prepend the first chapter: 2 pages plus 3 gives 5.
        pages.stopScroll();
        TestSupport.waitFor(() -> pages.getAdapter().getItemCount() == 5);
    }
}
