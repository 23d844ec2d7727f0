/*
 * Shows finished works grouped in three columns, loading two works per column in a single request.
 * readArguments reads the type id, loadData builds the three column requests and fetches them, and
 * a successful response replaces everything the adapter shows. The books field holds the same
 * response list the adapter shows, so the click handler can look up a column's name by position.
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.request.ColumnWorksBean;
import com.quadanex.yuedu.model.bean.api.WorkColumn;
import com.quadanex.yuedu.model.bean.api.WorksResponse;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.activity.n.NewFinishAllActivity;
import com.quadanex.yuedu.ui.adapter.FinishedBookAdapter;
import com.quadanex.yuedu.ui.base.BaseFragment;
import com.quadanex.yuedu.utils.ToastUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NewFinishFragment extends BaseFragment {

    @BindView(R.id.srv)
    SwipeRecyclerView srv;
    private int page = 1;
    /**
     * 0 when the argument is absent; 0 picks the first set of column ids, any other value the
     * second.
     */
    private int typeId;

    private FinishedBookAdapter adapter;
    /**
     * Null until the first successful response, and replaced rather than appended on each one.
     */
    private List<WorkColumn> books;

    /**
     * Reused across calls; buildRequests clears it before adding, so after buildRequests it holds
     * exactly three requests.
     */
    private List<ColumnWorksBean> requests = new ArrayList<>();

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);

        Bundle args = getArguments();
        if (args != null) {
            typeId = args.getInt("id", 0);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void loadData() {
        super.loadData();

        buildRequests();
    }

    // one request of two works for each of the three columns of the selected type
    private void buildRequests() {
        ColumnWorksBean req1, req2, req3;
        if (typeId == 0) {
            req1 = ColumnWorksBean.createPageWithLimit("A00000013", page, 2);
            req2 = ColumnWorksBean.createPageWithLimit("A00000014", page, 2);
            req3 = ColumnWorksBean.createPageWithLimit("A00000015", page, 2);
        } else {
            req1 = ColumnWorksBean.createPageWithLimit("A00000026", page, 2);
            req2 = ColumnWorksBean.createPageWithLimit("A00000025", page, 2);
            req3 = ColumnWorksBean.createPageWithLimit("A00000024", page, 2);
        }

        requests.clear();
        requests.add(req1);
        requests.add(req2);
        requests.add(req3);

        fetchBooks();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        srv.setLayoutManager(manager);
        adapter = new FinishedBookAdapter();
        srv.setAdapter(adapter);

        adapter.setOnBookClickListener(new FinishedBookAdapter.FinishedBookViewHolder.OnBookClickListener() {
            @Override
            public void onClick(String columnId, int position) {
                // The adapter reports the clicked column's id and position; position indexes
                // books, which matches the adapter's items since both come from the same response.
                NewFinishAllActivity.start(getContext(), columnId, books.get(position).getClientName());
            }
        });
    }

    public void fetchBooks() {
        // The subscription is handed to addDisposable, and observeOn delivers the response on the
        // main thread, where the adapter may be changed.
        addDisposable(RemoteRepository.getInstance()
                .getColumnWorks(requests)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    onBooksLoaded(response);
                }, error -> {
                    onError(error);
                }));
    }

    private void onBooksLoaded(WorksResponse response) throws Exception {
        if (response.getErrorCode() == 0) {
            // Clearing first means a repeat fetch shows only the new response instead of adding to
            // the old one; a nonzero error code keeps the current items.
            adapter.clearItems();
            books = response.getResult();
            adapter.addItems(books);
        }
    }

    private static void onError(Throwable throwable) throws Exception {
        // Any error from the request shows the same fixed toast.
        ToastUtils.showToast("服务器异常");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_finish;
    }
}
