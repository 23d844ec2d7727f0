/*
 * Robolectric tests of the store tab, at position 1. The first test opens the novel page and waits
 * for its banner and two columns. It scrolls to the bottom to load one more book into column 1,
 * reloads through the empty view's image, and loads again. It then checks the banner and rank
 * taps. The second test gives four channel labels and checks that the label without a page gets no
 * tab. It then detaches and reattaches the store so its view is made again, checks that the pager
 * keeps three pages, and checks that a PreferenceChangedEvent posted afterwards still updates the
 * sex type in UserSession.
 */
package com.quadanex.yuedu.ui.fragment.n;

import static com.quadanex.yuedu.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.event.PreferenceChangedEvent;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.ui.activity.n.NccDetailActivity;
import com.quadanex.yuedu.ui.activity.n.NewRankActivity;
import com.quadanex.yuedu.ui.adapter.RecommendAdapter;
import com.quadanex.yuedu.utils.UserSession;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NewBookStoreFragmentTest {

    @Before
    public void launched() throws Exception {
        MainTabs.launched();
    }

    @After
    public void reset() {
        TestSupport.reset();
    }

    @Test
    public void novelPageShowsBannerAndColumnsAndLoadsMore() {
        AppConfig.getInstance().setGender(1);
        AppConfig.getInstance().setReadType(1);
        NewBookStoreFragment store = MainTabs.open(1, NewBookStoreFragment.class);
        // With read type 1, the store comes up on its second page, index 1.
        assertEquals(1, ((ViewPager) store.getView().findViewById(R.id.tab_vp)).getCurrentItem());
        NewSuperFragment2 page = null;
        // The pager's pages are the store's child fragments, matched by their "index" argument
        // rather than by list order. With no match, page stays null and the next line throws
        // NullPointerException.
        for (Fragment fragment : store.getChildFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("index") == 1) page = (NewSuperFragment2) fragment;
        }
        RecommendAdapter columns = MainTabs.adapter(page.getView().findViewById(R.id.rv));
        // In the banner from stubs, the ViewPager is the only child, which is why getChildAt(0)
        // reaches it.
        ViewPager banner = (ViewPager) ((BGABanner) page.getView().findViewById(R.id.vp_banner)).getChildAt(0);
        // A set banner adapter shows that the banner data has arrived; the columns and the banner
        // load separately.
        waitFor(() -> columns.getItemCount() == 2 && banner.getAdapter() != null);
        assertEquals("A00000007", columns.getItem(1).getColumnId());
        assertEquals(10, columns.getItem(1).getWorksList().size());

        NestedScrollView scroll = page.getView().findViewById(R.id.nsv);
        // Scrolling only has room once the content is taller than the viewport, which happens only
        // after layout and data.
        waitFor(() -> scroll.getChildAt(0).getMeasuredHeight() > scroll.getMeasuredHeight());
        // The target is content height minus viewport height, the largest scrollY; with 3000 px of
        // content and a 1900 px view it is 1100.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // The load at the bottom adds one book to column 1, taking it from 10 to 11.
        waitFor(() -> columns.getItem(1).getWorksList().size() == 11);
        // a reload (the empty view's tap) starts again at page 1, and the next scroll-load brings page 2
        page.getView().findViewById(R.id.iv_empty).performClick();
        // The reload has finished only when the list is back at its first page's 10 and the scroll
        // is back at the top.
        waitFor(() -> columns.getItem(1).getWorksList().size() == 10 && scroll.getScrollY() == 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        waitFor(() -> columns.getItem(1).getWorksList().size() == 11);

        ShadowActivity main = shadowOf(store.getActivity());
        // Banner pages are added lazily through instantiateItem, so the single page's view appears
        // only after the pager lays out.
        waitFor(() -> banner.getChildCount() == 1);
        banner.getChildAt(0).performClick();
        assertEquals(102, main.getNextStartedActivity().getIntExtra(NccDetailActivity.EXTRA_ID, 0));
        page.getView().findViewById(R.id.rl_rank).performClick();
        assertEquals(NewRankActivity.class.getName(), main.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsAreNoMoreThanPagesAndAViewMadeAgainKeepsPagesAndEvents() {
        // Four labels but only three pages, so the test can see whether the extra label gets a
        // tab.
        UserSession.getInstance().setSearchHistory(Arrays.asList("精选", "小说", "漫画", "听书"));
        AppConfig.getInstance().setGender(1);
        NewBookStoreFragment store = MainTabs.open(1, NewBookStoreFragment.class);
        ArrayList<View> extraTab = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the label, ignoring case, so any
        // view showing it would be collected.
        store.getView().findViewById(R.id.tab_tl_indicator).findViewsWithText(extraTab, "听书", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(extraTab.isEmpty());

        FragmentManager manager = store.getFragmentManager();
        // Detach then attach destroys the store's view and makes a new one while the fragment
        // itself stays. commitNow applies each transaction before the next line runs.
        manager.beginTransaction().detach(store).commitNow();
        manager.beginTransaction().attach(store).commitNow();
        // Three pages after the view is made again, matching the labels that have pages rather
        // than the four labels given.
        assertEquals(3, ((ViewPager) store.getView().findViewById(R.id.tab_vp)).getAdapter().getCount());
        AppConfig.getInstance().setGender(2);
        // The assertion follows right after post, so it relies on the subscriber handling the
        // event before post returns.
        EventBus.getDefault().post(new PreferenceChangedEvent());
        assertEquals(2, UserSession.getInstance().getSexType());
    }
}
