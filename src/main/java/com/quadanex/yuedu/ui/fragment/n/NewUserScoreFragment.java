/*
 * Shows one page at a time of the current user's score log, filtered by a status passed in the
 * fragment arguments. initData reads the status, initViews sets up the list with a load-more
 * listener, and processLogic starts the first load. loadScores asks RemoteRepository for a page of
 * 10 on an io thread and hands the reply to handleResult or onError on the main thread. The page
 * counter is shared by these calls: loadScores moves it forward and onError moves it back.
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.ScoreLogBean;
import com.quadanex.yuedu.model.bean.api.ScoreLogItem;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.adapter.UserScoreAdapter;
import com.quadanex.yuedu.ui.base.BaseFragment;
import com.quadanex.yuedu.utils.UserSession;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NewUserScoreFragment extends BaseFragment {


    @BindView(R.id.srv)
    public SwipeRecyclerView srv;

    /**
     * Owns the rows shown. A refresh empties it and a load more appends to it.
     */
    public UserScoreAdapter adapter;

    private LinearLayoutManager layoutManager;

    /**
     * Sent as the last argument of getScoreLog. It stays 0 when no arguments or no "id" entry were
     * given.
     */
    private int status;

    private boolean hasMore;

    private List<ScoreLogItem> scores = new ArrayList<>();

    /**
     * The 1-based number of the last page requested, for example 3 after two load-more calls.
     */
    private int page = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {

        super.initData(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("id", 0);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_user_score;
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // The first load is a refresh, so it asks for page 1.
        loadScores(true);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        layoutManager = new LinearLayoutManager(getContext());
        srv.setLayoutManager(layoutManager);
        adapter = new UserScoreAdapter();
        srv.setAdapter(adapter);
        srv.useDefaultLoadMore();
        srv.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Not a refresh, so the next page is requested and the rows are appended.
                loadScores(false);
            }
        });
    }

    public void loadScores(boolean isRefresh) {
        scores.clear();

        // For example, after pages 1 and 2 have loaded, page is 2, a load more sets it to 3, and a
        // refresh sets it back to 1.
        page = isRefresh ? 1 : (page + 1);
        // The page size of 10 must match the check in handleResult that decides whether more pages
        // exist.
        addDisposable(RemoteRepository.getInstance().getScoreLog(UserSession.getInstance().getCurrentUser().getId(), page, 10, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scoreLogBean -> handleResult(isRefresh, scoreLogBean), this::onError)
        );

    }

    private void handleResult(boolean isRefresh, ScoreLogBean result) throws Exception {
        // On a nonzero error code the rows, the page counter and the load-more state are all left
        // unchanged.
        if (result.getErrorCode() == 0) {
            if (isRefresh) {
                // A refresh clears the adapter first, so page 1 replaces the old rows instead of
                // adding to them.
                adapter.clearItems();
            }
            scores = result.getResult().getList();
            adapter.addItems(scores);
            // A full page means more may follow. For example, 10 rows set hasMore to true and 7
            // set it to false.
            hasMore = scores.size() == 10;
            srv.loadMoreFinish(false, hasMore);
        }
    }


    private void onError(Throwable throwable) throws Exception {
        // The failed page is asked for again on the next load more.
        page--;
        // Reports that more data remains, so load more can be triggered again to retry.
        srv.loadMoreFinish(false, true);
    }
}
