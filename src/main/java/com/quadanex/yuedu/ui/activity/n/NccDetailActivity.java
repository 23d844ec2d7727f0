/*
 * Shows one work's details, fills a "similar" grid and a "like" grid, and sends the reader on to
 * reading, catalog, download, sharing and shelf actions. readIntentExtras picks the id, then
 * loadData asks the presenter for the detail and the recommend columns. The presenter answers
 * through the View2 callbacks. showBookDetail stores the field book and only then asks for the
 * similar list, and most tap handlers do nothing while book is still null. EventBus registration
 * runs from onCreate to onDestroy, so login and read-finish events reload data while the screen
 * exists.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quadanex.yuedu.App;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.event.LoginSuccessEvent;
import com.quadanex.yuedu.event.ReadFinishEvent;
import com.quadanex.yuedu.model.bean.CollBookBean;
import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.model.bean.api.WorkColumn;
import com.quadanex.yuedu.model.bean.api.WorkItem;
import com.quadanex.yuedu.model.bean.request.ColumnWorksBean;
import com.quadanex.yuedu.presenter.BookDetailContract;
import com.quadanex.yuedu.presenter.BookDetailPresenter;
import com.quadanex.yuedu.ui.adapter.NewBookRandomAdapter;
import com.quadanex.yuedu.ui.activity.ReadActivity;
import com.quadanex.yuedu.ui.base.BaseMVPActivity;
import com.quadanex.yuedu.ui.base.BaseMvpContract;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;
import com.quadanex.yuedu.ui.dialog.ShareDialog;
import com.quadanex.yuedu.utils.CollBookHelper;
import com.quadanex.yuedu.utils.DensityUtils;
import com.quadanex.yuedu.utils.FileUtils2;
import com.quadanex.yuedu.utils.ToastUtils;
import com.quadanex.yuedu.utils.UserSession;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail screen for one work. It shows the metadata, a "similar" grid fed by loadSimilarBooks and
 * a "like" grid fed by loadRecommendBooks. Read, catalog and download route on book.getTypes():
 * "0" goes to the text screens, any other value to the comic screens.
 */
public class NccDetailActivity extends BaseMVPActivity implements BookDetailContract.View2 {

