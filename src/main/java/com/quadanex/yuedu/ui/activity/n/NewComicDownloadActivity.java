/*
 * Lists the chapters of one comic work passed in the intent, lets the user check chapters, and
 * downloads every page of the checked ones for offline reading. start puts the work into the
 * intent, parseIntent takes its id, and loadData fetches the chapter list into both the local
 * chapters list and the adapter. A download tap collects the checked positions, shows a blocking
 * spinner and runs downloadChapters. That method fetches each chapter's details, counts its pages
 * and hands each page to downloadImage, which loads the bitmap with Glide and saves it.
 * totalPages, downloadedPages and allCounted are shared between these steps, and the dialog closes
 * only when all three agree.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.ChapterItem;
import com.quadanex.yuedu.model.bean.api.ComicBean;
import com.quadanex.yuedu.model.bean.api.ComicItem;
import com.quadanex.yuedu.model.bean.api.NccChaptersDetailBean;
import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.model.bean.api.SubscribeResponse;
import com.quadanex.yuedu.model.bean.api.UserInfo;
import com.quadanex.yuedu.model.prefs.CollBookManager;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.adapter.DownloadChapterAdapter;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.utils.FileUtils2;
import com.quadanex.yuedu.utils.ToastUtils;
import com.quadanex.yuedu.utils.UserSession;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.Flowable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewComicDownloadActivity extends BaseActivity {
    /**
     * Intent extra key under which start stores the NccItem and parseIntent reads it back.
     */
    private static final String DOWNLOAD_WORK_KEY = "DOWNLOAD_WORK";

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
     * True means server order. The flag also picks the sort label, the arrow icon and whether the
     * layout is reversed.
     */
    private boolean ascending = true;
    /**
     * Mirrors the check-all button. It is pushed into the adapter on each toggle, after each
     * chapter load and reset on dialog dismiss.
     */
    private boolean allSelected = false;

    private DownloadChapterAdapter adapter;

    /**
     * Holds the same items in the same order as the adapter. downloadChapters reads it with the
     * integer keys of the adapter's checked map, so both lists must stay in step.
     */
    private List<ChapterItem> chapters = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private ProgressDialog progressDialog;
    /**
     * Counts pages that have finished, whether saved or failed. It is compared with totalPages
     * under the activity's lock.
     */
    private int downloadedPages;
    /**
     * Sum of page counts over the chapters fetched so far in the current run.
     */
    private int totalPages;
    /**
     * Becomes true in onComplete, once every checked chapter has added its pages to totalPages.
     * Until then equal counters do not yet mean the run is finished.
     */
    private boolean allCounted;
    /**
     * The work's id narrowed to int. It is used for the chapter list request, each chapter request
     * and the folder that images are saved under.
     */
    private int comicId;
    private NccItem workItem;

    /**
     * The only shown way to open this screen. parseIntent expects the NccItem extra that it puts
     * in.
     */
    public static void start(Activity context, NccItem item) {
        Intent intent = new Intent(context, NewComicDownloadActivity.class);
        intent.putExtra(DOWNLOAD_WORK_KEY, item);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id the binding looks up: tv_title, srv_data,
        // tv_total_chapter, tv_sort, tv_all and rl_download.
        return R.layout.activity_new_category;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_read_arrow_left);
            // The action bar title is blanked because tvTitle in the layout shows the screen's
            // title.
            actionBar.setTitle("");
        }
    }

    @Override
    protected void parseIntent(Bundle bundle) {
        super.parseIntent(bundle);
        // The activity must be opened with this extra. comicId is taken from the work's id right
        // away.
        workItem = getIntent().getParcelableExtra(DOWNLOAD_WORK_KEY);
        comicId = workItem.getMId().intValue();
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvTitle.setText("下载");
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new DownloadChapterAdapter();
        // The adapter receives the id as a string, matching the string ids used when images are
        // saved.
        adapter.setBookId(String.valueOf(comicId));

        srv.setLayoutManager(layoutManager);
        srv.setAdapter(adapter);

        // Ascending (server order) is the starting state; the label names the order a tap switches
        // to, so it starts as 倒序 with the down arrow; onSortClick keeps both in step with the flag.
        tvSort.setText(ascending ? "倒序" : "正序");
        Drawable drawable = ContextCompat.getDrawable(this, ascending ? R.drawable.ic_category_arrow_down : R.drawable.ic_category_arrow_up);
        tvSort.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Chapters are loaded once, when the screen first loads its data.
        loadChapters();
    }

    public void loadChapters() {

        // The request runs on the io scheduler and results come back on the main thread, so
        // handleChapters may touch views directly.
        RemoteRepository.getInstance()
                .getNccChapterList(comicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<NccChaptersDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with addDisposable so the request is tracked with the
                        // activity's other subscriptions.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(NccChaptersDetailBean bean) {
                        handleChapters(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is logged and told; the list stays empty and the total text is
                        // not set.
                        e.printStackTrace();
                        ToastUtils.showToast("章节列表加载失败");
                    }

                    private void handleChapters(NccChaptersDetailBean bean) {
                        // A non-zero error code is ignored without a message, leaving the list and
                        // the total text unchanged.
                        if (bean.getErrorCode() == 0) {
                            List<ChapterItem> items = bean.getChapters();
                            // An empty chapter list adds nothing but still sets the total, which
                            // then shows 0.
                            if (items.size() > 0) {
                                chapters.addAll(items);
                                adapter.addItems(items);
                                // New rows take the current check-all state, so a list that loads
                                // after the user tapped 全选 comes in fully checked.
                                adapter.setAllChecked(allSelected);
                                // The chapter items are also stored locally through
                                // CollBookManager.
                                CollBookManager.getInstance().saveChapterItems(items);
                            }

                            // The count comes from the accumulated list. For example, 12 chapters
                            // fill the category_total_size string with "12".
                            tvTotalChapter.setText(getString(R.string.category_total_size, "" + chapters.size()));
                        }
                    }
                });
    }

    @OnClick(R.id.tv_sort)
    public void onSortClick(View view) {
        ascending = !ascending;
        tvSort.setText(ascending ? "倒序" : "正序");
        Drawable drawable = ContextCompat.getDrawable(this, ascending ? R.drawable.ic_category_arrow_down : R.drawable.ic_category_arrow_up);
        tvSort.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // Reversing the layout instead of the data keeps every position unchanged, so checked
        // indices still point to the same entries in chapters.
        layoutManager.setReverseLayout(!ascending);
        // With 10 chapters, switching to descending scrolls to position 9, which the reversed
        // layout draws at the top.
        layoutManager.scrollToPosition(ascending ? 0 : (chapters.size() - 1));
    }

    @OnClick(R.id.tv_all)
    public void onAllClick() {
        // The label names what the next tap does: 取消 while everything is checked, 全选 otherwise.
        allSelected = !allSelected;
        adapter.setAllChecked(allSelected);
        tvAll.setText(allSelected ? "取消" : "全选");
    }

    @OnClick(R.id.rl_download)
    public void onDownloadClick(View view) {
        // Without a logged-in user the download is refused before anything is collected or shown.
        if (!UserSession.getInstance().isLoggedIn()) {
            ToastUtils.showToast("请先登录再进行下载.");
            return;
        }

        List<Integer> checkedItems = new ArrayList<>();
        // Only entries with a true value are collected.
        for (Map.Entry<Integer, Boolean> entry : adapter.getCheckedMap().entrySet()) {
            if (entry.getValue()) {
                checkedItems.add(entry.getKey());
            }
        }
        // The list may be empty. The dialog still opens, and onComplete then closes it at once
        // because both counters stay 0.
        startDownload(checkedItems);
    }

    public void startDownload(List<Integer> checkedItems) {
        // The dialog is created once and reused for later runs. Its dismiss listener is attached
        // only at that first creation.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Once the run ends the list shows the chapters whose pages are now saved, none checked.
            progressDialog.setOnDismissListener(dialog -> {
                allSelected = false;
                adapter.setAllChecked(false);
                tvAll.setText("全选");
            });
        }
        progressDialog.setTitle("下载资源");
        progressDialog.setMessage("下载中...");
        // The user cannot close it with back or an outside touch. It closes only through the
        // dismiss and cancel calls in the download callbacks.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The dialog is shown before the chain starts, so every later dismiss has a visible dialog
        // to close.
        downloadChapters(checkedItems);
    }

    public void downloadChapters(List<Integer> checkedItems) {
        // Both counters restart for each run; the dialog closes when they become equal once
        // every chapter's pages are counted.
        totalPages = 0;
        downloadedPages = 0;
        allCounted = false;
        // The chain maps positions to chapters, then to chapter ids, then fetches each chapter and
        // flattens its pages into one stream of ComicItem.
        DisposableSubscriber<ComicItem> subscriber = Flowable
                .fromIterable(checkedItems)
                .map(new Function<Integer, ChapterItem>() {
                    @Override
                    public ChapterItem apply(Integer index) throws Exception {
                        // The index is a position in chapters and must be below chapters.size().
                        return chapters.get(index);
                    }
                })
                .map(new Function<ChapterItem, Integer>() {
                    @Override
                    public Integer apply(ChapterItem item) throws Exception {
                        return item.getId().intValue();
                    }
                })
                .flatMap(new Function<Integer, Publisher<ComicBean>>() {
                    @Override
                    public Publisher<ComicBean> apply(Integer chapterId) throws Exception {
                        // Each checked chapter makes its own request. flatMap subscribes to all of
                        // them, so replies and their pages can arrive in any order.
                        return RemoteRepository.getInstance()
                                .getComicChapterInfo(chapterId.intValue(), comicId)
                                .toFlowable();
                    }
                })
                .flatMap(new Function<ComicBean, Publisher<ComicItem>>() {
                    @Override
                    public Publisher<ComicItem> apply(ComicBean bean) throws Exception {
                        // Each chapter's details are saved before its pages are counted. With two
                        // chapters of 20 and 15 pages, totalPages reaches 35 after both replies.
                        CollBookManager.getInstance().saveComics(bean.getComics());
                        totalPages += bean.getComics().getImg().size();
                        return Flowable.fromIterable(bean.getComics().getImg());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<ComicItem>() {
                    @Override
                    public void onNext(ComicItem comicItem) {
                        handleItem(comicItem);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failed request or mapping ends the whole stream. cancel also
                        // dismisses the dialog, so the dismiss listener still clears the
                        // selection.
                        progressDialog.cancel();
                    }

                    @Override
                    public void onComplete() {
                        // Every chapter is counted now. With nothing chosen, or every page
                        // already handled, no page closes it.
                        synchronized (NewComicDownloadActivity.this) {
                            allCounted = true;
                            if (totalPages == downloadedPages) {
                                progressDialog.dismiss();
                            }
                        }
                    }

                    private void handleItem(ComicItem comicItem) {
                        // onNext only schedules the page and returns, so onComplete can run before
                        // any image finishes. That is why allCounted is kept separate from the
                        // counters.
                        downloadImage(comicItem);
                    }
                });
        // The subscriber is tracked with the activity's other disposables.
        addDisposable(subscriber);
    }

    public void downloadImage(final ComicItem item) {
        // Each page gets a new thread from which its Glide request is started.
        Disposable disposable = Schedulers.newThread()
                .scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(getApplicationContext())
                                .asBitmap()
                                .load(FileUtils2.formatImageUrl("http://cdn.example" + item.getImgPath()))
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // With the spinner style set in startDownload, this count
                                        // is not drawn as a bar.
                                        progressDialog.incrementProgressBy(1);

                                        String fileName = FileUtils2.getFileName(item.getImgPath());
                                        // The bitmap is stored under the work id, the chapter id
                                        // and a file name taken from the image path.
                                        CollBookManager.getInstance().saveComicImage(String.valueOf(comicId), String.valueOf(item.getChapterId()), fileName, resource);

                                        // A page found in Glide's memory cache arrives on this
                                        // thread, others on the main thread: count under the lock.
                                        synchronized (NewComicDownloadActivity.this) {
                                            downloadedPages += 1;

                                            Log.e("opop", totalPages + "//" + downloadedPages);

                                            // Close the dialog once every page of every chapter has been saved
                                            if (allCounted && totalPages == downloadedPages) {
                                                progressDialog.dismiss();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        // A page that cannot be had still counts, so the dialog closes.
                                        synchronized (NewComicDownloadActivity.this) {
                                            downloadedPages += 1;
                                            if (allCounted && totalPages == downloadedPages) {
                                                progressDialog.dismiss();
                                            }
                                        }
                                    }
                                });
                    }
                });
        // The scheduled task is tracked so it can be disposed along with the activity's other
        // work.
        addDisposable(disposable);
    }

    /**
     * Sends a collect request for worksId as the current user. workItem is stored locally only on
     * success, and errors are ignored.
     */
    public void addToShelf(int worksId) {
        // A current user must exist, because its id goes into the request.
        UserInfo userInfo = UserSession.getInstance().getCurrentUser();
        addDisposable(RemoteRepository.getInstance()
                .collectWorks(userInfo.getId(), worksId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<SubscribeResponse>() {
                    @Override
                    public void onSuccess(SubscribeResponse response) {
                        handleCollect(response);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    private void handleCollect(SubscribeResponse response) {
                        // The response content is not examined, so any successful reply saves the
                        // work locally.
                        CollBookManager.getInstance().saveNccItem(workItem);
                    }
                }));
    }

}
