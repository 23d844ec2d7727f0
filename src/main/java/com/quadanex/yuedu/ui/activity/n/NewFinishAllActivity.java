/*
 * Lists the works of one column page by page, with the column key and screen title passed in by
 * start. loadData requests page 1, and each load-more from the list requests the next page.
 * loadPage updates page before the request, onPageLoaded appends results to both works and the
 * adapter, and onPageError steps page back. Tapping a row opens NccDetailActivity for that work.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.request.ColumnWorksBean;
import com.quadanex.yuedu.model.bean.api.WorkItem;
import com.quadanex.yuedu.model.bean.api.WorksResponse;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.adapter.BookInfoAdapter;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NewFinishAllActivity extends BaseActivity {
    /**
     * Keys for the column identifier and the title text, both read back as strings in initData.
     */
    public static final String EXTRA_COLUMN = "extra_column";
    public static final String EXTRA_NAME = "extra_name";
    public static void start(Context context, String column,String name) {
        Intent intent = new Intent(context, NewFinishAllActivity.class);
        intent.putExtra(EXTRA_COLUMN, column);
        intent.putExtra(EXTRA_NAME,name);
        context.startActivity(intent);
    }


    @BindView(R.id.srv)
    SwipeRecyclerView srv;
    @BindView(R.id.tv_title)
    TextView tvTitle;



    /**
     * Number of the page most recently requested; starts at 1.
     */
    private int page = 1;
    private boolean hasMore;
    private String column;
    private String name;
    private LinearLayoutManager layoutManager;
    private BookInfoAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_finish_all;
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
     * Holds exactly one query per request: loadPage clears it and adds the current page.
     */
    private List<ColumnWorksBean> queries = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        column  = getIntent().getStringExtra(EXTRA_COLUMN);
        name = getIntent().getStringExtra(EXTRA_NAME);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(name);
        layoutManager = new LinearLayoutManager(this);
        srv.setLayoutManager(layoutManager);
        adapter = new BookInfoAdapter();
        srv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // works mirrors the adapter's items in order, so the click position indexes it
                // directly.
                NccDetailActivity.start(getApplicationContext(),works.get(position).getWorksId());
            }
        });
        // Enables the list's built-in load-more footer; onLoadMore then asks for the next page.
        srv.useDefaultLoadMore();
        srv.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPage(false);
            }
        });
    }

    private List<WorkItem> works = new ArrayList<>();

    @Override
    protected void afterInitView() {
        super.afterInitView();
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadPage(true);
    }

    public void loadPage(boolean clear){
        queries.clear();
        // A fresh load restarts at page 1; otherwise page is advanced before the request, for
        // example from 2 to 3.
        if (clear){
            page = 1;
        }else{
            page+=1;
        }
        queries.add(ColumnWorksBean.createPage(column,page));
        // The request runs on the io scheduler and the result is handled on the main thread; clear
        // is captured so the handler knows whether to replace or append.
        addDisposable(RemoteRepository.getInstance().getColumnWorks(queries)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response)->{
                    onPageLoaded(clear,response);
                },(throwable)->{
                    onPageError(throwable);
                }));
    }

    private void onPageLoaded(boolean clear, WorksResponse response) throws Exception {
        // A non-zero error code changes nothing here.
        if (response.getErrorCode()==0){
            if (clear){
                adapter.clearItems();
                works.clear();
            }
            // Only the first result entry is read, matching the single query sent.
            List<WorkItem> items = response.getResult().get(0).getWorksList();
            works.addAll(items);
            adapter.addItems(items);
            // A full page of 10 means more may follow: 10 items keep load-more on, while 7 turn it
            // off.
            hasMore = items.size()==10;
            srv.loadMoreFinish(false,hasMore);
        }
    }


    /**
     * The list keeps what it already shows, and the failed page is asked for again on the next
     * load more.
     */
    private void onPageError(Throwable throwable) throws Exception {
        // A failed page 3 sets page back to 2; a failed first load sets it to 0, so the next
        // load-more asks for page 1.
        page-=1;
        // Load-more stays enabled so the user can retry.
        srv.loadMoreFinish(false,true);
    }
}
