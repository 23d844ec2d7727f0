/*
 * Shows a paged list of the works in one column, titled with the name passed in through the
 * intent. onInitialize loads page 1 and the recycler's load-more callback loads the next page.
 * Each request holds a single ColumnWorksBean, and the works list from the first result entry is
 * appended to both the items list and the adapter. A page with exactly 10 works counts as having
 * more to load.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.request.ColumnWorksBean;
import com.quadanex.yuedu.model.bean.api.WorkItem;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.adapter.BookInfoAdapter;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NewBookListDetailActivity extends BaseActivity {
    /**
     * Intent extra keys: start writes them and setupData reads them back.
     */
    public static final String EXTRA_COLUMN_ID = "column_id";
    public static final String EXTRA_FROM_NAME = "from_name";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srv)
    SwipeRecyclerView srv;

    private String columnId,fromName;
    private BookInfoAdapter adapter;

    /**
     * 1-based page number of the last page requested; loadData sets it before each request.
     */
    private int pageIndex;
    private boolean hasMore;

    /**
     * Reused for every request and cleared first, so it always holds exactly one page request.
     */
    private List<ColumnWorksBean> requests = new ArrayList<>();
    /**
     * Mirrors the adapter's rows in the same order, so a clicked position maps to its work id.
     */
    private List<WorkItem> items = new ArrayList<>();

    public static void start(Context context,String columnId,String fromName){
        Intent intent = new Intent(context, NewBookListDetailActivity.class);
        intent.putExtra(EXTRA_COLUMN_ID, columnId);
        intent.putExtra(EXTRA_FROM_NAME, fromName);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_book_list_detail;
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        super.setupData(savedInstanceState);
        columnId = getIntent().getStringExtra(EXTRA_COLUMN_ID);
        fromName = getIntent().getStringExtra(EXTRA_FROM_NAME);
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
        tvTitle.setText(fromName);
        srv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BookInfoAdapter();
        srv.setAdapter(adapter);
        srv.useDefaultLoadMore();
        srv.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
        // Looks up the clicked work by position in items, then opens its detail screen with that
        // work id.
        adapter.setOnItemClickListener((view, position) -> {
            NccDetailActivity.start(this, items.get(position).getWorksId());
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();
        loadData(true);
    }

    public void loadData(boolean reset){
        // reset starts again at page 1; otherwise the page number steps forward by one, so the
        // calls go 1, 2, 3 and so on.
        pageIndex = reset?1:pageIndex+1;
        ColumnWorksBean bean = ColumnWorksBean.createPage(columnId, pageIndex);
        requests.clear();
        requests.add(bean);
        addDisposable(RemoteRepository.getInstance().getColumnWorks(requests)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response->{
                    if (response.getErrorCode() == 0){
                        if (reset){
                            adapter.clearItems();
                        }
                        // Only the first result entry is read, because the request list held one
                        // column request.
                        List<WorkItem> data = response.getResult().get(0).getWorksList();
                        items.addAll(data);
                        adapter.addItems(data);
                        // A full page of 10 works means more may follow; a page of 7 ends load
                        // more. If the last page holds exactly 10 works, one more request runs and
                        // returns an empty page.
                        hasMore = data.size() == 10;
                        srv.loadMoreFinish(false,hasMore);
                    }
                },throwable -> {
                    // The failed page is asked for again on the next load more.
                    pageIndex--;
                    // Finishes loading while still reporting more data, so the next load-more
                    // request retries the same page.
                    srv.loadMoreFinish(false,true);
                }));
    }
}
