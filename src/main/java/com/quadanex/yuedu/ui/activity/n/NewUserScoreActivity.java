/*
 * Score history screen with two tabs, each a NewUserScoreFragment created with an "id" argument of
 * 1 or 2. A ViewPager pages the fragments under a MagicIndicator tab strip. initData must call
 * initFragments before initIndicator, because the adapter set there reads fragments and titles by
 * position. Both lists share the same order: index 0 is 获取 with type 1, and index 1 is 消耗 with
 * type 2. Tapping a title moves the pager, and ViewPagerHelper keeps the indicator in step when
 * the pager is swiped.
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
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.ui.fragment.n.NewUserScoreFragment;
import com.quadanex.yuedu.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class NewUserScoreActivity extends BaseActivity {

  @BindView(R.id.tab_tl_indicator)
  MagicIndicator mTlIndicator;
  @BindView(R.id.tab_vp)
  ViewPager mVp;

  /**
   * The list is filled once in initFragments, and the pager adapter hands out these same instances
   * by position.
   */
  private ArrayList<Fragment> fragments = new ArrayList<>();
  private List<String> titles;

  public static void start(Context context) {
    context.startActivity(new Intent(context, NewUserScoreActivity.class));
  }

  @Override
  protected void setupToolbar(Toolbar toolbar) {
    super.setupToolbar(toolbar);
    ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(true);
      supportActionBar.setHomeAsUpIndicator(R.drawable.ic_read_arrow_left);
      supportActionBar.setTitle("");
    }
  }

  @Override
  protected void initData() {
    super.initData();

    // 初始化 Fragment 列表
    initFragments();

    // 初始化指示器和 ViewPager
    initIndicator();
  }

  @Override
  protected void initViews() {
    super.initViews();
  }

  /**
   * 初始化 Fragment 列表
   */
  private void initFragments() {
    // 创建"获取"Fragment
    Fragment incomeFragment = createFragment(1);  // type=1: 获取
    fragments.add(incomeFragment);

    // 创建"消耗"Fragment
    Fragment consumeFragment = createFragment(2);  // type=2: 消耗
    fragments.add(consumeFragment);
  }

  /**
   * 创建 Fragment 并传递参数
   */
  private Fragment createFragment(int type) {
    NewUserScoreFragment fragment = new NewUserScoreFragment();
    Bundle bundle = new Bundle();
    // The type travels under the key "id", so the fragment must read that key to tell income from
    // consumption.
    bundle.putInt("id", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  private void initIndicator() {
    // The order must match fragments, since the adapter and the navigator both index titles by the
    // pager position.
    titles = new ArrayList<>(Arrays.asList("获取", "消耗"));

    // 配置ViewPager
    ScorePagerAdapter adapter = new ScorePagerAdapter(getSupportFragmentManager());
    this.mVp.setAdapter(adapter);
    // A limit of 3 exceeds the two pages, so both fragments stay attached and neither is rebuilt
    // when the tab changes.
    this.mVp.setOffscreenPageLimit(3);

    // 创建新的 CommonNavigator 实例
    CommonNavigator navigator = new CommonNavigator(this);
    // Adjust mode spreads the titles evenly across the strip's width instead of letting them
    // scroll.
    navigator.setAdjustMode(true);
    navigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        // The tab count follows titles, so its two entries yield two tabs that line up with the
        // two pages.
        return titles == null ? 0 : titles.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(Color.parseColor("#FF333333"));
        titleView.setSelectedColor(Color.parseColor("#FFBE3841"));
        titleView.setText(titles.get(index));
        titleView.setTextSize(15f);
        titleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // index is captured per title view, so each title jumps to its own page.
            mVp.setCurrentItem(index);
          }
        });
        return titleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed width set below rather than matching the
        // title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // Sizes are given in dp and converted to pixels, so the line keeps the same physical size
        // across screen densities.
        indicator.setYOffset(DensityUtils.dpToPx(2));
        indicator.setLineHeight(DensityUtils.dpToPx(2));
        indicator.setLineWidth(DensityUtils.dpToPx(14));
        indicator.setColors(Color.parseColor("#FFBE3841"));
        return indicator;
      }
    });

    this.mTlIndicator.setNavigator(navigator);

    // bind forwards the pager's scroll and selection events to the indicator, so swiping animates
    // the line and the title colors.
    ViewPagerHelper.bind(this.mTlIndicator, this.mVp);

    // Selects the first tab (获取) when the screen opens.
    this.mVp.setCurrentItem(0);
  }

  @Override
  protected void onViewReady() {
    super.onViewReady();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_new_user_score;
  }

  /**
   * Inner, non-static class, so it reads the activity's fragments and titles lists directly.
   */
  class ScorePagerAdapter extends FragmentPagerAdapter {

    public ScorePagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for that
      // position. After a state restore, the restored fragment is used instead of this list's
      // instance.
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
