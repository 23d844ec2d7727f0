/*
 * Builds a tabbed pager with up to two NewFinishFragment pages, titled 小说 and 漫画, chosen from the
 * user's content mode. initData reads the mode, and initView builds the fragment and title lists
 * and then the pager and indicator from them. The two lists stay in the same order, and the pager
 * adapter and the navigator both index them by position. The first page shown comes from the
 * stored read type.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.ui.fragment.n.NewFinishFragment;
import com.quadanex.yuedu.utils.DensityUtils;
import com.quadanex.yuedu.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class NewFinishActivity extends BaseActivity {
    @BindView(R.id.tab_tl_indicator)
    MagicIndicator mTlIndicator;
    @BindView(R.id.tab_vp)
    ViewPager mVp;

    /**
     * Read once per activity; later changes to the session do not rebuild the tabs.
     */
    private int contentMode;
    /**
     * Parallel to titles: position n of each belongs to the same tab.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * The intent carries no extras, since all input comes from UserSession and AppConfig.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NewFinishActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // addFragments reads contentMode, so it must be set before initView runs.
        contentMode = UserSession.getInstance().getContentMode();
    }

    @Override
    protected void initView() {
        super.initView();
        // The lists must be filled before initIndicator, whose adapters read their sizes.
        addFragments();
        initIndicator();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_finish;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_read_arrow_left);
            //去掉默认的Title
            actionBar.setTitle("");
        }
    }

    /**
     * Being an inner class, it serves pages and titles straight from the activity's lists.
     */
    class FinishPagerAdapter extends FragmentPagerAdapter{

        public FinishPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
    /**
     * A tab is left out when contentMode equals its id. Mode 0 shows only 漫画, mode 1 only 小说,
     * and any other value shows both.
     */
    private void addFragments() {
        if (contentMode != 0) {
            Fragment f = createFragment(0);
            fragments.add(f);
            titles.add("小说");
        }
        if (contentMode != 1) {
            Fragment f = createFragment(1);
            fragments.add(f);
            titles.add("漫画");
        }
    }

    /**
     * The argument "id" is 0 for the 小说 tab and 1 for the 漫画 tab, as addFragments pairs them.
     */
    private Fragment createFragment(int id) {
        NewFinishFragment fragment = new NewFinishFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initIndicator() {
        FinishPagerAdapter adapter = new FinishPagerAdapter(getSupportFragmentManager());
        mVp.setAdapter(adapter);
        // With at most two pages, a limit of 3 keeps every page alive while switching tabs.
        mVp.setOffscreenPageLimit(3);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // The title color blends between the normal and selected colors as the pager
                // scrolls.
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFBE3841"));
                simplePagerTitleView.setText(titles.get(position));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title selects its page; ViewPagerHelper keeps the indicator in
                        // step with swipes.
                        mVp.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 14dp width set below instead of the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtils.dpToPx(2));
                indicator.setLineHeight(DensityUtils.dpToPx(2));
                indicator.setLineWidth(DensityUtils.dpToPx(14));
                indicator.setColors(Color.parseColor("#FFBE3841"));
                return indicator;
            }
        });
        mTlIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(mTlIndicator, mVp);
        int index = AppConfig.getInstance().getReadType();
        // A read type of 0 or less keeps the first page; a positive value selects the page one
        // below it, so 2 opens position 1.
        if (index>0){
            mVp.setCurrentItem(index-1);
        }
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
    }

    @Override
    protected void loadData() {
        super.loadData();
    }
}
