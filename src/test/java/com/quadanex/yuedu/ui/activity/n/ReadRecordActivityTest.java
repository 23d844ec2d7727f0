/*
 * Tests the reading-history screen end to end for a logged-in user whose read log is filled
 * through RemoteRepository before the activity is built. It covers paging by touch drags,
 * collecting a book from a row, and clearing the whole history. Each result is confirmed both in
 * the UI and through the repository or the local shelf manager. Order matters: collecting reloads
 * page one, so the test waits for that reload before tapping clear.
 */
package com.quadanex.yuedu.ui.activity.n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.model.bean.api.UserInfo;
import com.quadanex.yuedu.model.prefs.CollBookManager;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.adapter.RecordAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The reading history: paged from the read log, collect from a row, clear all. */
@RunWith(RobolectricTestRunner.class)
public class ReadRecordActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void reset() {
        TestSupport.reset();
    }

    /**
     * Sends a synthetic down, two moves and an up through the view's center. The first move goes
     * 50 pixels in the drag's direction and the second covers the full dy. A negative dy moves the
     * finger up, which scrolls the list toward its end.
     */
    private static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + Math.signum(dy) * 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void historyPagesCollectsARowAndClears() {
        RemoteRepository repo = RemoteRepository.getInstance();
        TestSupport.serverToken();
        UserInfo user = TestSupport.logIn("13900000031");
        // Ten logs for works 102 to 111 are written, with first arguments worksId*10+1 (for
        // example 1021 for work 102), and work 101 is written last. That makes eleven entries: one
        // full page of ten plus one.
        for (int worksId = 102; worksId <= 111; worksId++) {
            repo.createReadLog(worksId * 10 + 1, worksId).blockingAwait();
        }
        repo.createReadLog(1011, 101).blockingAwait();

        NewReadRecordActivity screen = Robolectric.buildActivity(NewReadRecordActivity.class).setup().get();
        SwipeRecyclerView list = screen.findViewById(R.id.srv);
        RecordAdapter rows = (RecordAdapter) list.getOriginAdapter();
        TestSupport.waitFor(() -> rows.getItemCount() == 10 && list.getChildCount() > 0);
        // The log written last, for work 101, must head the first page.
        assertEquals(101, rows.getItem(0).getWorksId());
        // A full first page: dragging to its end loads the second.
        drag(list, -3000);
        TestSupport.waitFor(() -> rows.getItemCount() == 11);
        // Dragging back to the top makes the first child row 0, work 101, whose collect button is
        // tapped next.
        drag(list, 3000);
        TestSupport.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_collect) != null);

        list.getChildAt(0).findViewById(R.id.tv_collect).performClick();
        TestSupport.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The collect reloads page 1; clearing before that lands would see it fill the list again.
        TestSupport.waitFor(() -> rows.getItem(0).getCollectId() != 0);
        // Both the local shelf manager and the first page of the server's bookshelf must show work
        // 101 as collected.
        assertEquals(1, CollBookManager.getInstance().getNccItem(101).getIsCollect());
        assertEquals(101, repo.getBookShelfInfo(1, 10, user.getId()).blockingFirst().getResult().getBooks().get(0).getWorksId());

        // Idling lets UI work posted by the reload finish before clear is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_clean).performClick();
        TestSupport.waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows.getItemCount());
        // The read log's first page, fetched with 0 as the third argument, must come back empty
        // from the server as well as from the adapter.
        assertTrue(repo.getReadLog(1, 10, 0).blockingGet().getResult().getData().isEmpty());
    }
}
