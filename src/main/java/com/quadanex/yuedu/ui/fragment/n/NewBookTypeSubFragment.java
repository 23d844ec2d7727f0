/*
 * Shows a paged list of works for one category, fetched fifteen at a time and appended as the user
 * scrolls. The category comes from the "id" and "sub_id" arguments. initViews builds the list and
 * the adapter, initListeners then wires item taps to the detail screen, and loadData starts the
 * first page. loadBooks keeps a page counter and a books list that mirrors the adapter's items, so
 * a tapped position picks the same work in both.
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.SubClazzResponse;
import com.quadanex.yuedu.model.bean.api.WorkInfo;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.activity.n.NccDetailActivity;
import com.quadanex.yuedu.ui.adapter.BookListAdapter2;
import com.quadanex.yuedu.ui.base.BaseFragment;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NewBookTypeSubFragment extends BaseFragment {

    @BindView(R.id.srv)
    SwipeRecyclerView srv;
    private int page = 1;
    private int typeId, subTypeId;
    /**
     * Kept in step with the adapter: both are cleared on refresh and get the same page appended,
     * so positions line up for the click handler.
     */
    private List<WorkInfo> books = new ArrayList<>();
    private boolean hasMore;
    private BookListAdapter2 adapter;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // A missing key yields 0, and a sub id of 0 makes loadBooks fall back to the parent id.
        typeId = getArguments().getInt("id");
        subTypeId = getArguments().getInt("sub_id");
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // adapter is created in initViews, so this must run after it or the call fails on null.
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                NccDetailActivity.start(getContext(),books.get(position).getId());
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();

        loadBooks(true);
    }

    /**
     * With refresh true it restarts at page 1 and replaces the list on success; with false it asks
     * for the next page and appends. Example: after the first load page is 1, and a load more sets
     * it to 2.
     */
    public void loadBooks(final boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }

        // The request runs on the io scheduler and the callbacks on the main thread, where the
        // adapter and list view may be changed. With sub_id 0, typeId is sent instead.
        RemoteRepository.getInstance()
                .getAppClassWorks(subTypeId != 0 ? subTypeId : typeId, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<SubClazzResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(SubClazzResponse result) {
                // A nonzero error code changes neither the list nor the load-more state.
                if (result.getErrorCode() == 0) {
                    if (refresh) {
                        books.clear();
                        adapter.clearItems();
                    }
                    List<WorkInfo> list = result.getResult().getWorks();
                    books.addAll(list);
                    adapter.addItems(list);
                    // a full page of 15 items means more may follow
                    hasMore = list.size() == 15;
                    // Example: a page of 9 works sets hasMore false, which ends further load-more
                    // requests; 15 works keep them going.
                    srv.loadMoreFinish(false, hasMore);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The failed page is asked for again on the next load more.
                page--;
                // Load more stays offered, so scrolling to the end again retries.
                srv.loadMoreFinish(false, true);
            }
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        srv.setLayoutManager(manager);
        adapter = new BookListAdapter2();
        srv.setAdapter(adapter);
        // Turns on the library's built-in footer, which calls the listener below when the user
        // reaches the end of the list.
        srv.useDefaultLoadMore();

        srv.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadBooks(false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_book_type_sub;
    }
}
