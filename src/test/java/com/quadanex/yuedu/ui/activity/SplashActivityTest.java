/*
 * Follows the launcher path. On a first launch, SplashActivity shows AgreeMentDialog; accepting it
 * leads to ChooseActivity, where the choices open NewMainActivity on the store page. A second
 * launch skips the dialog and goes straight to the main screen, and refusing the agreement
 * finishes the splash without starting anything. launch handles the dialog, then waits for the
 * splash to finish before reading the next started activity.
 */
package com.quadanex.yuedu.ui.activity;

import static com.quadanex.yuedu.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.ui.activity.n.NewMainActivity;
import com.quadanex.yuedu.ui.dialog.AgreeMentDialog;
import com.quadanex.yuedu.ui.fragment.n.NewBookStoreFragment;
import com.quadanex.yuedu.utils.UserSession;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void reset() {
        TestSupport.reset();
    }

    /** Accepts the agreement on the launcher and returns the screen it opens. */
    private static Intent launch(boolean agreement) {
        // setup runs create through resume, so any dialog is already showing when it is looked up.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks both ways: on a later launch, the latest dialog must not be a showing agreement.
        assertEquals(agreement, dialog instanceof AgreeMentDialog && dialog.isShowing());
        if (agreement) dialog.findViewById(R.id.tv_ok).performClick();
        // The splash finishes only after its asynchronous work, so the wait idles the looper until
        // then.
        waitFor(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchGoesThroughAgreementAndChoiceToTheStore() {
        Intent choice = launch(true);
        assertEquals(ChooseActivity.class.getName(), choice.getComponent().getClassName());
        // Accepting the agreement also sets defaults: content mode 2 and a seeded search history.
        assertEquals(2, UserSession.getInstance().getContentMode());
        assertEquals(Arrays.asList("精选", "小说", "漫画"), UserSession.getInstance().getSearchHistory());

        ChooseActivity choose = Robolectric.buildActivity(ChooseActivity.class, choice).setup().get();
        choose.findViewById(R.id.rl_boy).performClick();
        // One choice alone does not leave the screen; the read type must also be picked.
        assertFalse(choose.isFinishing());
        choose.findViewById(R.id.rl_comic).performClick();
        // The boy choice is stored as gender 1 and the comic choice as read type 2.
        assertEquals(1, AppConfig.getInstance().getGender());
        assertEquals(2, AppConfig.getInstance().getReadType());
        Intent main = shadowOf(choose).getNextStartedActivity();
        NewMainActivity mainScreen = Robolectric.buildActivity(NewMainActivity.class, main).setup().get();
        // The first fragment of the main screen must be the store page.
        assertTrue(mainScreen.getSupportFragmentManager().getFragments().get(0) instanceof NewBookStoreFragment);

        // No reset runs between the two launches, so the agreement kept from the first must not be
        // shown again.
        Intent again = launch(false);
        assertEquals(NewMainActivity.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void refusingTheAgreementLeaves() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Cancel finishes the splash at once, so no wait is needed before the checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
