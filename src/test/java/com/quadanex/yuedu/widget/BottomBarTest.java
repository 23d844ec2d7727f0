/*
 * Robolectric test of BottomBar switching fragments in a container it does not own. The test
 * builds a layout holding a FrameLayout and the bar, then registers two tab pages. It checks that
 * selecting a tab adds that tab's page once, hides the other page and moves the selected state
 * between the tab views. Going back to a tab reuses its first fragment instead of adding a new
 * one.
 */
package com.quadanex.yuedu.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.quadanex.yuedu.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomBarTest {

    @After
    public void reset() {
        TestSupport.reset();
    }

    /**
     * Public and static so that the fragment manager can create it by reflection, which needs a
     * public no-argument constructor.
     */
    public static class ShelfPage extends Fragment {
    }

    public static class StorePage extends Fragment {
    }

    @Test
    public void showsTheChosenPageAndHidesTheOther() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        FrameLayout container = new FrameLayout(activity);
        // The container needs an id for the bar's transactions and for findFragmentById; content
        // plus one keeps it apart from the window's own content id.
        container.setId(android.R.id.content + 1);
        BottomBar bar = new BottomBar(activity, null);
        root.addView(container);
        root.addView(bar);
        activity.setContentView(root);
        bar.setContainer(container.getId())
                .addItem(ShelfPage.class, "书架", android.R.drawable.star_off, android.R.drawable.star_on)
                .addItem(StorePage.class, "书城", android.R.drawable.star_off, android.R.drawable.star_on)
                .build();
        FragmentManager manager = activity.getSupportFragmentManager();

        // Tab 1 is picked first, so the store page is added first and sits at index 0 of
        // getFragments; the shelf takes index 1 once tapped.
        bar.setCurrentTab(1);
        Fragment store = manager.findFragmentById(container.getId());
        assertTrue(store instanceof StorePage);
        assertTrue(bar.getChildAt(1).isSelected());

        // Clicking the tab view must do what setCurrentTab does: show its page and move the
        // selection.
        bar.getChildAt(0).performClick();
        Fragment shelf = manager.getFragments().get(1);
        assertTrue(shelf instanceof ShelfPage);
        assertFalse(shelf.isHidden());
        assertTrue(store.isHidden());
        assertFalse(bar.getChildAt(1).isSelected());

        bar.setCurrentTab(1);
        // Still two fragments and the same store instance: returning to a tab shows the fragment
        // it already made.
        assertEquals(2, manager.getFragments().size());
        assertSame(store, manager.getFragments().get(0));
        assertFalse(store.isHidden());
        assertTrue(shelf.isHidden());
    }
}
