/*
 * Tests paging on the rank screen's female channel. It checks a first page of ten rows followed by
 * more after scrolling, a retried failed page, and a race where a page that arrives late for the
 * previous title must be dropped. Each test sets the content mode and sex type on the shared
 * UserSession before building the activity, because the screen reads them during setup. The race
 * test takes over RxJava's io scheduler so that queued requests run only when the test calls them.
 * That lets it answer the newer request before the older one.
 */
package com.quadanex.yuedu.ui.activity.n;

import static com.quadanex.yuedu.ui.activity.n.BrowseLists.adapter;
import static com.quadanex.yuedu.ui.activity.n.BrowseLists.pageList;
import static com.quadanex.yuedu.ui.activity.n.BrowseLists.scrollToEnd;
import static com.quadanex.yuedu.ui.activity.n.BrowseLists.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.utils.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class NewRankActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void signIn() {
        TestSupport.serverToken();
    }

    @After
    public void reset() {
        TestSupport.reset();
    }

    /** The rank screen on the female channel, for the launcher's content mode. */
    private static NewRankActivity openFemaleRanks(int contentMode) {
        UserSession.getInstance().setContentMode(contentMode);
        UserSession.getInstance().setSexType(2);
        return Robolectric.buildActivity(NewRankActivity.class).setup().get();
    }

    @Test
    public void rankTabLoadsItsSecondPage() {
        NewRankActivity rank = openFemaleRanks(2);
        View works = pageList(rank, 0);
        waitForRows(works, 10);
        scrollToEnd(works);
        waitForRows(works, 11);
    }

    @Test
    public void failedPageIsAskedForAgain() {
        NewRankActivity rank = openFemaleRanks(1);
        BrowseLists.failedPageIsAskedForAgain(pageList(rank, 0), 10);
    }

    @Test
    public void aLatePageOfTheTitleLeftIsNotAddedToTheNextOne() {
        NewRankActivity rank = openFemaleRanks(1);
        View works = pageList(rank, 0);
        // The titles list lives in the first fragment; clicking its row 1 switches the works list
        // to another title.
        ListView titles = rank.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv);
        waitForRows(works, 10);
        // requests wait until the test runs them, so the second title can answer first
        List<Runnable> held = new ArrayList<>();
        // Every io task is queued in held instead of running; the handler is cleared in finally,
        // or later tests would never have their requests executed.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        try {
            scrollToEnd(works);
            titles.performItemClick(null, 1, 1);
            // Exactly two tasks are queued: index 0 is the next-page request from the scroll, and
            // index 1 is the first page of the newly clicked title.
            assertEquals(2, held.size());
            // The new title is answered first and the stale next page afterwards, which reproduces
            // a late reply for a title already left.
            held.get(1).run();
            waitForRows(works, 1);
            held.get(0).run();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Idling the main looper delivers anything the stale task posted back, so the count of 1
        // shows that page was discarded, not appended.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter(works).getItemCount());
    }
}
