/*
 * Shows category lists for novels and comics as pager tabs under a toolbar with a search action.
 * readArguments reads the content mode, and initViews then builds the toolbar, the pages and the
 * pager in that order. createFragments fills titles and fragments side by side, so each tab label
 * matches the page at the same index. The content mode decides which tabs exist, and the stored
 * read type decides the starting tab.
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.ui.activity.n.NewSearchActivity;
import com.quadanex.yuedu.ui.base.BaseFragment;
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

public class NewBookTypeFragment extends BaseFragment{


    /**
     * Tab labels, index-aligned with fragments; createFragments is the only place that fills them.
     */
    private List<String> titles = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tab_tl_indicator)
    MagicIndicator mTlIndicator;
    @BindView(R.id.tab_vp)
    ViewPager mVp;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Read from UserSession in readArguments, before createFragments uses it.
     */
    private int contentMode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_book_type;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);

        contentMode = UserSession.getInstance().getContentMode();

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        initToolbar();
        // createFragments must come before initPager, whose adapter and tab count read the lists
        // it fills.
        createFragments();
        initPager();

    }

    @Override
    protected void onResumeData() {
        super.onResumeData();

    }

    public void initToolbar(){
        toolbar.inflateMenu(R.menu.menu_new_search);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.item_search) {
                    NewSearchActivity.start(getActivity());
                }
                // Returning false reports the item as not consumed, even after search has opened.
                return false;
            }
        });
    }

    private void initPager() {

        TypePagerAdapter pagerAdapter = new TypePagerAdapter(getChildFragmentManager());
        mVp.setAdapter(pagerAdapter);
        // Keeps up to three pages alive on each side of the current one, which covers both tabs.
        mVp.setOffscreenPageLimit(3);

        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // titles starts as an empty list, so this is the number of tabs built: one or two.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFBE3841"));
                simplePagerTitleView.setText(titles.get(position));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap only switches the pager; unlike the store tabs, a repeat tap does
                        // not reload.
                        mVp.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtils.dpToPx(2));
                indicator.setLineHeight(DensityUtils.dpToPx(2));
                indicator.setLineWidth(DensityUtils.dpToPx(14));
                // Uses the same colour as the selected title text.
                indicator.setColors(Color.parseColor("#FFBE3841"));
                return indicator;
            }
        });
        mTlIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(mTlIndicator, mVp);
        int readType = AppConfig.getInstance().getReadType();
        // Here the read type counts from one: 0 leaves the first tab selected and 2 selects index
        // 1. With a single tab, ViewPager clamps an index past the end to the last page.
        if (readType > 0 ){
            mVp.setCurrentItem(readType -1);
        }
    }

    private void createFragments() {
        // A value of 0 leaves out the novel tab, a value of 1 the comic tab
        Fragment firstFragment;
        // For example, mode 2 builds both tabs, with the novel page (loadType 0) at index 0 and
        // the comic page (loadType 1) at index 1, while mode 0 builds only the comic page at index
        // 0.
        if (contentMode != 0){
            firstFragment = createFragment(0);
            fragments.add(firstFragment);
            titles.add("小说");

        }
        if (contentMode != 1 ){
            Fragment secondFragment = createFragment(1);
            fragments.add(secondFragment);
            titles.add("漫画");
        }

    }

    /**
     * The list page sends loadType with its category request, so this value picks which category
     * set it fetches.
     */
    private Fragment createFragment(int loadType){
        NewBookTypeListFragment  fragment = new NewBookTypeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("loadType",loadType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pages and titles come from the outer lists by index, so the two lists must keep the same
     * order.
     */
    class TypePagerAdapter extends FragmentPagerAdapter {

        public TypePagerAdapter(FragmentManager fm) {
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
