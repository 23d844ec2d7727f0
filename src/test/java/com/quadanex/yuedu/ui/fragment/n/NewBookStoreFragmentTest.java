package com.quadanex.yuedu.ui.fragment.n;

import static com.quadanex.yuedu.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.ui.activity.n.NccDetailActivity;
import com.quadanex.yuedu.ui.activity.n.NewRankActivity;
import com.quadanex.yuedu.ui.adapter.RecommendAdapter;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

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
        assertEquals(1, ((ViewPager) store.getView().findViewById(R.id.tab_vp)).getCurrentItem());
        NewSuperFragment2 page = null;
        for (Fragment fragment : store.getChildFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("index") == 1) page = (NewSuperFragment2) fragment;
        }
        RecommendAdapter columns = MainTabs.adapter(page.getView().findViewById(R.id.rv));
        ViewPager banner = (ViewPager) ((BGABanner) page.getView().findViewById(R.id.vp_banner)).getChildAt(0);
        waitFor(() -> columns.getItemCount() == 2 && banner.getAdapter() != null);
        assertEquals("A00000007", columns.getItem(1).getColumnId());
        assertEquals(10, columns.getItem(1).getWorksList().size());

        NestedScrollView scroll = page.getView().findViewById(R.id.nsv);
        waitFor(() -> scroll.getChildAt(0).getMeasuredHeight() > scroll.getMeasuredHeight());
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        waitFor(() -> columns.getItem(1).getWorksList().size() == 11);

        ShadowActivity main = shadowOf(store.getActivity());
        waitFor(() -> banner.getChildCount() == 1);
        banner.getChildAt(0).performClick();
        assertEquals(102, main.getNextStartedActivity().getIntExtra(NccDetailActivity.EXTRA_ID, 0));
        page.getView().findViewById(R.id.rl_rank).performClick();
        assertEquals(NewRankActivity.class.getName(), main.getNextStartedActivity().getComponent().getClassName());
    }
}
