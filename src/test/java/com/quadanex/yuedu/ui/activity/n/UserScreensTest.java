/*
 * Tests the profile, score-log and feedback screens for a user signed in through the test server
 * before each test. The profile test reads the name, score and id from NewUserDetailActivity, and
 * checks that the score row starts NewUserScoreActivity. It then builds that screen and waits
 * until its two tab fragments have loaded two rows and one row. The feedback test walks
 * NewReportActivity's checks in order: empty suggestion, then missing phone, then a send that
 * finishes the screen.
 */
package com.quadanex.yuedu.ui.activity.n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.model.bean.api.UserInfo;
import com.quadanex.yuedu.ui.fragment.n.NewUserScoreFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Profile, score log and feedback for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    /** Signs in user 1 by phone, as the login screens keep it. */
    @Before
    public void login() {
        TestSupport.serverToken();
        UserInfo user = TestSupport.logIn("13800000001");
    }

    @After
    public void reset() {
        TestSupport.reset();
    }

    /**
     * Reads a view's text by id; it fails with a ClassCastException if the view isn't a TextView,
     * and with a NullPointerException if the id isn't found.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheUserAndScoreTabsPageTheirLogs() {
        NewUserDetailActivity detail = Robolectric.buildActivity(NewUserDetailActivity.class).setup().get();
        assertEquals("书友小明", text(detail, R.id.tv_user_name));
        assertEquals("120", text(detail, R.id.tv_book_score));
        assertEquals("1", text(detail, R.id.tv_user_id));
        detail.findViewById(R.id.rl_book_score).performClick();
        assertEquals(NewUserScoreActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        NewUserScoreActivity scores = Robolectric.buildActivity(NewUserScoreActivity.class).setup().get();
        // The tabs are added and their logs fetched asynchronously, so one wait covers both
        // fragments existing and both adapters filling.
        TestSupport.waitFor(() -> {
            List<Fragment> tabs = scores.getSupportFragmentManager().getFragments();
            return tabs.size() == 2 && ((NewUserScoreFragment) tabs.get(0)).adapter.getItemCount() == 2
                    && ((NewUserScoreFragment) tabs.get(1)).adapter.getItemCount() == 1;
        });
    }

    @Test
    public void failedScorePageIsAskedForAgain() {
        // A second account is logged in on top of the one from login, so the score screen loads
        // that account's log.
        TestSupport.logIn("13800000002");
        NewUserScoreActivity scores = Robolectric.buildActivity(NewUserScoreActivity.class).setup().get();
        BrowseLists.failedPageIsAskedForAgain(BrowseLists.pageList(scores, 0), 10);
    }

    @Test
    public void feedbackNeedsBothFieldsThenIsSent() {
        NewReportActivity report = Robolectric.buildActivity(NewReportActivity.class).setup().get();
        report.findViewById(R.id.ll_report).performClick();
        assertEquals("请填写反馈信息", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_suggest)).setText("字体太小");
        // The counter shows typed length over a 500 limit: a four-character text reads 4/500.
        assertEquals("4/500", text(report, R.id.tv_suggest_size));
        // Idling before the next click lets any work posted by the text change run first.
        shadowOf(Looper.getMainLooper()).idle();
        report.findViewById(R.id.ll_report).performClick();
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        // A failed check only shows a toast and leaves the screen open.
        assertFalse(report.isFinishing());

        ((EditText) report.findViewById(R.id.et_phone)).setText("13800000001");
        shadowOf(Looper.getMainLooper()).idle();
        report.findViewById(R.id.ll_report).performClick();
        // Sending is asynchronous; the screen finishes only once it completes.
        TestSupport.waitFor(report::isFinishing);
    }
}
