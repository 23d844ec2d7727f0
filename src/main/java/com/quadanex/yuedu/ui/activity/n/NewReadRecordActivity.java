/*
 * Shows the signed-in user's reading history as a paged list of ten entries per request, with load
 * more at the bottom, a collect button on each entry and a clear-all action. processLogic starts
 * the first page. loadRecords either resets or advances pageNumber, then appends each page to both
 * the records list and the adapter. The two must stay in step because item clicks index records by
 * adapter position. Collecting an entry chains two requests and then reloads from page one;
 * clearing empties the list at once and reloads only if the server reports failure.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.model.bean.api.ReadLogItem;
import com.quadanex.yuedu.model.bean.api.SubscribeResponse;
import com.quadanex.yuedu.model.bean.api.UserInfo;
import com.quadanex.yuedu.model.bean.api.RandomBean;
import com.quadanex.yuedu.model.bean.api.ReadLogBean;
import com.quadanex.yuedu.model.prefs.CollBookManager;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.adapter.RecordAdapter;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;
import com.quadanex.yuedu.utils.ToastUtils;
import com.quadanex.yuedu.utils.UserSession;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读记录页面
 */
public class NewReadRecordActivity extends BaseActivity {

    @BindView(R.id.srv)
    SwipeRecyclerView swipeRecyclerView;

    /**
     * Holds the same items as records, in the same order; the two are always cleared and filled
     * together.
     */
    private RecordAdapter adapter;

    /**
     * The 1-based page of the read log that was last requested. A fresh load resets it to 1, and
     * each load-more request raises it by one before sending; a failed request lowers it again.
     */
    private int pageNumber = 1;

    /**
     * Set after every successful page. It is true only when that page held a full 10 items.
     */
    private boolean hasMore;

    /**
     * Backs item clicks: a tap at position pos opens the detail page for
     * records.get(pos).getWorksId().
     */
    private List<ReadLogItem> records = new ArrayList<>();

