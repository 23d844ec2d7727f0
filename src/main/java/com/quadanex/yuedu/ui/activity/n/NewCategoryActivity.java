/*
 * Lists the chapters of a text work, passed in as a Parcelable NccItem, and opens the reader at
 * the chosen chapter. Each resume fetches the list from RemoteRepository. If that request errors,
 * the chapters stored through CollBookManager are shown instead. Both paths fill the shared
 * chapters list that the click handler indexes, then select and scroll to the last-read index from
 * the saved BookReadRecord. A click saves a new record for that index, closes this screen and
 * starts ReadActivity. The sort toggle only flips the layout direction.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.BookChapterBean;
import com.quadanex.yuedu.model.bean.BookReadRecord;
import com.quadanex.yuedu.model.bean.CollBookBean;
import com.quadanex.yuedu.model.bean.api.ChapterItem;
import com.quadanex.yuedu.model.bean.api.NccChaptersDetailBean;
import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.model.prefs.CollBookManager;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.adapter.ChapterAdapter;
import com.quadanex.yuedu.ui.activity.ReadActivity;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;
import com.quadanex.yuedu.utils.ChapterMapper;
import com.quadanex.yuedu.utils.CollBookHelper;
import com.quadanex.yuedu.utils.ToastUtils;
import com.quadanex.yuedu.utils.UserSession;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NewCategoryActivity extends BaseActivity {
    /**
     * start puts the NccItem under this key and readExtras reads it back.
     */
    private static final String EXTRA_WORK = "work_id";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srv_data)
    SwipeRecyclerView srv;
    @BindView(R.id.tv_total_chapter)
    TextView tvTotalChapter;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.rl_download)
    RelativeLayout llDownload;

    /**
     * The work's mId as a string. It is the book id for read records and is parsed back to an int
     * for the remote request.
     */
    private String workId;
    private NccItem workItem;
    private UserSession userManager;
    private LinearLayoutManager layoutManager;
    private ChapterAdapter adapter;
    /**
     * true means chapters run top to bottom in list order. onSortClick flips it.
     */
    private boolean ascending = true;
    /**
     * The last-read chapter index from the stored record, or 0 when there is none. The click
     * listener's own position parameter shadows it inside onItemClick.
     */
    private int position;

    /**
     * A remote result replaces this list outright, while the local fallback refills it in place.
     */
    private List<ChapterItem> chapters = new ArrayList<>();

    public static void start(Activity activity,
                             NccItem item) {
        Intent intent = new Intent(activity, NewCategoryActivity.class);
        intent.putExtra(EXTRA_WORK, item);
        activity.startActivity(intent);
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_read_arrow_left);
            actionBar.setTitle("");
        }
    }

    @Override
    protected void readExtras(Bundle savedInstanceState) {
        super.readExtras(savedInstanceState);
        workItem = getIntent().getParcelableExtra(EXTRA_WORK);
        // workItem must be present, since its mId is read immediately.
        workId = String.valueOf(workItem.getMId());
        userManager = UserSession.getInstance();

        BookReadRecord record = CollBookManager.getInstance().getBookRecord(workId);
        if (record != null) {
            // The record's chapter is taken as a list index directly. The click handler below
            // saves the clicked index into the same field.
            position = record.getChapter();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new ChapterAdapter();

        srv.setLayoutManager(layoutManager);
        srv.setAdapter(adapter);

        // The label names the order a tap will switch to, and the arrow icon matches it.
        // onSortClick repeats these two steps after each toggle.
        tvSort.setText(ascending ? "倒序" : "正序");
        Drawable drawable = ContextCompat.getDrawable(this, ascending ? R.drawable.ic_category_arrow_down : R.drawable.ic_category_arrow_up);
        tvSort.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // The download row is always hidden on this screen.
        llDownload.setVisibility(View.GONE);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only a logged-out user opening a chapter whose fee flag is "1" is stopped and
                // sent to login. Free chapters open either way.
                if (!userManager.isLoggedIn()) {
                    if (chapters.get(position).getIsFee().equalsIgnoreCase("1")) {
                        ToastUtils.showToast("登录后可继续阅读哦~");
                        UserSession.getInstance().startLoginPage(getApplicationContext());
                    } else {
                        // The clicked index is saved as the chapter with page 0, so the reader and
                        // this list's next selection both start at that chapter's beginning.
                        BookReadRecord record = new BookReadRecord();
                        record.setBookId(workId);
                        record.setChapter(position);
                        record.setPagePos(0);
                        CollBookManager.getInstance().saveBookRecord(record);
                        // The list closes before the reader opens, so it is not left underneath
                        // the reader.
                        NewCategoryActivity.this.finish();
                        CollBookBean collBookBean = CollBookHelper.getInstance().toCollBook(workItem);
                        Intent intent = new Intent(NewCategoryActivity.this, ReadActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
                                putExtra("load_position", position).
                                putExtra("extra_is_collected", true).
                                putExtra("extra_coll_book", collBookBean).
                                putExtra("extra_ncc_book", workItem);
                        startActivity(intent);
                    }
                } else {
                    // The logged-in path repeats the free-chapter steps without looking at the fee
                    // flag.
                    BookReadRecord record = new BookReadRecord();
                    record.setBookId(workId);
                    record.setChapter(position);
                    record.setPagePos(0);
                    CollBookManager.getInstance().saveBookRecord(record);

                    NewCategoryActivity.this.finish();
                    CollBookBean collBookBean = CollBookHelper.getInstance().toCollBook(workItem);
                    Intent intent = new Intent(NewCategoryActivity.this, ReadActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
                            putExtra("load_position", position).
                            putExtra("extra_is_collected", true).
                            putExtra("extra_coll_book", collBookBean).
                            putExtra("extra_ncc_book", workItem);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onStartPage() {
        super.onStartPage();
    }

    @Override
    protected void onResumePage() {
        super.onResumePage();
        // The list is reloaded on every resume. Returning from the login page therefore fetches it
        // again.
        loadChaptersRemote();
    }

    public void loadChaptersRemote() {
        RemoteRepository.getInstance()
                .getNccChapterList(Integer.parseInt(workId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<NccChaptersDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to BaseActivity's addDisposable rather than
                        // being kept here.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(NccChaptersDetailBean chapterDetail) {
                        onChaptersLoaded(chapterDetail);
                    }

                    public void onChaptersLoaded(NccChaptersDetailBean chapterDetail) {
                        // Only error code 0 updates the screen. Any other code leaves the list and
                        // count unchanged and does not trigger the local fallback.
                        if (chapterDetail.getErrorCode() == 0) {
                            List<ChapterItem> items = chapterDetail.getChapters();
                            chapters = items;
                            adapter.replaceItems(items);
                            tvTotalChapter.setText(getString(R.string.category_total_size, "" + items.size()));

                            // Selection and scrolling happen only after the items are in, so the
                            // saved index refers to rows that now exist.
                            adapter.setSelectedPosition(position);
                            layoutManager.scrollToPosition(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // fall back to the locally stored chapters
                        loadChaptersLocal();
                    }
                });
    }

    private void loadChaptersLocal() {
        CollBookManager.getInstance().rxBookChapters(workId)
                .compose(ChapterMapper::transform)
                .subscribeWith(new DisposableSingleObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The composed stream is typed Object, so its result is cast to the stored
                        // chapter beans here.
                        onChapterListLoaded((List<BookChapterBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A local failure is only logged, and the screen keeps whatever it showed
                        // before.
                        Log.e("www", e.toString());
                    }

                    public void onChapterListLoaded(List<BookChapterBean> beans) {
                        // chapters is refilled, so a later resume does not list them twice. Each
                        // item carries only a title and is marked free with "0", so the click
                        // handler never asks for login for these.
                        chapters.clear();
                        for (BookChapterBean bean : beans) {
                            ChapterItem item = new ChapterItem();
                            item.setTitle(bean.getTitle());
                            item.setIsFee("0");
                            chapters.add(item);
                        }

                        adapter.replaceItems(chapters);
                        tvTotalChapter.setText(getString(R.string.category_total_size, "" + chapters.size()));

                        // The saved index is applied the same way as after a remote load.
                        adapter.setSelectedPosition(position);
                        layoutManager.scrollToPosition(position);
                    }
                });
    }

    @OnClick(R.id.tv_sort)
    public void onSortClick(View view) {
        ascending = !ascending;
        tvSort.setText(ascending ? "倒序" : "正序");
        Drawable drawable = ContextCompat.getDrawable(this, ascending ? R.drawable.ic_category_arrow_down : R.drawable.ic_category_arrow_up);
        tvSort.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // Reversing the layout changes only the display order, not adapter positions. Click
        // indices therefore still match chapters.
        layoutManager.setReverseLayout(!ascending);
        // Scrolls to the chapter now shown first. For example, with 120 chapters in descending
        // order it scrolls to index 119, the last chapter, which now sits at the top.
        layoutManager.scrollToPosition(ascending ? 0 : chapters.size() - 1);
    }


    /**
     * NewComicCategoryActivity uses this same layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_category;
    }
}
