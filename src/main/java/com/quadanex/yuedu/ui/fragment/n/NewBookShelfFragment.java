/*
 * Runs the bookshelf tab: a ShelfPresenter loads the data, and this fragment shows whichever
 * result it gets back. showShelfBooks shows the shelf in a three-column grid with an extra
 * trailing cell, while showRecommendBooks hides that grid and shows an empty-state panel with
 * recommended works. The shelf is loaded again on pull-to-refresh, in processLogic, after
 * BookChooseActivity returns RESULT_OK, and on login or logout events. The fragment is registered
 * with EventBus from onCreate to onDestroy. Every display callback ends the pull-to-refresh
 * animation, and showError empties both grids and both lists.
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.event.LoginSuccessEvent;
import com.quadanex.yuedu.event.LogoutEvent;
import com.quadanex.yuedu.presenter.ShelfContract;
import com.quadanex.yuedu.presenter.ShelfPresenter;
import com.quadanex.yuedu.model.bean.api.BookShelf;
import com.quadanex.yuedu.model.bean.api.WorkItem;
import com.quadanex.yuedu.model.bean.api.WorkColumn;
import com.quadanex.yuedu.ui.adapter.SearchResultAdapter;
import com.quadanex.yuedu.ui.adapter.BookShelfGridAdapter;
import com.quadanex.yuedu.ui.activity.n.BookChooseActivity;
import com.quadanex.yuedu.ui.activity.n.NccDetailActivity;
import com.quadanex.yuedu.ui.activity.n.NewMainActivity;
import com.quadanex.yuedu.ui.activity.n.NewReadRecordActivity;
import com.quadanex.yuedu.ui.base.BaseMVPFragment;
import com.quadanex.yuedu.ui.base.BaseMvpContract;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 书架
 */
public class NewBookShelfFragment extends BaseMVPFragment implements ShelfContract.View2{

    /**
     * Tags the BookChooseActivity launch so onActivityResult can tell its result apart from
     * others.
     */
    private static final int REQUEST_BOOK_CHOOSE = 1000;

    @BindView(R.id.srv_data)
    SwipeRecyclerView srvData;
    @BindView(R.id.srv_empty)
    SwipeRecyclerView srvEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the shelf books as delivered, without the trailing cell; the whole list is handed to
     * BookChooseActivity on a long press.
     */
    private List<BookShelf> shelfBooks = new ArrayList<>();

    /**
     * Mirrors the data adapter's items: the shelf books plus one trailing null, so that positions
     * here match adapter positions.
     */
    private List<BookShelf> shelfItems = new ArrayList<>();

    /**
     * Holds the works of the first recommended column; clicks in the empty-state grid index into
     * it.
     */
    private List<WorkItem> recommendWorks;

    private BookShelfGridAdapter dataAdapter;
    private SearchResultAdapter emptyAdapter;

    @Override
    protected int getContentId() {
        return R.layout.fragment_new_bookshelf;
    }