    /**
     * Opens this screen with no extras; the list is fetched later, when processLogic runs.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,NewReadRecordActivity.class));
    }


    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);

        // Shows the up arrow with this screen's left-arrow drawable and blanks the action bar
        // title; the null check covers a window without a support action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_read_arrow_left);
            actionBar.setTitle("");
        }

    }

    @Override
    protected void initData(Bundle save) {
        super.initData(save);


    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Sets up a vertical list and wires three listeners: item taps open the detail page, the
        // collect button calls collectRecord, and reaching the end calls loadRecords(false) for
        // the next page. useDefaultLoadMore gives the list the built-in footer that loadMoreFinish
        // updates after each page.
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        swipeRecyclerView.setLayoutManager(manager);
        adapter = new RecordAdapter();
        swipeRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                NccDetailActivity.start(NewReadRecordActivity.this, records.get(pos).getWorksId());
            }
        });
        adapter.setOnCollectClickListener(new RecordAdapter.OnCollectClickListener() {
            @Override
            public void onCollect(ReadLogItem item) {
                // The collect button always sends isCollect 1.
                collectRecord(item,1);
            }
        });
        swipeRecyclerView.useDefaultLoadMore();
        swipeRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadRecords(false);
            }
        });
    }

    @Override
    protected void initClick() {
        super.initClick();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Runs the first load after initWidget, so the adapter already exists when the first page
        // arrives.
        loadRecords(true);
    }

//    收藏
    public void collectRecord(final ReadLogItem record, int isCollect){
        // Sends the collect request for the entry's works id. Only an error code of 0 goes on to
        // fetch the work's full detail. Any other code becomes an IllegalArgumentException that
        // reaches the error consumer, which only logs it.
        UserInfo user = UserSession.getInstance().getCurrentUser();
        addDisposable(RemoteRepository.getInstance()
                .collectWorks(user.getId(),record.getWorksId(),isCollect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<SubscribeResponse, SingleSource<RandomBean>>() {
                    @Override
                    public SingleSource<RandomBean> apply(SubscribeResponse response) throws Exception {
                        if (response.getErrorCode() == 0){
                            return RemoteRepository.getInstance()
                                    .getNccDetail(record.getWorksId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                        }else {
                            return Single.error(new IllegalArgumentException("错误"));
                        }
                    }
                })
                .subscribe(new Consumer<RandomBean>() {
                    @Override
                    public void accept(RandomBean randomBean) throws Exception {
                        // The saved item comes from the detail response, not from the read-log
                        // entry. Its collect flag is set to 1 before saving, whatever isCollect
                        // was passed in.
                        NccItem item = randomBean.getResult();
                        item.setIsCollect(1);
                        CollBookManager.getInstance().saveNccItem(item);
                        ToastUtils.showToast("收藏成功");
                        // Reloads from page one, which resets pageNumber and replaces every entry
                        // in the list.
                        loadRecords(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("ReadRecord",throwable.getMessage());
                    }
                }));
    }

    @OnClick(R.id.tv_clean)
    public void onCleanClick(View view){
//        清除阅读记录
        clearRecords();
    }

//    删除所有的阅读历史
    public void clearRecords(){
        // Sends one request that deletes the whole read log. On completion a "history_delete"
        // stats event is logged against the base context and a toast is shown; the list stays
        // empty and nothing is reloaded.
        RemoteRepository.getInstance().clearReadLog()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The list is emptied on screen as soon as the request is subscribed,
                        // before the server answers. A later failure tells the user and loads
                        // the list again.
                        records.clear();
                        adapter.clearItems();
                        adapter.notifyDataSetChanged();
                        // The disposable only becomes available in onSubscribe, so it is
                        // registered here rather than around the chain as in the other requests.
                        addDisposable(d);
                    }

                    @Override
                    public void onComplete() {
                        StatService.onEvent(getBaseContext(),"history_delete","");
                        ToastUtils.showToast("清除成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ReadRecord",e.getMessage());
                        ToastUtils.showToast("清除失败");
                        loadRecords(true);
                    }
                });
    }

    /**
     * Fetches one page of ten read-log entries; isFirst chooses between a fresh start at page 1
     * and the page after the last one asked for. A user who is not logged in gets no request, only
     * onLoadError. Example: after a fresh load pageNumber is 1, so two load-more calls request
     * pages 2 and 3. If page 3 fails, pageNumber drops back to 2, and the next load-more asks for
     * 3 again.
     */
    private void loadRecords(boolean isFirst) {
        UserSession session = UserSession.getInstance();
        if (session.isLoggedIn()){
            pageNumber = isFirst ? 1 : 1+pageNumber;
            addDisposable(RemoteRepository.getInstance()
            .getReadLog(pageNumber,10,0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ReadLogBean>() {
                @Override
                public void accept(ReadLogBean readLogBean) throws Exception {
                    onRecordsLoaded(readLogBean);
                }

                public void onRecordsLoaded(ReadLogBean logBean){
                    if (logBean.getErrorCode() == 0){
                        List<ReadLogItem> items = logBean.getResult().getData();
                        // On a fresh load both lists are emptied first, so a reload after
                        // collecting or after a failed clear replaces the old entries instead of
                        // adding to them.
                        if (isFirst){
                            records.clear();
                            adapter.clearItems();
                        }
                        records.addAll(items);
                        adapter.addItems(items);
                        // Example: a page of 10 items leaves hasMore true, and a page of 7 items
                        // makes it false.
                        hasMore = items.size() == 10;
                        // A successful page passes hasMore here, while the error path below passes
                        // true in the same slot.
                        swipeRecyclerView.loadMoreFinish(false,hasMore);
                    }else {
                        onLoadError();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    onRecordsError(throwable);
                }
                public void onRecordsError(Throwable thr){
                    // The failed page is asked for again on the next load more.
                    pageNumber--;
                    swipeRecyclerView.loadMoreFinish(false,true);
                    onLoadError();
                }
            }));
        }else {
            onLoadError();
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_new_read_record;
    }

    /**
     * Called on a nonzero error code, on a failed page and when no user is logged in; its body is
     * empty, so those paths change nothing on screen beyond the load-more state.
     */
    public  void  onLoadError(){

    }
}
