/*
 * Runs a recommendation page with a banner, a list of work columns, shortcut entries and
 * pull-to-refresh, driven through a SubscribeContract presenter. reloadData fills requests for the
 * page kind and gender and asks the presenter for the carousel and the columns; results come back
 * through the view interface's show methods. bookGroups holds the shown columns and is changed in
 * place when one column is swapped or the last one grows by a page. Paging only extends the last
 * column and starts when the scroll view reaches its bottom while hasMore is true.
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.event.SexChangeEvent;
import com.quadanex.yuedu.presenter.RecommendPresenter;
import com.quadanex.yuedu.presenter.SubscribeContract;
import com.quadanex.yuedu.model.bean.request.ColumnWorksBean;
import com.quadanex.yuedu.model.bean.api.CarouselItem;
import com.quadanex.yuedu.model.bean.api.WorkColumn;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.ui.adapter.RecommendAdapter;
import com.quadanex.yuedu.ui.adapter.holder.CategoryAdapterListener;
import com.quadanex.yuedu.ui.activity.n.NccDetailActivity;
import com.quadanex.yuedu.ui.activity.n.NewBookListActivity;
import com.quadanex.yuedu.ui.activity.n.NewFinishActivity;
import com.quadanex.yuedu.ui.activity.n.NewMainActivity;
import com.quadanex.yuedu.ui.activity.n.NewRankActivity;
import com.quadanex.yuedu.ui.activity.n.WebActivity;
import com.quadanex.yuedu.ui.base.BaseMVPFragment;
import com.quadanex.yuedu.ui.base.BaseMvpContract;
import com.quadanex.yuedu.utils.DensityUtils;
import com.quadanex.yuedu.utils.FileUtils2;
import com.quadanex.yuedu.widget.transform.ScalePageTransformer;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSuperFragment2 extends BaseMVPFragment implements SubscribeContract.View2 {

    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nsv)
    NestedScrollView nScrollView;
    @BindView(R.id.vp_banner)
    BGABanner bgaBanner;

    @BindView(R.id.rv)
    SwipeRecyclerView rvRecyclerView;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmpty;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_load_tip)
    TextView tvLoadTip;


    private RecommendAdapter recommendAdapter;

    /**
     * Shared request list, cleared and refilled before each presenter call: reload, column change
     * and next page all pass this same list object.
     */
    private List<ColumnWorksBean> requests = new ArrayList<>();
    /**
     * Set only by showColumns and null until then; the scroll listener and the other show methods
     * index into it.
     */
    private List<WorkColumn> bookGroups;

    /**
     * Read from the "index" argument. Pages 1 and 2 choose their column sets by gender, and any
     * other value uses a default set that ignores gender.
     */
    private int pageIndex;
    /**
     * Read once in initArgs and afterwards changed only by a SexChangeEvent; 1 picks the first
     * branch in fillRequests.
     */
    private int sex;
    /**
     * Page of the last column: reset to 1 on reload and raised before each scroll-load.
     */
    private int pageNumber = 1;
    /**
     * Gate for scroll paging: set true by showColumns and by a gender change, then set from the
     * size of each next page.
     */
    private boolean hasMore;
    /**
     * Set by fillRequests to a value from 1 to 5 and passed to loadCarousel, so fillRequests must
     * run before that call, as reloadData does.
     */
    private int listType;
    private int selectedPosition;

    @Override
    protected BaseMvpContract.BasePresenter createPresenter() {
        return buildPresenter();

    }

    protected SubscribeContract.Presenter buildPresenter() {
        return new RecommendPresenter();
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Arguments must be present, because getArguments() is used without a null check; a
        // missing key gives 0, the default page.
        pageIndex = getArguments().getInt("index");
        sex = AppConfig.getInstance().getGender();

    }

    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);
        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, CarouselItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, CarouselItem
                    model, int position) {
                // The URL is a fixed host prefix plus the item's image path, passed through
                // FileUtils2.formatImageUrl, and the image is drawn with 10dp rounded corners.
                Glide.with(getActivity())
                        .load(FileUtils2.formatImageUrl("http://img.example" + model.getImageUrl()))
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dpToPx(10), 0)))
                        .into(itemView);
            }
        });
        recommendAdapter = new RecommendAdapter();
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecyclerView.setAdapter(recommendAdapter);
        nScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // at the bottom of the content: load the next page of the last column
                if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight() && hasMore) {
                    requests.clear();
                    pageNumber++;
                    // bookGroups must already be set by showColumns before scrolling reaches
                    // the bottom.
                    ColumnWorksBean bean = ColumnWorksBean.createPage(bookGroups.get(bookGroups.size() - 1).getColumnId(), pageNumber);
                    requests.add(bean);
                    ((SubscribeContract.Presenter) presenter).loadNextPage(requests);
                    tvLoadTip.setText(R.string.support_recycler_load_more_message);
                } else {
                    tvLoadTip.setText(R.string.support_recycler_more_not);
                }

            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Reruns the whole reload. In this class the refresh header is finished only in
                // showCarousel, so the carousel answer ends the refresh.
                reloadData();
            }
        });
        ivEmpty.setOnClickListener(this::onEmptyClick);
        ivBack.setVisibility(View.GONE);
    }

    private void onEmptyClick(View view) {
        reloadData();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        bgaBanner.setDelegate(new BGABanner.Delegate<ImageView, CarouselItem>() {
            @Override
            public void onBannerItemClick(BGABanner bgaBanner, ImageView itemView, CarouselItem model, int position) {

                // A type of 1 opens the link in WebActivity, and every other type opens the work's
                // detail page by id.
                if (model.getTypes() == 1) {
                    WebActivity.start(getContext(), model.getLinkUrl());
                } else {
                    NccDetailActivity.start(getContext(), model.getWorksId());
                }
            }
        });

        recommendAdapter.setListener(new CategoryAdapterListener.OnCategoryClickListener() {
            @Override
            public void onClick(String columnId, int position) {
                String eventName;
                // The statistics event name records which page's change button was used.
                switch (pageIndex) {
                    case 1:
                        eventName = "change2";
                        break;
                    case 2:
                        eventName = "change3";
                        break;
                    default:
                        eventName = "change1";
                        break;
                }
                StatService.onEvent(getContext(), eventName, "");
                requests.clear();
                // selectedPosition tells showChangedColumn which group to swap. The column is
                // re-asked for 5 works, matching its first load.
                selectedPosition = position;
                ColumnWorksBean request = ColumnWorksBean.createWithLimit(columnId, 5);
                requests.add(request);
                ((SubscribeContract.Presenter) presenter).changeColumn(requests);

            }
        });
    }

    public void fillRequests() {
        requests.clear();
        switch (pageIndex) {
            case 1:
                // Pages 1 and 2 choose by gender: sex 1 takes the first pair of columns and any
                // other value the second. Each pair is one column limited to 5 works followed by a
                // paged column at page 1, which is last because scroll paging continues the last
                // column shown.
                if (sex == 1) {
                    listType = 2;
                    requests.add(ColumnWorksBean.createWithLimit("A00000005", 5));
                    requests.add(ColumnWorksBean.createPage("A00000007", 1));
                } else {
                    listType = 3;
                    requests.add(ColumnWorksBean.createWithLimit("A00000006", 5));
                    requests.add(ColumnWorksBean.createPage("A00000017", 1));
                }
                break;
            case 2:
                if (sex == 1) {
                    listType = 4;
                    requests.add(ColumnWorksBean.createWithLimit("A00000020", 5));
                    requests.add(ColumnWorksBean.createPage("A00000021", 1));
                } else {
                    listType = 5;
                    requests.add(ColumnWorksBean.createWithLimit("A00000022", 5));
                    requests.add(ColumnWorksBean.createPage("A00000023", 1));
                }
                break;
            default:
                // Default page: listType 1 and three columns, two limited to 5 works and a paged
                // one last; sex is not read here.
                listType = 1;
                requests.add(ColumnWorksBean.createWithLimit("A00000002", 5));
                requests.add(ColumnWorksBean.createWithLimit("A00000003", 5));
                requests.add(ColumnWorksBean.createPage("A00000004", 1));
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, where the matching unregister happens.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSexChangeEvent(SexChangeEvent sexChangeEvent) {
        // Index 0 uses the default requests, which never read sex, so a reload would bring back
        // the same columns.
        if (pageIndex == 0) {
            return;
        }
        this.sex = sexChangeEvent.getSex();
        // Paging restarts (reloadData sets page 1), so the next scroll-load asks for page 2.
        hasMore = true;
        reloadData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        reloadData();

    }

    public void reloadData() {
        // Must come first: it sets listType and the requests that both presenter calls read.
        fillRequests();
        // The reload shows page 1, so the next scroll-load asks for page 2.
        pageNumber = 1;
        ((SubscribeContract.Presenter) presenter).loadCarousel(listType);
        ((SubscribeContract.Presenter) presenter).loadColumns(requests);
        // Returns to the top so the reloaded columns are shown from their start.
        nScrollView.scrollTo(0, 0);
    }

    @Override
    public void showEmpty() {
        rlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        rlEmpty.setVisibility(View.GONE);
    }

    /**
     * Switches a tab in the host instead of starting an activity, so the host must be a
     * NewMainActivity or the cast throws.
     */
    @OnClick(R.id.rl_category)
    public void OnCategoryClick(View view) {
        StatService.onEvent(getContext(), "Typeclick", "");
        ((NewMainActivity) getActivity()).selectTab(2);//跳转到分类
    }

    @OnClick(R.id.rl_booklist)
    public void OnBookListClick(View view) {
        StatService.onEvent(getContext(), "Booklist", "");
        NewBookListActivity.start(getContext());
    }

    @OnClick(R.id.rl_rank)
    public void OnRankClick(View view) {
        StatService.onEvent(getContext(), "Rank", "");
        NewRankActivity.start(getContext());
    }

    @OnClick(R.id.rl_finish)
    public void OnFinishClick() {
        StatService.onEvent(getContext(), "End", "");
        NewFinishActivity.start(getContext());
    }

    @Override
    public void showColumns(List<WorkColumn> columns) {
        // Replaces every item and keeps the given list object as bookGroups, which later swaps and
        // page appends change in place. Setting hasMore to true lets scroll paging start.
        recommendAdapter.clearItems();
        this.bookGroups = columns;
        recommendAdapter.addItems(bookGroups);
        hasMore = true;
    }

    @Override
    public void showChangedColumn(List<WorkColumn> columns) {
        // Swaps the group in place at selectedPosition. columns must hold at least one column.
        bookGroups.remove(selectedPosition);
        bookGroups.add(selectedPosition, columns.get(0));
        // The whole changed list is handed back to the adapter after the swap.
        recommendAdapter.replaceItems(bookGroups);
    }

    @Override
    public void showNextPage(List<WorkColumn> columns) {
        // Appends the first returned column's works to the last group's own list, then gives the
        // adapter the whole set. Example: 10 works keep hasMore true; 7 set it false, and scroll
        // paging stops until showColumns or a gender change sets it again.
        bookGroups.get(bookGroups.size() - 1).getWorksList().addAll(columns.get(0).getWorksList());
        recommendAdapter.replaceItems(bookGroups);
        hasMore = columns.get(0).getWorksList().size() == 10;
    }

    @Override
    public void showCarousel(List<CarouselItem> items) {
        bgaBanner.setData(R.layout.item_banner_bg, items, null);
        // The transformer is applied again on every carousel answer.
        bgaBanner.setPageTransformer(new ScalePageTransformer());
        refreshLayout.finishRefresh();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_super2;
    }
}