    @Override
    protected BaseMvpContract.BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with unregister in onDestroy; EventBus rejects a second registration of the same
        // subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops any event from reaching the fragment while it
        // is torn down.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // A pull triggers a shelf reload; each display callback and showError calls finishRefresh
        // to stop the header.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((ShelfContract.Presenter) mPresenter).loadShelfBooks();
            }
        });

        dataAdapter = new BookShelfGridAdapter();
        // The shelf grid and the recommendation grid both use three columns.
        srvData.setLayoutManager(new GridLayoutManager(getContext(),3));
        srvData.setAdapter(dataAdapter);

        emptyAdapter = new SearchResultAdapter();
        srvEmpty.setLayoutManager(new GridLayoutManager(getContext(),3));
        srvEmpty.setAdapter(emptyAdapter);

        // The empty-state panel starts hidden, and only showRecommendBooks makes it visible.
        rlEmpty.setVisibility(View.GONE);
    }

    @Override
    protected void initClick() {
        super.initClick();

        // Taps and long presses on shelf cells go to the two handlers below, which check for the
        // trailing null cell.
        dataAdapter.setOnItemClickListener((view, position)-> onShelfItemClick(view,position));
        dataAdapter.setOnItemLongClickListener((view, position)-> onShelfItemLongClick(view,position));
        emptyAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes recommendWorks, which showRecommendBooks sets to match the
                // empty adapter's items.
                NccDetailActivity.start(getContext(),recommendWorks.get(position).getWorksId());
            }
        });
    }

    /**
     * The host activity is cast to NewMainActivity to switch tabs, so the fragment must be hosted
     * by that activity.
     */
    private void onShelfItemClick(View view,int position){
        // A null entry is the trailing cell. For example, with 2 books shelfItems is [b0, b1,
        // null], so tapping position 2 switches to tab 1.
        if(shelfItems.get(position) != null){
            NccDetailActivity.start(getContext(),dataAdapter.getItem(position).getWorksId());
        }else{
            ((NewMainActivity)getActivity()).selectTab(1);
        }
    }

    private boolean onShelfItemLongClick(View view,int position){
        if(shelfItems.get(position) != null){
            // Passes the whole shelf list and the tapped index; the answer comes back through
            // onActivityResult.
            BookChooseActivity.startForResult(this, (ArrayList<BookShelf>) shelfBooks, position, REQUEST_BOOK_CHOOSE);
        }else{
            ((NewMainActivity)getActivity()).selectTab(1);
        }

        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK reloads the shelf; a cancelled choice leaves the
        // grid as it was.
        if(requestCode == REQUEST_BOOK_CHOOSE && resultCode == Activity.RESULT_OK){
            ((ShelfContract.Presenter) mPresenter).loadShelfBooks();
        }
    }

    /**
     * bindPresenter returns whatever this method creates, and mPresenter is later cast to
     * ShelfContract.Presenter throughout.
     */
    protected ShelfContract.Presenter createPresenter() {
        return new ShelfPresenter();
    }

    @Override
    protected void processLogic() {
        super.processLogic();

        ((ShelfContract.Presenter) mPresenter).loadShelfBooks();
    }



    @Override
    public void showError() {
        // Both adapters and both lists are emptied, but the visibility of the panels is left as it
        // was.
        dataAdapter.clearItems();
        emptyAdapter.clearItems();
        shelfBooks.clear();
        shelfItems.clear();

        refreshLayout.finishRefresh();
    }

    /**
     * Required by the contract; it has no effect here.
     */
    @Override
    public void complete() {

    }

    /**
     * Delivery on the main thread lets the presenter call be made right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginSuccessEvent event){
        ((ShelfContract.Presenter) mPresenter).loadShelfBooks();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event){
        ((ShelfContract.Presenter) mPresenter).loadShelfBooks();
    }

    @OnClick(R.id.tv_find)
    public void OnFindClick(View view){
        ((NewMainActivity)getActivity()).selectTab(1);
    }

    @OnClick(R.id.tv_book_random)
    public void OnRandomClick(View view){
        // Records a Baidu analytics event before asking the presenter for a fresh set of
        // recommendations.
        StatService.onEvent(getContext(),"Library_change","");
        ((ShelfContract.Presenter) mPresenter).loadRecommendShelfBooks();
    }

    @OnClick(R.id.iv_shelf_history)
    public void OnHistoryClick(){
        StatService.onEvent(getContext(),"library_history","");
        NewReadRecordActivity.start(getContext());
    }

    @Override
    public void showShelfBooks(List<BookShelf> bookShelves) {
        refreshLayout.finishRefresh();

        // Showing the shelf grid and hiding the empty-state panel undoes any earlier
        // showRecommendBooks.
        rlEmpty.setVisibility(View.GONE);
        srvData.setVisibility(View.VISIBLE);

        // clear empties the old list object, then the field takes the caller's list itself, so
        // shelfBooks aliases bookShelves instead of copying it.
        shelfBooks.clear();
        shelfBooks = bookShelves;
        // shelfItems is rebuilt as a copy plus the trailing null; 3 books give 4 grid cells.
        shelfItems.clear();
        shelfItems.addAll(bookShelves);
        // trailing null entry is the "find more books" cell
        shelfItems.add(null);
        // Clearing before adding replaces the adapter's contents, so a reload does not duplicate
        // cells.
        dataAdapter.clearItems();
        dataAdapter.addItems(shelfItems);

    }

    @Override
    public void showRecommendBooks(List<WorkColumn> works) {
        refreshLayout.finishRefresh();

        rlEmpty.setVisibility(View.VISIBLE);
        srvData.setVisibility(View.GONE);

        // Only the first column is used, so works must hold at least one column or get(0) throws.
        recommendWorks = works.get(0).getWorksList();

        emptyAdapter.clearItems();
        // An empty works list leaves the recommendation grid cleared but the panel still visible.
        if(recommendWorks.size() > 0){
            emptyAdapter.addItems(works.get(0).getWorksList());
        }
    }
}
