/*
 * Checks that the about screen installs its toolbar as the action bar with an up icon, and that
 * selecting home is reported as handled and finishes the screen; it needs no server, only the
 * reset afterwards.
 */
package com.quadanex.yuedu.ui.activity.n;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class NewAboutActivityTest {

    @After
    public void reset() {
        TestSupport.reset();
    }

    @Test
    public void opensWithToolbarAndUpFinishes() {
        ActivityController<NewAboutActivity> controller =
                Robolectric.buildActivity(NewAboutActivity.class).setup();
        NewAboutActivity activity = controller.get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar);
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(toolbar.getNavigationIcon());
        // android.R.id.home is the id the up arrow delivers to onOptionsItemSelected.
        MenuItem home = new RoboMenuItem(android.R.id.home);
        assertTrue(activity.onOptionsItemSelected(home));
        assertTrue(activity.isFinishing());
    }
}
