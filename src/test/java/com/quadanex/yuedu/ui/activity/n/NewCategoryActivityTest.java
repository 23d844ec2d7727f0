/*
 * Tests the chapter catalogue screen against a local test server. The catalogue helper builds the
 * screen for a work, waits for a row to be laid out and taps it, so tests can check what the tap
 * started. One test follows the tap into the reader, one checks that a paid chapter sends a
 * logged-out user to log in, and one checks the stored chapter list shown offline.
 */
package com.quadanex.yuedu.ui.activity.n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.model.bean.BookChapterBean;
import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.model.prefs.CollBookManager;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.activity.ReadActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewCategoryActivityTest {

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

    /** The catalogue of a work, once its chapters are listed and row index is laid out. */
    private static NewCategoryActivity catalogue(int worksId, int index) {
        NccItem book = RemoteRepository.getInstance().getNccDetail(worksId).blockingGet().getResult();
        NewCategoryActivity activity = Robolectric.buildActivity(NewCategoryActivity.class,
                new Intent().putExtra("work_id", book)).setup().get();
        RecyclerView list = activity.findViewById(R.id.srv_data);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(index) != null);
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        return activity;
    }

    @Test
    public void aTappedChapterOpensTheReaderThere() {
        NewCategoryActivity activity = catalogue(104, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The tap saves a reading record at chapter 1 before the reader starts, which is how the
        // reader knows where to open.
        assertEquals(1, CollBookManager.getInstance().getBookRecord("104").getChapter());

        // Building the reader from the intent the catalogue started checks that tapping row 1
        // opens the second chapter's text and title.
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
        TextView title = reader.findViewById(R.id.tv_chapter_title);
        TestSupport.waitFor(() -> "咖啡洒在了她的设计图上。".contentEquals(((TextView) reader.findViewById(R.id.tv_content)).getText()));
        assertEquals("第二章 图纸", title.getText().toString());
    }

    @Test
    public void aPaidChapterAsksALoggedOutUserToLogIn() {
        // No user logs in during setUp, so tapping the paid third chapter of work 101 must show
        // the login toast and start a login screen.
        NewCategoryActivity activity = catalogue(101, 2);
        assertEquals("登录后可继续阅读哦~", ShadowToast.getTextOfLatestToast());
        String next = shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
        // Either login screen is accepted; the regex matches a class name ending in
        // NewBlankActivity or NewLoginActivity.
        assertTrue(next, next.matches(".*\\.(NewBlank|NewLogin)Activity"));
    }

    @Test
    public void offlineEachResumeListsTheStoredChaptersOnce() {
        NccItem book = RemoteRepository.getInstance().getNccDetail(104).blockingGet().getResult();
        BookChapterBean stored = new BookChapterBean();
        stored.setId("1");
        stored.setBookId("104");
        stored.setTitle("第一章 拿铁");
        // One chapter is stored for work 104, and the wait makes sure it can be read back before
        // the server is cut off.
        CollBookManager.getInstance().saveBookChapters(Collections.singletonList(stored), "104");
        TestSupport.waitFor(() -> CollBookManager.getInstance().getBookChapters("104").size() == 1);
        String server = System.getProperty("yuedu.server");
        TestSupport.useServer("http://127.0.0.1:1/");
        try {
            ActivityController<NewCategoryActivity> controller = Robolectric.buildActivity(NewCategoryActivity.class,
                    new Intent().putExtra("work_id", book)).setup();
            TextView total = controller.get().findViewById(R.id.tv_total_chapter);
            TestSupport.waitFor(() -> total.length() > 0);
            // Clearing the total and then pausing and resuming shows the text refilled by the
            // resume, not left over from creation.
            total.setText("");
            controller.pause().resume();
            TestSupport.waitFor(() -> total.length() > 0);
            RecyclerView list = controller.get().findViewById(R.id.srv_data);
            // One row after the second listing means the resume replaced the list; appending would
            // have given 2.
            assertEquals(1, list.getAdapter().getItemCount());
        } finally {
            TestSupport.useServer(server);
        }
    }
}
