/*
 * Shows ranking lists in a ViewPager with one NewRankFragment per content type the user's content
 * mode allows, labelled by a MagicIndicator. initViews builds the fragments and titles before the
 * adapter and navigator are attached, because both read those lists. A starting tab stored in
 * AppConfig is applied afterwards.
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
import com.quadanex.yuedu.ui.fragment.n.NewRankFragment;
import com.quadanex.yuedu.utils.DensityUtils;
import com.quadanex.yuedu.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class NewRankActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewRankActivity.class));
    }

    /**
     * fragments and titles are parallel lists: the title at index i labels the page at index i,
     * and both the pager adapter and the navigator adapter depend on this.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private int contentMode;


    @BindView(R.id.tab_tl_indicator)
    MagicIndicator mTlIndicator;
    @BindView(R.id.tab_vp)
    ViewPager mVp;

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // The content mode is read here because initTabs decides from it which tabs exist.
        contentMode = UserSession.getInstance().getContentMode();

    }

    @Override
    protected void initViews() {
        super.initViews();
        initTabs();
        initIndicator();
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_read_arrow_left);
            actionBar.setTitle("");
        }
    }

    private void initTabs() {
        // Mode 0 yields only the 漫画 tab, mode 1 only the 小说 tab, and any other value yields both,
        // with 小说 first.
        if (contentMode != 0) {
            Fragment novelFragment = createFragment(0);
            fragments.add(novelFragment);
            titles.add("小说");
        }
        if (contentMode != 1) {
            Fragment manhuaFragment = createFragment(1);
            fragments.add(manhuaFragment);
            titles.add("漫画");
        }
    }

    /**
     * The "id" argument is 0 for the 小说 tab and 1 for the 漫画 tab, whatever position the tab ends
     * up at.
     */
    private Fragment createFragment(int id) {
        NewRankFragment fragment = new NewRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initIndicator() {
        RankPagerAdapter adapter = new RankPagerAdapter(getSupportFragmentManager());
        mVp.setAdapter(adapter);
        // A limit of 3 exceeds the at most two pages, so both fragments stay alive while swiping.
        mVp.setOffscreenPageLimit(3);

        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode on, the titles share the indicator's width evenly instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#FF333333"));
                titleView.setSelectedColor(Color.parseColor("#FFBE3841"));
                titleView.setText(titles.get(index));
                titleView.setTextSize(15);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and ViewPagerHelper then moves the
                        // indicator to follow.
                        mVp.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 14dp width instead of the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                indicator.setYOffset(DensityUtils.dpToPx(2));
                indicator.setLineHeight(DensityUtils.dpToPx(2));
                indicator.setLineWidth(DensityUtils.dpToPx(14));

                indicator.setColors(Color.parseColor("#FFBE3841"));
                return indicator;
            }
        });
        mTlIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mTlIndicator, mVp);

        // The stored tab is 1-based; 0 means none
        int rankTab = AppConfig.getInstance().getReadType();
        if (rankTab>0){
            // setCurrentItem clamps out-of-range values. For example, a stored 2 selects 漫画 when
            // both tabs exist, but with only one tab the index 1 falls back to 0.
            mVp.setCurrentItem(rankTab-1);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_rank;
    }

    /**
     * Serves pages straight from the activity's fragments and titles lists, so they must be filled
     * before setAdapter.
     */
    class RankPagerAdapter extends FragmentPagerAdapter {

        public RankPagerAdapter(FragmentManager fm) {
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
}
