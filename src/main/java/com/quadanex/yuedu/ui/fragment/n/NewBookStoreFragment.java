/*
 * Hosts a three-page book store pager under a tab strip, with a search bar and a gender toggle
 * above it. initViews registers for events, reads the stored gender, builds the pages once and
 * wires the ViewPager to a MagicIndicator navigator, and onDestroyView unregisters. The current
 * gender lives in sexType and is mirrored into UserSession. Both the toggle and a preference
 * change broadcast it as a SexChangeEvent, so pages that listen for it can reload. selectedIndex
 * and the pager's current page are kept in step by page selection, tab taps and onResumeData.
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.event.PreferenceChangedEvent;
import com.quadanex.yuedu.event.SexChangeEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewBookStoreFragment extends BaseFragment {

    private static final String TAG = "BookShelfFragment";

    @BindView(R.id.tab_tl_indicator)
    MagicIndicator mTlIndicator;
    @BindView(R.id.tab_vp)
    ViewPager mVp;
    @BindView(R.id.tb_sex_change)
    TextView tvSexChange;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Pages in pager order, read by StorePagerAdapter and by the navigator's tab count.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles;
    private StorePagerAdapter pagerAdapter;
    private NewSuperFragment2 firstFragment;
    private NewSuperFragment2 secondFragment;
    private NewSuperFragment2 thirdFragment;
    /**
     * Current gender code: 1 shows the man icon and any other value the woman one. It is set from
     * AppConfig when the view is built and on preference changes, and the toggle flips it.
     */
    private int sexType;
    /**
     * Page last shown: tapped, swiped to or restored in onResumeData. A tap on this same position
     * reloads that page instead of switching to it.
     */
    private int selectedIndex;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onDestroyView() {
        // Balances the registration in initViews; without it, the next initViews would register
        // the same subscriber a second time, which EventBus rejects.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_bookstore;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Registration makes onPreferenceChangedEvent receive PreferenceChangedEvent on the main thread
        // while the view lives; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        // Sets sexType before the pager is wired, since onPageSelected passes it to updateSexIcon.
        loadSexType();
        initPlaceholder();
        // A view made again keeps the pages of the first, which the child fragment manager holds.
        if (fragments.isEmpty()) createFragments();
        initPager();
    }

    /**
     * Reads the stored gender, mirrors it into UserSession and resets the header to the first-page
     * look: the big search background with the toggle gone.
     */
    public void loadSexType() {
        sexType = AppConfig.getInstance().getGender();
        UserSession.getInstance().setSexType(sexType);
        updateSearchStyle(false);
    }
    private void initPager() {
        // Tab labels come from the search history list. The navigator shows no tabs when it is
        // null, and no more tabs than pages.
        titles = UserSession.getInstance().getSearchHistory();
        pagerAdapter = new StorePagerAdapter(getChildFragmentManager());
        mVp.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page created while swiping, so no page is
        // torn down and rebuilt.
        mVp.setOffscreenPageLimit(3);
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position,float positionOffset,int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedIndex = position;
                updateSexIcon(sexType);
                // Page 0 gets the big search background with the toggle gone, and any other page
                // shows the toggle; for example, swiping from page 0 to page 2 calls
                // updateSearchStyle(true).
                updateSearchStyle(position != 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        CommonNavigator navigator = new CommonNavigator(getContext());
        // Adjust mode spreads the tabs evenly across the strip's width instead of letting it
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Capping by page count means a history list longer than three entries never
                // yields a tab without a page; for example, five titles give three tabs and two
                // titles give two.
                return titles == null ? 0 : Math.min(titles.size(), fragments.size());
            }

            @Override
            public IPagerTitleView getTitleView(Context context,final int position) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FDFDFD"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FDFCFC"));
                simplePagerTitleView.setText(titles.get(position));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the tab that is already selected reloads its page
                        if (selectedIndex == position) {
                            // getItem returns the instance held in fragments, so the reload acts
                            // on the page this fragment created.
                            NewSuperFragment2 fragment = (NewSuperFragment2) pagerAdapter.getItem(position);
                            fragment.reloadData();
                        } else {
                            selectedIndex = position;
                        }
                        // On a repeat tap the pager is already at this position, so only the
                        // reload has an effect.
                        mVp.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 14dp line centred under the tab rather than matching
                // the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtils.dpToPx( 2));
                indicator.setLineHeight(DensityUtils.dpToPx(2));
                indicator.setLineWidth(DensityUtils.dpToPx(14));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        mTlIndicator.setNavigator(navigator);
        // Forwards the pager's scrolling and selection to the indicator, so the line and title
        // colours follow swipes.
        ViewPagerHelper.bind(mTlIndicator, mVp);


    }

    /**
     * Builds the pages with indexes 0, 1 and 2; the order here is the tab and pager order.
     */
    private void createFragments() {
        firstFragment = createPage(0);
        fragments.add(firstFragment);
        secondFragment = createPage(1);
        fragments.add(secondFragment);
        thirdFragment = createPage(2);
        fragments.add(thirdFragment);
    }

    /**
     * The page number is passed under the "index" argument key.
     */
    public NewSuperFragment2 createPage(int page){
        NewSuperFragment2  fragment = new NewSuperFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("index",page);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Re-reads the stored gender after any preference change and rebroadcasts it; the event's
     * first argument is true only for gender 1. It is posted without animation, unlike a tap on
     * the toggle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreferenceChangedEvent(PreferenceChangedEvent event){
        sexType = AppConfig.getInstance().getGender();
        UserSession.getInstance().setSexType(sexType);
        SexChangeEvent sexChangeEvent = new SexChangeEvent(sexType == 1,sexType);
        EventBus.getDefault().post(sexChangeEvent);
        updateSexIcon(sexType);

    }
    /**
     * Flips the gender between 1 and 2, where any value other than 1 becomes 1 (0 to 1, 2 to 1).
     * Only UserSession is updated, so AppConfig keeps the stored gender, and the next
     * onPreferenceChangedEvent or loadSexType brings that value back.
     */
    @OnClick({R.id.tb_sex_change})
    public void onSexChangeClick(View view){
        sexType = sexType==1?2:1;
        UserSession.getInstance().setSexType(sexType);
        SexChangeEvent sexChangeEvent = new SexChangeEvent(sexType == 1,sexType);
        sexChangeEvent.setAnimate(true);
        EventBus.getDefault().post(sexChangeEvent);
        updateSexIcon(sexType);
    }

    @OnClick({R.id.ll_search})
    public void onSearchClick(){
        // Logs a "Search" analytics event with an empty label before opening the search screen.
        StatService.onEvent(getContext(), "Search", "");
        NewSearchActivity.start(getContext());
    }

    public void updateSexIcon(int sex){

        // sex 1 selects the man background; 2, 0 or any other value selects the woman one.
        tvSexChange.setBackground(ContextCompat.getDrawable(getContext(),sex==1?R.drawable.ic_bg_man: R.drawable.ic_bg_woman));
    }

    private void initPlaceholder() {

    }

    /**
     * One flag drives both views so they stay in step: true gives bg_hint_search with the toggle
     * visible, and false gives bg_hint_search_big with the toggle GONE.
     */
    public void updateSearchStyle(boolean showSexChange){
        llSearch.setBackgroundResource(showSexChange?R.drawable.bg_hint_search:R.drawable.bg_hint_search_big);
        tvSexChange.setVisibility(showSexChange?View.VISIBLE:View.GONE);

    }

    @Override
    protected void setListener() {
        super.setListener();

    }

    /**
     * Each resume jumps to the page numbered by the stored read type, used directly as the index
     * (read type 1 opens page 1). It also records that page, so a following tap on that tab
     * reloads it instead of switching.
     */
    @Override
    protected void onResumeData() {
        super.onResumeData();
        int selectedIndex = AppConfig.getInstance().getReadType();
        mVp.setCurrentItem(selectedIndex);
        this.selectedIndex = selectedIndex;

    }

    /**
     * Serves pages straight from fragments; FragmentPagerAdapter only calls getItem for a position
     * whose fragment the child manager does not already hold. getPageTitle reads the label at the
     * same index in titles.
     */
    class StorePagerAdapter extends FragmentPagerAdapter {

        public StorePagerAdapter(FragmentManager fm) {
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
