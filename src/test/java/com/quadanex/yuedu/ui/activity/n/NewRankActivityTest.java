package com.quadanex.yuedu.ui.activity.n;

import static com.quadanex.yuedu.ui.activity.n.BrowseLists.pageList;
import static com.quadanex.yuedu.ui.activity.n.BrowseLists.scrollToEnd;
import static com.quadanex.yuedu.ui.activity.n.BrowseLists.waitForRows;

import android.view.View;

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

    @Test
    public void rankTabLoadsItsSecondPage() {
        UserSession.getInstance().setSelectedIndex(2);
        UserSession.getInstance().setReadMode(2);
        NewRankActivity rank = Robolectric.buildActivity(NewRankActivity.class).setup().get();
        View works = pageList(rank, 0);
        waitForRows(works, 10);
        scrollToEnd(works);
        waitForRows(works, 11);
    }
}
