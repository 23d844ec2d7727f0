/*
 * Robolectric tests of the "mine" tab, at position 3. Logged out, the login tip shows, the content
 * block is gone, the like row shows its tip, and each of two rows opens whichever login page the
 * one-key login check picks. Logged in as a known user, the page shows that user's name and a
 * count, and the score row opens the score page.
 */
package com.quadanex.yuedu.ui.fragment.n;

import static com.quadanex.yuedu.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.ui.activity.n.NewBlankActivity;
import com.quadanex.yuedu.ui.activity.n.NewLoginActivity;
import com.quadanex.yuedu.ui.activity.n.NewUserScoreActivity;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewMineFragmentTest {

    @Before
    public void launched() throws Exception {
        MainTabs.launched();
    }

    @After
    public void reset() {
        TestSupport.reset();
    }

    @Test
    public void loggedOutRowsOpenTheLoginPage() {
        NewMineFragment mine = MainTabs.open(3, NewMineFragment.class);
        View root = mine.getView();
        // The tip becomes visible only after the fragment has settled on the logged-out state, so
        // the wait comes before the other checks.
        waitFor(() -> root.findViewById(R.id.tv_login_tip).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.rl_content).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_like).getVisibility());
        assertEquals("精选-女频", ((TextView) root.findViewById(R.id.tv_like_tips)).getText().toString());
        // The expected page follows the same check the fragment can make: NewBlankActivity when
        // one-key login is available, which under the JVerification stub means the SIM is ready,
        // and otherwise NewLoginActivity.
        Class<?> login = JVerificationInterface.checkVerifyEnable(mine.getContext()) ? NewBlankActivity.class : NewLoginActivity.class;
        for (int row : new int[] {R.id.rl_read, R.id.rl_report}) {
            root.findViewById(row).performClick();
            // Each row's click must have started exactly the expected page, taken off the shadow's
            // queue in order.
            assertEquals(login.getName(), shadowOf(mine.getActivity()).getNextStartedActivity().getComponent().getClassName());
            // ButterKnife takes the next click only after the main looper has run.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loggedInShowsTheUserAndOpensTheScore() {
        TestSupport.logIn("13800000001");
        NewMineFragment mine = MainTabs.open(3, NewMineFragment.class);
        View root = mine.getView();
        // loggedIn is read straight from the fragment, so the wait ends once the fragment has
        // taken up the session's user.
        waitFor(() -> mine.loggedIn);
        assertEquals("书友小明", ((TextView) root.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("120", ((TextView) root.findViewById(R.id.tv_book_store)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_content).getVisibility());
        root.findViewById(R.id.rl_score).performClick();
        assertEquals(NewUserScoreActivity.class.getName(),
                shadowOf(mine.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
