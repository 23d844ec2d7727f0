/*
 * Robolectric test of the category tab, at position 2. With sex type 1 set, each of its two child
 * pages, novels and comics, loads two categories, and tapping the first category opens that page's
 * own sub-category activity. Each child page's "loadType" argument picks both the expected first
 * category and the expected activity.
 */
package com.quadanex.yuedu.ui.fragment.n;

import static com.quadanex.yuedu.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.ui.activity.n.NewBookTypeSubActivity;
import com.quadanex.yuedu.ui.activity.n.NewComicTypeSubActivity;
import com.quadanex.yuedu.ui.adapter.ClassifyAdapter;
import com.quadanex.yuedu.utils.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NewBookTypeFragmentTest {

    @Before
    public void launched() throws Exception {
        MainTabs.launched();
    }

    @After
    public void reset() {
        TestSupport.reset();
    }

    @Test
    public void eachTypeShowsItsCategoriesForTheSex() {
        UserSession.getInstance().setSexType(1);
        NewBookTypeFragment types = MainTabs.open(2, NewBookTypeFragment.class);
        ShadowActivity main = shadowOf(types.getActivity());
        String[] opened = {NewBookTypeSubActivity.class.getName(), NewComicTypeSubActivity.class.getName()};
        // The loop below would pass without checking anything if there were no child fragments, so
        // their count is checked first.
        assertEquals(2, types.getChildFragmentManager().getFragments().size());
        for (Fragment fragment : types.getChildFragmentManager().getFragments()) {
            // loadType 0 is the novel page and 1 is the comic page, so the category names and the
            // opened array line up by it.
            int loadType = fragment.getArguments().getInt("loadType");
            RecyclerView grid = fragment.getView().findViewById(R.id.srv);
            ClassifyAdapter classes = MainTabs.adapter(grid);
            // sex 1: the men's novel categories; comics have no sex
            waitFor(() -> classes.getItemCount() == 2);
            assertEquals(loadType == 0 ? "玄幻" : "热血", classes.getItem(0).getClassName());
            MainTabs.tap(grid, 0);
            // opened is indexed by loadType, so a loadType beyond 1 would throw
            // ArrayIndexOutOfBoundsException rather than fail an assertion.
            assertEquals(opened[loadType], main.getNextStartedActivity().getComponent().getClassName());
        }
    }
}
