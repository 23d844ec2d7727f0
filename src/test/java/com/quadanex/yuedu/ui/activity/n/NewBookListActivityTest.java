/*
 * Tests the book-list screens through BrowseLists helpers against a local test server. The first
 * test opens a list from the list screen, checks that the detail screen pages in more works on
 * scrolling, and checks that the last one opens with its id. The second delegates to the shared
 * check that a failed page is requested again.
 */
package com.quadanex.yuedu.ui.activity.n;

import static com.quadanex.yuedu.ui.activity.n.BrowseLists.nextStarted;
import static com.quadanex.yuedu.ui.activity.n.BrowseLists.pageList;
import static com.quadanex.yuedu.ui.activity.n.BrowseLists.scrollToEnd;
import static com.quadanex.yuedu.ui.activity.n.BrowseLists.tap;
import static com.quadanex.yuedu.ui.activity.n.BrowseLists.waitForRows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class NewBookListActivityTest {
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

    @Test
    public void bookListOpensItsWorksPageByPage() {
        // Set before the screen is built, so its pages are loaded for this content mode.
        UserSession.getInstance().setContentMode(2);
        NewBookListActivity lists = Robolectric.buildActivity(NewBookListActivity.class).setup().get();
        View novelLists = pageList(lists, 0);
        waitForRows(novelLists, 2);
        tap(novelLists, 0);
        // nextStarted reads the next activity started from the list tap, which must be the list
        // detail screen.
        Intent open = nextStarted();
        assertEquals(NewBookListDetailActivity.class.getName(), open.getComponent().getClassName());

        NewBookListDetailActivity detail = Robolectric.buildActivity(NewBookListDetailActivity.class, open).setup().get();
        assertEquals("仙侠必读", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        View works = detail.findViewById(R.id.srv);
        // The first page gives 10 rows; scrolling to the end requests the next page, which adds
        // one row for 11.
        waitForRows(works, 10);
        scrollToEnd(works);
        waitForRows(works, 11);
        tap(works, 10);
        // Row 10 is the 11th work, and the intent opening it must carry work id 111 under
        // "extra_id".
        assertEquals(111, nextStarted().getIntExtra("extra_id", 0));
    }

    @Test
    public void failedPageIsAskedForAgain() {
        NewBookListDetailActivity detail = Robolectric.buildActivity(NewBookListDetailActivity.class,
                new Intent().putExtra(NewBookListDetailActivity.EXTRA_COLUMN_ID, "L00000001")).setup().get();
        // The list is given with a page size of 10, matching the detail screen's first page above.
        BrowseLists.failedPageIsAskedForAgain(detail.findViewById(R.id.srv), 10);
    }
}
