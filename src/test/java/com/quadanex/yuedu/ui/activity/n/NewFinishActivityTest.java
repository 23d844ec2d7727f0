/*
 * Drives the finished-works screens under Robolectric against the test server that TestSupport
 * starts once per class. A server token is fetched before each test, and shared state is reset
 * after each one. The first test taps the button on the first column row of the finished screen
 * and feeds the intent it started into the full-list screen. It then checks that screen's title,
 * and that scrolling to the end grows the list from ten rows to eleven. The second test hands one
 * column's full list to the shared BrowseLists check that a failed page is requested again.
 */
package com.quadanex.yuedu.ui.activity.n;

import static com.quadanex.yuedu.ui.activity.n.BrowseLists.nextStarted;
import static com.quadanex.yuedu.ui.activity.n.BrowseLists.pageList;
import static com.quadanex.yuedu.ui.activity.n.BrowseLists.scrollToEnd;
import static com.quadanex.yuedu.ui.activity.n.BrowseLists.waitForRows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
public class NewFinishActivityTest {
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
    public void finishedColumnOpensItsFullList() {
        // The content mode is set before the activity is built, so the screen sees it during
        // setup.
        UserSession.getInstance().setContentMode(2);
        NewFinishActivity finish = Robolectric.buildActivity(NewFinishActivity.class).setup().get();
        RecyclerView columns = (RecyclerView) pageList(finish, 0);
        waitForRows(columns, 3);
        // Rows can arrive before layout has bound a holder at position 0; this wait keeps the next
        // line from dereferencing null.
        TestSupport.waitFor(() -> columns.findViewHolderForAdapterPosition(0) != null);
        columns.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_book_random).performClick();
        Intent open = nextStarted();

        NewFinishAllActivity all = Robolectric.buildActivity(NewFinishAllActivity.class, open).setup().get();
        assertEquals("完结玄幻", ((TextView) all.findViewById(R.id.tv_title)).getText().toString());
        // Ten rows form the first page; after scrolling to the end, the wait for eleven shows that
        // a second page was appended rather than replacing the first.
        waitForRows(all.findViewById(R.id.srv), 10);
        scrollToEnd(all.findViewById(R.id.srv));
        waitForRows(all.findViewById(R.id.srv), 11);
    }

    @Test
    public void failedPageIsAskedForAgain() {
        NewFinishAllActivity all = Robolectric.buildActivity(NewFinishAllActivity.class,
                new Intent().putExtra(NewFinishAllActivity.EXTRA_COLUMN, "A00000013")).setup().get();
        BrowseLists.failedPageIsAskedForAgain(all.findViewById(R.id.srv), 10);
    }
}
