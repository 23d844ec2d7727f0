/*
 * Shows a tabbed book-list screen in which each tab is a NewBookListFragment for one column type:
 * novel (0) and comic (1). setupData reads the content mode from UserSession. initViews then
 * builds the fragments and the matching titles from it, and after that wires the ViewPager and a
 * MagicIndicator tab strip to those same lists. The starting tab comes from AppConfig's read type.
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
import com.quadanex.yuedu.ui.fragment.n.NewBookListFragment;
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

public class NewBookListActivity extends BaseActivity {
    @BindView(R.id.tab_tl_indicator)
    MagicIndicator mTlIndicator;
    @BindView(R.id.tab_vp)
    ViewPager mVp;

    /**
     * fragments and titles are parallel lists: index i in one always matches index i in the other.
     * Both the pager adapter and the tab navigator read them by index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Taken from UserSession in setupData; addFragments reads it to decide which tabs exist.
     */
    private int contentMode;

    public static void start(Context context){
        Intent intent = new Intent(context, NewBookListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_book_list;
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        super.setupData(savedInstanceState);
        contentMode = UserSession.getInstance().getContentMode();
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_read_arrow_left);
            actionBar.setTitle("");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        addFragments();
        initTabs();
    }

    /**
     * Novel is column type 0 and comic is type 1. Index 0 leaves only comic, index 1 leaves only
     * novel, and any other value keeps both with novel first. Tab positions therefore depend on
     * contentMode.
     */
    private void addFragments(){
        if (contentMode != 0){
            Fragment fragment = createFragment(0);
            fragments.add(fragment);
            titles.add("小说");
        }
        if (contentMode != 1){
            Fragment fragment = createFragment(1);
            fragments.add(fragment);
            titles.add("漫画");
        }
    }

    /**
     * Passes the column type to the fragment under the "id" argument key; 0 means novel and 1
     * means comic.
     */
    private Fragment createFragment(int columnType){
        NewBookListFragment fragment = new NewBookListFragment();
        Bundle args = new Bundle();
        args.putInt("id", columnType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets up the pager before the navigator. ViewPagerHelper.bind then keeps the selected tab and
     * the current page in step in both directions.
     */
    private void initTabs(){
        BookPagerAdapter pagerAdapter = new BookPagerAdapter(getSupportFragmentManager());
        mVp.setAdapter(pagerAdapter);
        // There are at most two pages, so a limit of 3 keeps every page alive while the user
        // switches tabs.
        mVp.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 tabs when titles is null; otherwise there is one tab per entry,
                // matching the number of fragments.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFBE3841"));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the tab position, and it equals the page position because
                        // titles and fragments share their order.
                        mVp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below, 14 dp, not the
                // width of the title text.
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
        // A read type above 0 selects page readType - 1; for example, 2 selects the second page.
        // When only one tab exists, ViewPager clamps an index that is too large to the last page.
        // A value of 0 or less keeps the first page.
        int position = AppConfig.getInstance().getReadType();
        if (position > 0){
            mVp.setCurrentItem(position - 1);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();
    }

    /**
     * Serves pages and titles straight from the activity's lists, so the page count always equals
     * fragments.size().
     */
    class BookPagerAdapter extends FragmentPagerAdapter {
        public BookPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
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
