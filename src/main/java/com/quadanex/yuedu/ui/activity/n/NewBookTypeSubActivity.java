/*
 * Shows one category's subcategories as swipeable pages, with a tab strip of titles above them.
 * The AppClazz arrives as a Serializable intent extra, written by start and read back in
 * readExtras. initViews then builds one NewBookTypeSubFragment per AppClazzItem and collects the
 * item names as titles in the same order. It attaches a FragmentPagerAdapter over those fragments
 * and binds a MagicIndicator navigator to the ViewPager, so taps and swipes stay in step. A null
 * item list yields no pages and no tabs.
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
import android.widget.TextView;

import butterknife.BindView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.AppClazz;
import com.quadanex.yuedu.model.bean.api.AppClazzItem;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.ui.fragment.n.NewBookTypeSubFragment;
import com.quadanex.yuedu.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class NewBookTypeSubActivity extends BaseActivity {
    /**
     * start stores the AppClazz under this key and readExtras reads it back from the same key.
     */
    public static final String EXTRA_CLAZZ = "extra_clazz";
    /**
     * Set in readExtras. It must be non-null by the time initViews runs, because initViews reads
     * its items and name without a check.
     */
    public AppClazz clazz;
    @BindView(R.id.tab_tl_indicator)
    MagicIndicator mTlIndicator;
    @BindView(R.id.tab_vp)
    ViewPager mVp;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * fragments and pageTitles are parallel lists filled from the same items in the same order, so
     * index i in either one refers to item i. getItem and getPageTitle both depend on this.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> pageTitles = new ArrayList<>();

    public static void start(Context context, AppClazz clazz) {
        Intent intent = new Intent(context, NewBookTypeSubActivity.class);
        intent.putExtra(EXTRA_CLAZZ, clazz);
        context.startActivity(intent);
    }

    @Override
    protected void readExtras(Bundle savedInstanceState) {
        super.readExtras(savedInstanceState);
        // Yields null when the extra is absent. initViews would then fail on the first clazz
        // access.
        clazz = (AppClazz)getIntent().getSerializableExtra(EXTRA_CLAZZ);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The fragments are built before the adapter is attached, so the pager's first count
        // already includes every page.
        createFragments();
        setupPagerAndIndicator();
        tvTitle.setText(clazz.getClassName());
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_read_arrow_left);
            actionBar.setTitle("");
        }
    }


    /**
     * Builds one page per subcategory in list order. A null list leaves fragments empty and the
     * pager blank.
     */
    private void createFragments() {
        List<AppClazzItem> items = clazz.getAppClazzItems();

        // 基本数据
        if (items != null) {
            for (AppClazzItem item : items) {
                // The major type is the parent category id and the minor type is this item's id.
                // Every page therefore shares the first argument.
                Fragment fragment = createSubFragment(clazz.getId(), item.getId());
                fragments.add(fragment);
            }
        }
    }

    /**
     * The two ids travel as the fragment's arguments under the keys "id" and "sub_id". The
     * fragment gets no other input from here.
     */
    private Fragment createSubFragment(int majorType, int minorType) {
        Fragment bookTypeSubFragment = new NewBookTypeSubFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", majorType);
        bundle.putInt("sub_id", minorType);
        bookTypeSubFragment.setArguments(bundle);
        return bookTypeSubFragment;
    }

    private void setupPagerAndIndicator() {
        // This reads the same list as createFragments, so the titles line up one-to-one with the
        // pages already built.
        List<AppClazzItem> items = clazz.getAppClazzItems();
        if (items != null) {
            for (AppClazzItem item : items) {
                pageTitles.add(item.getClassName());
            }
        }

        SubFragmentPagerAdapter pagerAdapter = new SubFragmentPagerAdapter(getSupportFragmentManager());
        mVp.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive. For example, with page 0
        // showing, pages 1 to 3 are not rebuilt when the user swipes back to them.
        mVp.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // When the title bar scrolls, the selected tab settles about a quarter of the way across
        // instead of at the centre.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // pageTitles is initialised at construction, so this always returns the number of
                // titles. That equals the number of pages.
                return pageTitles == null ? 0 : pageTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#FF333333"));
                titleView.setSelectedColor(Color.parseColor("#FFBE3841"));
                titleView.setText(pageTitles.get(position));
                titleView.setTextSize(15);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVp.setCurrentItem(position);
                    }
                });

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                // MODE_EXACTLY draws the line at the fixed 14dp width set below, whatever the
                // title's length. The line is 2dp thick and offset 2dp from the bottom.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtils.dpToPx(2));
                indicator.setLineHeight(DensityUtils.dpToPx(2));
                indicator.setLineWidth(DensityUtils.dpToPx(14));
                indicator.setColors(Color.parseColor("#FFBE3841"));

                return indicator;
            }
        });
        mTlIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line and title
        // colours track both swipes and taps.
        ViewPagerHelper.bind(mTlIndicator, mVp);
    }

    @Override
    protected void onStartPage() {
        super.onStartPage();
    }

    @Override
    protected void onResumePage() {
        super.onResumePage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_book_type_sub;
    }

    /**
     * Serves the prebuilt fragments by index. FragmentPagerAdapter calls getItem only when the
     * FragmentManager has no fragment attached for that position yet.
     */
    class SubFragmentPagerAdapter extends FragmentPagerAdapter {

        public SubFragmentPagerAdapter(FragmentManager fm) {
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
            return pageTitles.get(position);
        }
    }
}