    /**
     * The same key is used for the launch intent extra and for the saved-instance bundle, so
     * readIntentExtras reads one key from either source.
     */
    public static final String EXTRA_ID = "extra_id";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.cover_bg)
    ImageView ivCoverBg;
    @BindView(R.id.cover)
    ImageView ivCover;
    @BindView(R.id.book_title)
    TextView tvBookTitle;
    @BindView(R.id.book_author)
    TextView tvBookAuthor;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.mrb)
    MaterialRatingBar mrb;
    @BindView(R.id.tv_similar_random)
    TextView tvSimilarRandom;
    @BindView(R.id.tv_like_random)
    TextView tvLikeRandom;
    @BindView(R.id.rv_similar)
    SwipeRecyclerView srvSimilar;
    @BindView(R.id.rv_like)
    SwipeRecyclerView srvLike;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.chapter_count)
    TextView chapterCount;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_partner)
    TextView tvPartner;
    @BindView(R.id.introduce)
    TextView tvIntroduce;
    @BindView(R.id.ll_partner)
    LinearLayout llPartner;
    @BindView(R.id.rl_similar)
    RelativeLayout rlSimilar;

    private NewBookRandomAdapter similarAdapter;
    private NewBookRandomAdapter likeAdapter;
    /**
     * The lists last handed to each adapter. The item click listeners index them by adapter
     * position, so each is replaced together with its adapter's items.
     */
    private List<WorkItem> similarBooks;
    private List<WorkItem> likeBooks;
    /**
     * Created in loadData, reset in place by onLikeRandomClick and sent again by onLoginEvent, so
     * all three share one list object.
     */
    private List<ColumnWorksBean> requests;
    private int bookId;
    /**
     * Starts false, so the first tap on the introduction sets 8 lines and the second goes back to
     * 3.
     */
    private boolean introduceExpanded = false;
    /**
     * Null until showBookDetail runs; the share, read, catalog, download and subscribe paths test
     * it before use.
     */
    private NccItem book;

    private static final String TAG = "NccDetailActivity";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context, as the item clicks below do
     * with App.getContext().
     */
    public static void start(Context context, int bookId) {
       Intent intent= new Intent(context, NccDetailActivity.class);
       intent.putExtra(EXTRA_ID, bookId);
       intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
       context.startActivity(intent);
    }

    @Override
    protected BaseMvpContract.BasePresenter createPresenter() {
        return createPresenterImpl();
    }

    /**
     * A protected hook that createPresenter delegates to, so a subclass can return a different
     * BookDetailContract presenter.
     */
    protected BookDetailContract.Presenter createPresenterImpl() {
        return new BookDetailPresenter();
    }


    @Override
    protected void initWidgets() {
        super.initWidgets();
        // Both grids use three columns and the same adapter type.
        srvSimilar.setLayoutManager(new GridLayoutManager(App.getContext(), 3));
        similarAdapter = new NewBookRandomAdapter();
        srvSimilar.setAdapter(similarAdapter);

        srvLike.setLayoutManager(new GridLayoutManager(App.getContext(), 3));
        likeAdapter = new NewBookRandomAdapter();
        srvLike.setAdapter(likeAdapter);
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);

        // Shows a back arrow and hides the action bar title; the book title is shown in
        // tvBookTitle instead.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * After login this reloads the detail, the like grid and the similar grid, so the collect
     * state matches the signed-in user. It relies on requests set by loadData; before
     * showBookDetail has set book, the similar grid waits for the reloaded detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginSuccessEvent event) {
        ((BookDetailContract.Presenter) presenter).loadBookDetailById(bookId);
        ((BookDetailContract.Presenter) presenter).loadRecommendBooks(requests);
        if (book != null) {
            ((BookDetailContract.Presenter) presenter).loadSimilarBooks( book.getClassId());
        }
    }

    /**
     * Reloading the detail after reading refreshes values such as the collect state. Through
     * showBookDetail it also asks for the similar list again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadFinishEvent(ReadFinishEvent event) {
        ((BookDetailContract.Presenter) presenter).loadBookDetailById(bookId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy, so the two @Subscribe
        // methods run only while this instance exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share is handled for the R.id.action_search item from menu_share. The stat event is
        // logged on every tap, but the dialog opens only once book is loaded.
        if (item.getItemId() == R.id.action_search) {
            StatService.onEvent(getBaseContext(), "details_share", "");
            if (book != null) {
                // Title, fixed link, summary and cover URL for the dialog; the cover URL uses the
                // same image-host prefix as showBookDetail.
                ShareDialog dialog = new ShareDialog(this,
                        book.getWorksName(),
                        "https://share.example/",
                        book.getSummary(),
                        "http://img.example" + book.getCover());
                dialog.show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // Method references route the taps to the private handlers below.
        tvIntroduce.setOnClickListener(this::onIntroduceClick);

        tvSimilarRandom.setOnClickListener(this::onSimilarRandomClick);

        similarAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Opens another detail screen for the tapped work, with pos indexing similarBooks,
                // which showSimilarBooks set together with the adapter.
                NccDetailActivity.start(App.getContext(), similarBooks.get(pos).getWorksId());
            }
        });

        tvLikeRandom.setOnClickListener(this::onLikeRandomClick);
        likeAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                NccDetailActivity.start(getBaseContext(), likeBooks.get(pos).getWorksId());
            }
        });

        tvRead.setOnClickListener(this::onReadClick);
    }

    /**
     * Toggles the introduction between 3 and 8 visible lines, flipping the flag after each tap.
     */
    private void onIntroduceClick(View view) {
        if (introduceExpanded) {
            tvIntroduce.setMaxLines(3);
        } else {
            tvIntroduce.setMaxLines(8);
        }
        introduceExpanded = !introduceExpanded;
    }

    /**
     * Re-requests the similar list by the book's class id; a tap before showBookDetail has run is
     * ignored.
     */
    private void onSimilarRandomClick(View view) {
        if (book == null) {
            return;
        }
        ((BookDetailContract.Presenter) presenter).loadSimilarBooks(book.getClassId());
    }

    /**
     * Resets requests, which onLoginEvent also sends, to the single default column.
     */
    private void onLikeRandomClick(View view) {
        requests.clear();
        requests.add(ColumnWorksBean.createDefault("A00000010"));
        ((BookDetailContract.Presenter) presenter).loadRecommendBooks(requests);
    }

    private void onReadClick(View view) {
        StatService.onEvent(getBaseContext(), "details_read", "");
        // A tap before the detail has loaded is ignored.
        if (book == null) {
            return;
        }
        // For type 0 the NccItem is converted into a CollBookBean, and both go to ReadActivity as
        // extras. Any other type hands book to Comic2Activity.
        if (Integer.parseInt(book.getTypes()) == 0) { // novel
            CollBookBean collBook = CollBookHelper.getInstance().toCollBook(book);
            startActivity(new Intent(this, ReadActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("extra_ncc_book", book).putExtra("extra_is_collected", true).putExtra("extra_coll_book", collBook));
        } else {
            Comic2Activity.start(getBaseContext(), book);
        }
    }

    /**
     * Only ever adds the book to the shelf. Before the detail has loaded or when isCollect is
     * non-zero a tap does nothing, and the result arrives through showBookStatus.
     */
    @OnClick(R.id.tv_subscribe)
    public void onSubscribeClick() {
        // The login check runs before the book check, so a signed-out user is sent to login even
        // before the detail has loaded.
        if (!UserSession.getInstance().isLoggedIn()) {
            requireLogin();
            return;
        }

        // An isCollect of 0 means not on the shelf; the request asks for status 1.
        if (book != null && book.getIsCollect() == 0) { // not subscribed
            StatService.onEvent(getBaseContext(), "details_like", "");
            ((BookDetailContract.Presenter) presenter).updateBookStatus(bookId, 1);
        }
    }

    @OnClick(R.id.directory)
    public void onDirectoryClick(View view) {
        // The stat event is logged before the null check, so taps made before the detail loads are
        // still counted.
        StatService.onEvent(getBaseContext(), "details_catalog", "");
        if (book == null) {
            return;
        }
        if (Integer.parseInt(book.getTypes()) == 0) {
            NewCategoryActivity.start(this, book);
        } else {
            NewComicCategoryActivity.start(this, book);
        }
    }

    @OnClick(R.id.tv_download)
    public void onDownloadClick() {
        if (!UserSession.getInstance().isLoggedIn()) {
            requireLogin();
            return;
        }
        // Logged only after the login check passes, unlike the catalog event.
        StatService.onEvent(getBaseContext(), "details_download", "");
        if (book == null) {
            return;
        }
        if (Integer.parseInt(book.getTypes()) == 0) {
            NewDownloadActivity.start(this, book);
        } else {
            NewComicDownloadActivity.start(this, book);
        }
    }

    /**
     * Bound to iv_back; the empty view, which has no toolbar back arrow of its own, uses it to
     * close the screen.
     */
    @OnClick(R.id.iv_back)
    public void onNetErrorBack(View view) {
        finish();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    /**
     * Detail and recommendations are requested at once. The similar grid waits for showBookDetail
     * because it needs the class id. requests created here is the list later reused by
     * onLoginEvent and onLikeRandomClick.
     */
    @Override
    protected void loadData() {
        super.loadData();
        ((BookDetailContract.Presenter) presenter).loadBookDetailById(bookId);
        requests = new ArrayList<>();
        requests.add(ColumnWorksBean.createDefault("A00000010"));
        ((BookDetailContract.Presenter) presenter).loadRecommendBooks(requests);
    }

    /**
     * A non-null savedInstanceState is the state written by onSaveInstanceState under the same
     * key and takes precedence over the intent. With no extra, bookId is 0.
     */
    @Override
    protected void readIntentExtras(Bundle savedInstanceState) {
        super.readIntentExtras(savedInstanceState);
        if (savedInstanceState != null) {
            bookId = savedInstanceState.getInt(EXTRA_ID);
        } else {
            bookId = getIntent().getIntExtra(EXTRA_ID, 0);
        }
    }

    @Override
    public void showEmptyView() {
        // Shows the empty layout whose iv_back button is handled by onNetErrorBack; the presenter
        // decides when to call this.
        rlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets a recreated activity reload the same work through readIntentExtras.
        outState.putInt(EXTRA_ID, bookId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ncc_detail;
    }

    /**
     * Stores item as book; the handlers that read book ignore taps until this has run. Word count
     * and partner row are shown only for type 0. The similar list is requested last because the
     * class id is known only now.
     */
    @Override
    public void showBookDetail(NccItem item) {
        book = item;
        // The partner name is formatted into the book_partner_tip string.
        tvPartner.setText(getString(R.string.book_partner_tip, item.getPartnerName()));
        tvBookTitle.setText(item.getWorksName());
        tvBookAuthor.setText(item.getAuthor());

        tvNum.setVisibility(Integer.parseInt(book.getTypes()) == 0 ? View.VISIBLE : View.GONE);
        // The word-count text is set for every type, even when the view is hidden.
        tvNum.setText(FileUtils2.formatWordCount(item.getWCount()));

        tvIntroduce.setText(item.getSummary());
        // The score is shown as text with a unit suffix and also as the rating bar value.
        tvScore.setText(item.getScore() + "分");
        mrb.setRating((float) item.getScore());
        tvTips.setText(item.getClassName());
        chapterCount.setText(getString(R.string.book_total_size, item.getChapterCount()));
        llPartner.setVisibility(Integer.parseInt(book.getTypes()) == 0 ? View.VISIBLE : View.GONE);

        // Applies the server's collect state; showBookStatus reuses the same method after a shelf
        // update.
        updateSubscribeState(item.getIsCollect());

        // Cover URL is the image-host prefix plus getCover(), passed through formatImageUrl, with
        // 4 dp rounded corners. The default drawable covers both loading and failure.
        Glide.with(App.getContext())
                .load(FileUtils2.formatImageUrl("http://img.example" + item.getCover()))
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dpToPx(4), 0)))
                .placeholder(R.drawable.ic_book_default_bg)
                .error(R.drawable.ic_book_default_bg)
                .into(ivCover);

        loadCoverBackground(item);
        ((BookDetailContract.Presenter) presenter).loadSimilarBooks(book.getClassId());
    }

    /**
     * Status 0 gives the like icon, the add-to-shelf label and black text. Any other value, for
     * example 1, gives the liked icon, the added label and red text.
     */
    private void updateSubscribeState(int status) {
        Drawable drawable = ContextCompat.getDrawable(this, status == 0 ? R.drawable.ic_like : R.drawable.ic_liked);
        tvSubscribe.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        tvSubscribe.setText(status == 0 ? "加入书架" : "已添加");
        tvSubscribe.setTextColor(status == 0 ? ContextCompat.getColor(getBaseContext(), R.color.book_text_color_black) : ContextCompat.getColor(getBaseContext(), R.color.user_color_red));
    }

    @Override
    public void showSimilarBooks(List<WorkItem> items) {
        // A null or empty result hides the whole rlSimilar section. Otherwise the list is stored
        // for the click listener, replaces the adapter's items and the section is shown.
        if (items != null && items.size() > 0) {
            similarBooks = items;
            similarAdapter.clearItems();
            similarAdapter.addItems(similarBooks);
            rlSimilar.setVisibility(View.VISIBLE);
        } else {
            rlSimilar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecommendBooks(List<WorkColumn> items) {
        // Only the first column's works are shown. A null or empty response leaves the previous
        // grid untouched.
        if (items != null && items.size() > 0) {
            likeBooks = items.get(0).getWorksList();
            likeAdapter.clearItems();
            likeAdapter.addItems(likeBooks);
        }
    }

    @Override
    public void showBookStatus(int status) {
        // Writes the new status into book, so a later onSubscribeClick sees a non-zero isCollect
        // and does nothing. The same toast text is shown for any status.
        book.setIsCollect(status);
        updateSubscribeState(status);
        ToastUtils.showToast("已添加");
    }

    /**
     * Shows a toast, then opens the login page. A LoginSuccessEvent later triggers onLoginEvent.
     */
    public void requireLogin() {
        ToastUtils.showToast("请先登录");
        UserSession.getInstance().startLoginPage(App.getContext());
    }

    // blurred cover behind the header
    private void loadCoverBackground(NccItem item) {
        // BlurTransformation(25, 3) blurs with radius 25 after scaling the image down by a factor
        // of 3; unlike the front cover, no placeholder is set.
        Glide.with(App.getContext())
                .load(FileUtils2.formatImageUrl("http://img.example" + item.getCover()))
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into(ivCoverBg);
    }

    @Override
    public void onLoadComplete() {

    }
}
