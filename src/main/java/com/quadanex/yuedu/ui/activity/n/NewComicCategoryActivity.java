/*
 * Lists a comic's chapters and opens Comic2Activity at the chosen chapter, following the same flow
 * as the text chapter list. Records here store a chapter number rather than a list index.
 * readExtras subtracts one to get the row to select, and a click saves the clicked item's chapter
 * number. Each resume fetches the list from RemoteRepository, and only a failed request switches
 * to chapter items stored in CollBookManager. The sort toggle flips only the layout direction.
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
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.BookReadRecord;
import com.quadanex.yuedu.model.bean.api.ChapterItem;
import com.quadanex.yuedu.model.bean.api.NccChaptersDetailBean;
import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.model.prefs.CollBookManager;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.adapter.ChapterAdapter;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;
import com.quadanex.yuedu.utils.ToastUtils;
import com.quadanex.yuedu.utils.UserSession;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NewComicCategoryActivity extends BaseActivity {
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

    private NccItem workItem;
    private UserSession userManager;
    private LinearLayoutManager layoutManager;
    private ChapterAdapter adapter;
    private boolean ascending = true;
    /**
     * The list index of the last-read chapter, or 0 without a record. The click listener's
     * position parameter shadows it.
     */
    private int position;

    private List<ChapterItem> chapters = new ArrayList<>();

    public static void start(Activity activity,
                             NccItem item) {
        Intent intent = new Intent(activity, NewComicCategoryActivity.class);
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
        userManager = UserSession.getInstance();

        BookReadRecord record = CollBookManager.getInstance().getBookRecord(String.valueOf(workItem.getMId()));
        if (record != null) {
            // The record holds a chapter number (the click handler saves getChapterNum), and
            // subtracting one gives the row. For example, a stored 5 selects index 4, which lines
            // up when numbering starts at 1 in list order.
            position = record.getChapter() - 1;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new ChapterAdapter();

        srv.setLayoutManager(layoutManager);
        srv.setAdapter(adapter);

        tvSort.setText(ascending ? "倒序" : "正序");
        Drawable drawable = ContextCompat.getDrawable(this, ascending ? R.drawable.ic_category_arrow_down : R.drawable.ic_category_arrow_up);
        tvSort.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        llDownload.setVisibility(View.GONE);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only a logged-out user opening a chapter flagged "1" is sent to login. Other
                // chapters open directly.
                if (!userManager.isLoggedIn()) {
                    if (chapters.get(position).getIsFee().equalsIgnoreCase("1")) {
                        ToastUtils.showToast("登录后可继续阅读哦~");
                        UserSession.getInstance().startLoginPage(getApplicationContext());
                    } else {
                        BookReadRecord record = new BookReadRecord();
                        record.setBookId(String.valueOf(workItem.getMId()));
                        // This saves the chapter number, not the index, which is what readExtras
                        // undoes with its minus one.
                        record.setChapter(chapters.get(position).getChapterNum());
                        record.setPagePos(0);
                        CollBookManager.getInstance().saveBookRecord(record);
                        NewComicCategoryActivity.this.finish();

                        // The comic screen gets the list index as load_position, along with the
                        // NccItem, rather than the chapter number saved above.
                        Intent intent = new Intent(NewComicCategoryActivity.this, Comic2Activity.class).
                                putExtra("load_position", position).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
                                putExtra("extra_nccItem", workItem);
                        startActivity(intent);
                    }
                } else {
                    // The logged-in path repeats the same save and launch without the fee check.
                    BookReadRecord record = new BookReadRecord();
                    record.setBookId(String.valueOf(workItem.getMId()));
                    record.setChapter(chapters.get(position).getChapterNum());
                    record.setPagePos(0);
                    CollBookManager.getInstance().saveBookRecord(record);
                    NewComicCategoryActivity.this.finish();

                    Intent intent = new Intent(NewComicCategoryActivity.this, Comic2Activity.class).
                            putExtra("load_position", position).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
                            putExtra("extra_nccItem", workItem);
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
        // Every resume refetches, so the list reflects the current login state after returning
        // from the login page.
        loadChaptersRemote();
    }

    public void loadChaptersRemote() {
        // Unlike the text version, this uses the mId's int value directly rather than a stored
        // string.
        RemoteRepository.getInstance()
                .getNccChapterList(workItem.getMId().intValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<NccChaptersDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(NccChaptersDetailBean chapterDetail) {
                        onChaptersLoaded(chapterDetail);
                    }

                    public void onChaptersLoaded(NccChaptersDetailBean chapterDetail) {
                        // A nonzero error code leaves the screen unchanged and does not fall back
                        // to local data.
                        if (chapterDetail.getErrorCode() == 0) {
                            List<ChapterItem> items = chapterDetail.getChapters();
                            chapters = items;
                            adapter.replaceItems(items);
                            tvTotalChapter.setText(getString(R.string.category_total_size, "" + items.size()));

                            // Selection waits until the items are in so the saved index refers to
                            // a loaded row.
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

    /**
     * Like the text version, this fallback replaces what chapters held. Fee flags
     * come from the stored items, so the login check still applies to them.
     */
    private void loadChaptersLocal() {
        chapters = CollBookManager.getInstance().
                getChapterItems(workItem.getMId().intValue());
        adapter.replaceItems(chapters);
        tvTotalChapter.setText(getString(R.string.category_total_size, "" + chapters.size()));
        // The same record-derived index is applied here as after a remote load.
        adapter.setSelectedPosition(position);
        layoutManager.scrollToPosition(position);
    }

    @OnClick(R.id.tv_sort)
    public void onSortClick(View view) {
        ascending = !ascending;
        tvSort.setText(ascending ? "倒序" : "正序");
        Drawable drawable = ContextCompat.getDrawable(this, ascending ? R.drawable.ic_category_arrow_down : R.drawable.ic_category_arrow_up);
        tvSort.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // Only the display order flips. Adapter positions stay the same, so click indices still
        // match chapters.
        layoutManager.setReverseLayout(!ascending);
        // Jumps to the chapter shown first in the new order. That is index 0 ascending, or the
        // last index when descending, e.g. 49 for 50 chapters.
        layoutManager.scrollToPosition(ascending ? 0 : chapters.size() - 1);
    }


    @Override
    protected int getLayoutId() {
        // This shares its layout with NewCategoryActivity, which binds the same view ids.
        return R.layout.activity_new_category;
    }
}
