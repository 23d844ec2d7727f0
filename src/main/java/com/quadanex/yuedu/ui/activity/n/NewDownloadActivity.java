/*
 * Shows a book's chapter list with check boxes and downloads the text of the checked chapters to
 * local storage. start passes the book as an NccItem extra, initData reads its id, loadData
 * fetches the chapter list, and handleChapters fills the adapter and the chapter count. Sort and
 * select-all taps only change the layout direction and the adapter's checks. A download tap first
 * checks the login state and collects the checked positions. It then fetches every chapter in one
 * Flowable and saves each result as it arrives. On completion it clears the checks and adds the
 * book to the user's shelf, which also stores the item locally.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.model.bean.api.SubscribeResponse;
import com.quadanex.yuedu.model.bean.api.UserInfo;
import com.quadanex.yuedu.model.bean.api.ChapterItem;
import com.quadanex.yuedu.model.bean.api.NccChaptersDetailBean;
import com.quadanex.yuedu.model.bean.BookContentBean;
import com.quadanex.yuedu.model.prefs.CollBookManager;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.adapter.DownloadChapterAdapter;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.utils.ToastUtils;
import com.quadanex.yuedu.utils.UserSession;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.SingleObserver;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewDownloadActivity extends BaseActivity {
    /**
     * Intent extra key shared by start and initData; the value is the Parcelable NccItem of the
     * book.
     */
    private final static String DOWNLOAD_WORK = "DOWNLOAD_WORK";
    /**
     * Launches the screen for one book; item must be non-null, since initData reads its id without
     * a check.
     */
    public static void start(Activity context, NccItem item) {
        Intent intent = new Intent(context, NewDownloadActivity.class);
        intent.putExtra(DOWNLOAD_WORK, item);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srv_data)
    SwipeRecyclerView srv;
    @BindView(R.id.tv_total_chapter)
    TextView tvTotalChapter;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_all)
    TextView tvAll;

    /**
     * Null until the chapter list loads; the checked positions in the adapter index into it, both
     * for download and for the scroll target in onSortClick.
     */
    private List<ChapterItem> chapters;
    private int bookId;
    private DownloadChapterAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Whether the list is drawn in its loaded order; it also picks the sort label and arrow.
     */
    private boolean ascending = true;
    /**
     * Current 全选 state, applied to newly loaded chapters and reset after a successful download.
     */
    private boolean allSelected = false;

    @Override
    protected int getLayoutId() {
        // The layout must contain every id the binding class looks up, or binding fails.
        return R.layout.activity_new_category;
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
     * Kept so that addToShelf can store the same item locally once the shelf request succeeds.
     */
    private NccItem item;
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        item = getIntent().getParcelableExtra(DOWNLOAD_WORK);
        // getMId is unboxed here, so an item without an id throws before any request is made.
        bookId = item.getMId().intValue();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("下载");
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new DownloadChapterAdapter();
        adapter.setBookId(""+bookId);
        srv.setLayoutManager(layoutManager);
        srv.setAdapter(adapter);

        // Label and arrow are derived from ascending the same way onSortClick derives them, so the
        // first render matches the toggled states.
        tvSort.setText(ascending?"倒序":"正序");
        Drawable drawable = ContextCompat.getDrawable(this, ascending? R.drawable.ic_category_arrow_down:R.drawable.ic_category_arrow_up);
        tvSort.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadChapters();
    }

    public void loadChapters(){
        // Fetches the list on the io scheduler and handles it on the main thread; the subscription
        // goes through addDisposable, and a failed request only shows a toast, leaving chapters
        // null.
        RemoteRepository.getInstance().getNccChapterList(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<NccChaptersDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(NccChaptersDetailBean nccChaptersBean) {
                        handleChapters(nccChaptersBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast("章节列表加载失败");
                    }
                });
    }

    private void handleChapters(NccChaptersDetailBean bean) {
        // A non-zero error code is ignored silently: nothing is added and chapters keeps its
        // previous value.
        if (bean.getErrorCode()==0){
            chapters = bean.getChapters();
            adapter.addItems(chapters);
            // Applies the current 全选 state to the loaded items, so tapping 全选 before the list
            // arrives still checks everything.
            adapter.setAllChecked(allSelected);
            // Fills the count placeholder of the string resource; with 120 chapters the resource
            // text shows 120.
            tvTotalChapter.setText(getString(R.string.category_total_size,""+chapters.size()));
        }
    }



    @OnClick(R.id.tv_sort)
    public void onSortClick(View view){
        ascending = !ascending;
        tvSort.setText(ascending?"倒序":"正序");
        Drawable drawable = ContextCompat.getDrawable(this, ascending? R.drawable.ic_category_arrow_down:R.drawable.ic_category_arrow_up);
        tvSort.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // Reversing the layout flips only the drawn order, so adapter positions and checked
        // indexes stay the same.
        layoutManager.setReverseLayout(!ascending);
        if (chapters != null) {
            // Brings the new first row into view: with 120 chapters, descending order scrolls to
            // position 119, which a reversed layout draws at the top.
            layoutManager.scrollToPosition(ascending?0:chapters.size()-1);
        }
    }

    @OnClick(R.id.tv_all)
    public void onAllClick(){
        allSelected = !allSelected;
        // Applies to every item of the adapter, and the label switches between 全选 and 取消.
        adapter.setAllChecked(allSelected);
        tvAll.setText(allSelected?"取消":"全选");
    }

    @OnClick(R.id.tv_download)
    public void onDownloadClick(View view){
        // Checked first, since addToShelf later reads the current user's id.
        if (!UserSession.getInstance().isLoggedIn()){
            ToastUtils.showToast("请先登录再进行下载.");
            return;
        }
        List<Integer> selected = new ArrayList<>();
        // Only entries whose value is true are collected. Their keys are later used as indexes
        // into chapters, in the map's iteration order. With none checked the tap does nothing.
        for (Map.Entry<Integer, Boolean> entry : adapter.getCheckedMap().entrySet()){
            if (entry.getValue()){
                selected.add(entry.getKey());
            }
        }
        if (selected.isEmpty()){
            return;
        }
        downloadChapters(selected);
    }

    private ProgressDialog progressDialog;
    private int downloadedCount;
    public void downloadChapters(List<Integer> indexes){
        // One dialog is created on first use and reused for every later download.
        if (progressDialog==null){
            progressDialog = new ProgressDialog(this);
        }
        // Reset for every run. The bar runs from 0 to the number of selected chapters, for example
        // 0..5 for five.
        downloadedCount = 0;
        progressDialog.setTitle("下载中");
        // The dialog cannot be dismissed by back press or an outside touch; only onError or
        // onComplete closes it.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMax(indexes.size());
        progressDialog.show();
        // Each selected position becomes a chapter, then its id, then a request; flatMap lets
        // these requests overlap, so saves can happen in any order. Mapping and requests run on
        // the io scheduler, while saving and the callbacks run on the main thread.
        addDisposable(Flowable.fromIterable(indexes)
                .map(new Function<Integer, ChapterItem>() {
                    @Override
                    public ChapterItem apply(Integer index) throws Exception {
                        return chapters.get(index);
                    }
                })
                .map(new Function<ChapterItem, Integer>() {
                    @Override
                    public Integer apply(ChapterItem chapterItem) throws Exception {
                        return chapterItem.getId();
                    }
                })
                .flatMap(new Function<Integer, Publisher<BookContentBean>>() {
                    @Override
                    public Publisher<BookContentBean> apply(Integer chapterId) throws Exception {
                        // The bar advances when a chapter's request is issued, not when its
                        // content is saved.
                        downloadedCount++;
                        progressDialog.setProgress(downloadedCount);
                        return RemoteRepository.getInstance().getBookChapterInfo(chapterId,bookId).toFlowable();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<BookContentBean>() {
                    @Override
                    public void onNext(BookContentBean bookContentBean) {
                        // Each chapter is written as soon as it arrives, so chapters saved before
                        // a failure stay saved.
                        saveContent(bookContentBean);
                    }

                    private void saveContent(BookContentBean bookContentBean) {
                        // Stored under the book id and the chapter title, the name that
                        // DownloadChapterAdapter checks.
                        CollBookManager.getInstance().saveChapterText(String.valueOf(bookId),bookContentBean.getTitle(),bookContentBean.getContent());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure ends the whole run: the rest of the stream is cancelled, no
                        // toast is shown, the book is not added to the shelf and the checks are
                        // kept.
                        Log.e("onError",String.valueOf(t));
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        // Runs only after every chapter has been saved: adds the book to the shelf
                        // and clears all checks, 全选 included.
                        progressDialog.dismiss();
                        ToastUtils.showToast("下载成功");
                        addToShelf(bookId);
                        allSelected = false;
                        tvAll.setText("全选");
                        adapter.setAllChecked(false);
                        // Redraws every row so the cleared checks show.
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    public void addToShelf(int mid){
        // The caller has already checked the login state; the current user's id is sent with the
        // book id and a fixed 1.
        UserInfo user = UserSession.getInstance().getCurrentUser();
        addDisposable(RemoteRepository.getInstance().collectWorks(user.getId(),mid,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<SubscribeResponse>() {
                    @Override
                    public void onSuccess(SubscribeResponse response) {
                        onResult(response);
                    }

                    private void onResult(SubscribeResponse result) {
                        // The response body is not inspected: any successful reply stores the
                        // NccItem from the intent locally.
                        CollBookManager.getInstance().saveNccItem(item);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the shelf step failed; the chapters have already been saved.
                        ToastUtils.showToast("加入书架失败");
                    }
                }));
    }


}
