/*
 * Shows a comic book as one continuous RecyclerView of page images. Chapters are loaded through
 * the reading presenter, and each chapter's pages are appended or prepended as the reader nears
 * either end of the list. initData reads the book from the intent, and initView needs it for the
 * book id and like icon. loadData requests the chapter list, showChapterList picks the saved
 * chapter and requests its pages, and those pages arrive in showChapterPage. The scroll listener
 * keeps chapterIndex, the title and the page seek bar in step with the first visible image, and on
 * pause that image is saved as the reading record.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.BookReadRecord;
import com.quadanex.yuedu.model.bean.api.ChapterItem;
import com.quadanex.yuedu.model.bean.api.ComicItem;
import com.quadanex.yuedu.model.bean.api.Comics;
import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.model.prefs.CollBookManager;
import com.quadanex.yuedu.presenter.ReadingContract;
import com.quadanex.yuedu.presenter.ReadingPresenter;
import com.quadanex.yuedu.ui.adapter.ChapterAdapter2;
import com.quadanex.yuedu.ui.base.BaseMVPActivity;
import com.quadanex.yuedu.ui.base.BaseMvpContract;
import com.quadanex.yuedu.ui.dialog.ComicSettingDialog;
import com.quadanex.yuedu.ui.dialog.ShareDialog;
import com.quadanex.yuedu.utils.BrightnessUtils;
import com.quadanex.yuedu.utils.CacheManager;
import com.quadanex.yuedu.utils.FileUtils2;
import com.quadanex.yuedu.utils.ToastUtils;
import com.quadanex.yuedu.utils.UserSession;
import com.quadanex.yuedu.widget.ComicView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.HashMap;
import java.util.List;

/**
 * 新漫画
 */
public class Comic2Activity extends BaseMVPActivity implements ReadingContract.View2{

    /**
     * Key for the NccItem passed to start; initData reads it back and needs it to be present.
     */
    public static final String EXTRA_NCC_ITEM = "extra_nccItem";

    @Override
    protected BaseMvpContract.BasePresenter getPresenter() {
        // Each call builds a new ReadingPresenter through createPresenter.
        return createPresenter();
    }

    public static void start(Context context, NccItem nccItem) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context, such as the base
        // context used when the setting dialog restarts the screen.
        context.startActivity(new Intent(context, Comic2Activity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_NCC_ITEM, nccItem));
    }

    @BindView(R.id.frameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.cv_rv)
    ComicView cvRv;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.read_abl_top_menu)
    AppBarLayout mAblTopMenu;
    @BindView(R.id.iv_book_like)
    ImageView ivBookLike;
    @BindView(R.id.read_tv_page_tip)
    TextView mTvPageTip;
    @BindView(R.id.read_ll_bottom_menu)
    LinearLayout mLlBottomMenu;
    @BindView(R.id.read_tv_pre_chapter)
    ImageView mTvPreChapter;
    @BindView(R.id.read_sb_chapter_progress)
    SeekBar mSbChapterProgress;
    @BindView(R.id.read_tv_next_chapter)
    ImageView mTvNextChapter;
    @BindView(R.id.read_tv_category)
    TextView mTvCategory;
    @BindView(R.id.read_tv_night_mode)
    TextView mTvNightMode;
    @BindView(R.id.read_tv_setting)
    TextView mTvSetting;
    @BindView(R.id.read_tv_download)
    TextView mTvDownload;
    @BindView(R.id.iv_book_share)
    ImageView ivBookShare;
    @BindView(R.id.v_night_cover)
    View vNightCover;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;

    private SwipeRecyclerView recyclerView;
    private ChapterAdapter2 chapterAdapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener scrollListener;

    private Animation topInAnim;
    private Animation topOutAnim;
    private Animation bottomInAnim;
    private Animation bottomOutAnim;
    /**
     * 0-based index into chapters of the chapter now shown; saved records and chapterNum values
     * are this plus one.
     */
    private int chapterIndex;
    /**
     * Both preload indexes are set from chapterIndex by updatePreloadIndexes and are consumed by
     * the scroll listener.
     */
    private int prevPreloadIndex;
    private int nextPreloadIndex;
    private int readMode;//屏幕模式
    private int screenOrientation;//屏幕方向
    private int pageDirection;//翻页方向
    private boolean nightMode;//是否夜间模式
    private int bookId;
    private NccItem book;

    /**
     * Chapters whose pages are in the adapter, keyed by chapter id rather than by index; cleared
     * together with the adapter when a chapter is loaded directly.
     */
    private HashMap<Integer, Comics> loadedChapters = new HashMap<>();
    /**
     * Null until showChapterList runs; loadChapter, the next-chapter button and saveReadProgress
     * index or size it and assume it has arrived.
     */
    private List<ChapterItem> chapters;
    private AppConfig settings;
    private ComicSettingDialog settingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the release in onDestroy, so each acquire made on create has a matching
        // release.
        CacheManager.getInstance(this).acquire();
    }

    @Override
    protected void onDestroy() {
        recyclerView.removeOnScrollListener(scrollListener);
        CacheManager.getInstance(this).release();
        super.onDestroy();
    }

    protected ReadingContract.Presenter createPresenter() {
        return new ReadingPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // 获取参数

        book = getIntent().getParcelableExtra(EXTRA_NCC_ITEM);
        // The book's id is narrowed to an int and used for every presenter call and for the saved
        // record.
        bookId = book.getMId().intValue();
        StatService.onEvent(getBaseContext(), "Book_Click", book.getWorksName());
    }
    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_read_arrow_left);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent to this screen jumps to the chapter index in load_position, or to the first
        // chapter when that extra is absent.
        loadChapter(intent.getIntExtra("load_position", 0));
    }

    private void loadChapter(int position){
        // Drops all loaded pages and starts again at position. The request appends with isNext
        // true and scrolls to the top, and the title is read from chapters, so the list must
        // already be loaded.
        loadedChapters.clear();
        chapterAdapter.clearItems();
        chapterIndex = position;
        updatePreloadIndexes();
        ((ReadingContract.Presenter) presenter).loadChapterPage(bookId, chapterIndex, true,true);
        tvToolTitle.setText(chapters.get(chapterIndex).getTitle());
    }



    @Override
    protected void initView() {
        super.initView();

        // recyclerView is the same ComicView under another name; the scroll listener, seekToPage
        // and onPause read positions through it.
        recyclerView = cvRv;

        settings = AppConfig.getInstance();
        screenOrientation = settings.getScreenOrientation();
        pageDirection = settings.getPageDirection();
        nightMode = settings.isNightMode();
        readMode = settings.getReadMode();
        // 设置BookLike
        refreshLikeIcon();
        // 设置屏幕方向
        applyOrientation();
        // 设置客户端夜间模式
        applyNightMode();
        // 设置RecyclerView
        chapterAdapter = new ChapterAdapter2();
        chapterAdapter.setBookId(bookId);
        layoutManager = new LinearLayoutManager(this);
        // A pageDirection of 0 lays pages out top to bottom; any other value scrolls them
        // sideways.
        layoutManager.setOrientation(pageDirection == 0 ? LinearLayoutManager.VERTICAL
                : LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(chapterAdapter);
        scrollListener = new RecyclerView.OnScrollListener() {
            // Remembers the first visible item, so settling again on the same item does no work.
            private ComicItem lastItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // Only the idle state is handled, so the updates below run once per settle
                    // rather than on every scroll step.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        int position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
                        if (position == RecyclerView.NO_POSITION || chapterAdapter.getItem(position) == lastItem) {
                            return;

                        }
                        lastItem = chapterAdapter.getItem(position);
                        ComicItem comicItem = chapterAdapter.getItem(position);
                        // The title, seek bar and chapterIndex all follow the chapter of the first
                        // visible image, not the chapter last requested.
                        int chapterId = comicItem.getChapterId();
                        tvToolTitle.setText(chapterAdapter.getItem(position).getChapterTitle());
                        // loadedChapters is keyed by chapter id, so the visible item's chapter
                        // must already be in it. The max is set first, so progress is not clamped
                        // to the previous chapter's.
                        mSbChapterProgress.setMax(loadedChapters.get(chapterId).getImg().size() - 1);
                        mSbChapterProgress.setProgress(chapterAdapter.getItem(position).getSort() - 1);
                        // chapterNum is 1-based, so chapter number 4 becomes index 3, and the
                        // preload indexes are then recalculated around it.
                        chapterIndex = loadedChapters.get(chapterId).getChapterNum() - 1;
                        updatePreloadIndexes();
                        //到头尾后，加载下一章
                        if (position < 3) {
                            // A value of -1 means nothing is pending, as 0 is the first chapter.
                            // The index is reset after each request, so the same chapter is not
                            // re-requested until updatePreloadIndexes runs again.
                            if (prevPreloadIndex == -1) {
                                return;
                            }
                            ((ReadingContract.Presenter) presenter).loadChapterPage(bookId, prevPreloadIndex, false, false);
                            prevPreloadIndex = -1;
                        } else if (position > chapterAdapter.getItems().size() - 5) {
                            if (nextPreloadIndex == 0) {
                                return;
                            }
                            ((ReadingContract.Presenter) presenter).loadChapterPage(bookId, nextPreloadIndex, true, false);
                            nextPreloadIndex = 0;
                        }
                        break;

                    default:
                        break;
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);



        // A mode change finishes and restarts the activity with the same book, so initView reads
        // the new settings from AppConfig again.
        settingDialog = new ComicSettingDialog(this);
        // 更新阅读模式
        BrightnessUtils.applyReadMode(this, readMode);
        settingDialog.setListener(new ComicSettingDialog.ModeChangeListener() {
            @Override
            public void onModeChanged() {
                finish();
                Comic2Activity.start(getBaseContext(), book);
            }
        });
    }

    // 加载和刷新 BookLike
    private void refreshLikeIcon() {
        int bookCollect = book.getIsCollect();
        // An isCollect of 1 shows the liked icon, and any other value shows the plain one, which
        // matches showBookStatus.
        ivBookLike.setImageResource(bookCollect == 1 ? R.drawable.ic_liked : R.drawable.ic_like);
    }

    // 应用屏幕方向
    public void applyOrientation() {
        // 设置横屏还是竖屏
        setRequestedOrientation(screenOrientation == 0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    // 应用夜间模式
    public void applyNightMode() {
        // 设置类容的黑暗遮罩层
        vNightCover.setVisibility(nightMode ? View.VISIBLE : View.GONE);
        // The current mode is written back on every call, so a toggle is stored in the same
        // settings that initView reads it from.
        settings.setNightMode(nightMode);
        // 切换夜间模式图标和文本
        if (!nightMode) {
            // The label and top icon name the mode in effect: the morning text and light icon when
            // night mode is off.
            mTvNightMode.setText(FileUtils2.getString(R.string.nb_mode_morning));
            Drawable img = ContextCompat.getDrawable(this, R.drawable.ic_read_light);
            mTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
        } else {
            mTvNightMode.setText(FileUtils2.getString(R.string.nb_mode_night));
            Drawable img = ContextCompat.getDrawable(this, R.drawable.ic_read_night);
            mTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
        }
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();

        mTvNightMode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                nightMode = !nightMode;
                applyNightMode();
            }
        });

        cvRv.setTouchListener(new ComicView.ComicTouchListener() {
            @Override
            public boolean onTouchDown() {
                // Returns false when this touch only closed the open menus or the setting dialog,
                // and true when nothing was open.
                return !hideMenuOrDialog();
            }

            @Override
            public void onCenterTapped() {
                // A centre tap opens the menus, or closes them if they are already shown.
                toggleMenu(true);
            }

            @Override
            public void onTouchUp() {
            }
        });


        mSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mLlBottomMenu.getVisibility() == View.VISIBLE) {
                    // Shows the 1-based page over the page count, for example "5/20" for
                    // progress 4 of max 19. It appears only while the bottom menu is open.
                    mTvPageTip.setText((progress + 1) + "/" + (seekBar.getMax() + 1));
                    mTvPageTip.setVisibility(View.VISIBLE);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking waits for the thumb's release, so the list jumps once rather than on
                // every progress change.
                seekToPage(seekBar.getProgress());
                mTvPageTip.setVisibility(View.GONE);
            }
        });


        //漫画设置按钮
        mTvSetting.setOnClickListener(this::onSettingClick);

        //分享按钮
        ivBookShare.setOnClickListener(this::onShareClick);
        //目录按钮
        mTvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(getBaseContext(),"reading_catalog", "");
                NewComicCategoryActivity.start(Comic2Activity.this,book);
            }
        });
        //喜欢按钮
        ivBookLike.setOnClickListener(this::onLikeClick);
        //下载按钮
        mTvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloading needs a signed-in user; without one, the login page opens instead.
                if (UserSession.getInstance().isLoggedIn()) {
                    StatService.onEvent(getBaseContext(),"reading_download", "");
                    NewComicDownloadActivity.start(Comic2Activity.this,book);
                } else {
                    UserSession.getInstance().startLoginPage(getBaseContext());
                }

            }
        });
        mTvPreChapter.setOnClickListener(this::onPreChapterClick);
        mTvNextChapter.setOnClickListener(this::onNextChapterClick);
    }

    private void onSettingClick(View view) {
        StatService.onEvent(getBaseContext(),"reading_function", "");
        // toggleMenu flips the menus, so when they are open this closes them before the dialog
        // appears.
        toggleMenu(false);
        settingDialog.show();
    }

    private  void onShareClick(View view) {
        StatService.onEvent(getBaseContext(),"reading_share", "");
        // Sharing is skipped when no book was passed in.
        if (book != null) {
            ShareDialog dialog = new ShareDialog(this, book.getWorksName(), "https://app.comic-share.example/",book.getSummary(), "http://img.comic-cover.example" + book.getCover());
            dialog.show();
        }
    }

    private void onLikeClick(View view) {
        if (UserSession.getInstance().isLoggedIn()) {
            // Only an uncollected book (isCollect 0) sends a request with status 1. An already
            // liked book does nothing, and the icon changes only when showBookStatus reports back.
            if (book.getIsCollect() == 0) {
                StatService.onEvent(getBaseContext(),"reading_like", "");
                ((ReadingContract.Presenter) presenter).updateBookStatus(bookId, 1, book);
            }
        } else {
            ToastUtils.showToast("请先登录");
            UserSession.getInstance().startLoginPage(this);
        }
    }
    private void onPreChapterClick(View view) {
        // The bound keeps the index within chapters, so at the first or last chapter these buttons
        // do nothing.
        if (chapterIndex > 0) {
            loadChapter(chapterIndex - 1);
        }
    }

    private void onNextChapterClick(View view) {
        if (chapterIndex < chapters.size() - 1) {
            loadChapter(chapterIndex + 1);
        }
    }

    public void seekToPage(int page) {
        int target;
        // Takes the first visible image and its 1-based sort within its chapter, then offsets from
        // there to the requested 0-based page.
        int itemPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        // For example, if position 12 shows sort 3, the chapter starts at 10, so page 6 gives 12 +
        // 6 - 3 + 1 = 16, the image with sort 7.
        target = itemPosition + page - chapterAdapter.getItem(itemPosition).getSort()+1;
        // 如果越界
        int itemCount = chapterAdapter.size();
        if (target < 0 || target > itemCount) {
            return;
        }
        // Offset 0 puts the target image at the start of the viewport.
        layoutManager.scrollToPositionWithOffset(target, 0);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_comic2;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing is saved or logged before any pages have loaded.
        if (chapterAdapter.getItems().size() > 0) {
            int itemPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
            // 保存头部的第一个元素
            ComicItem page = chapterAdapter.getItem(itemPosition);
            // 更新 BookRecord
            saveReadProgress(page);
            ((ReadingContract.Presenter) presenter).createReadLog(page.getChapterId(),bookId);
        }
    }

    /**
     * Stores the page's 1-based chapter number, looked up in loadedChapters by the page's chapter
     * id, and the page's 1-based sort as the position within that chapter. It returns early on an
     * empty chapter list.
     */
    public void saveReadProgress(ComicItem page) {
        if (chapters.isEmpty()) {
            return;
        }

        BookReadRecord record = new BookReadRecord();
        record.setBookId(String.valueOf(bookId));
        record.setChapter(loadedChapters.get(page.getChapterId()).getChapterNum());
        record.setPagePos(page.getSort());
        CollBookManager.getInstance().saveBookRecord(record);
    }

    /**
     * 隐藏已显示的菜单或设置弹窗
     */
    private boolean hideMenuOrDialog() {
        // Closes at most one thing per touch, checking the menus before the setting dialog.
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            return true;
        }
        if (settingDialog.isShowing()) {
            settingDialog.dismiss();
            return true;
        }
       return false;
    }

    /**
     * 菜单显示和隐藏
     */
    private void toggleMenu(boolean hideStatusBar) {
        // Animations are loaded on the first toggle only, so nothing is loaded if the menu is
        // never opened.
        this.initAnimations();
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            // 关闭
            mAblTopMenu.startAnimation(topOutAnim);
            mLlBottomMenu.startAnimation(bottomOutAnim);
            mAblTopMenu.setVisibility(View.GONE);
            mLlBottomMenu.setVisibility(View.GONE);
            // The page tip is hidden along with the menus so it does not stay over the comic.
            mTvPageTip.setVisibility(View.GONE);

        } else {
            // The menus are made visible before their slide-in animations start.
            mAblTopMenu.setVisibility(View.VISIBLE);
            mLlBottomMenu.setVisibility(View.VISIBLE);
            mAblTopMenu.startAnimation(topInAnim);
            mLlBottomMenu.startAnimation(bottomInAnim);
        }
    }


    /**
     * 初始化菜单动画
     */
    private void initAnimations() {
        // topInAnim stands for all four animations, since they are always loaded together.
        if (topInAnim != null) {
            return;
        }
        // Top
        topInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        topOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        // Bottom
        bottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        bottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        // The out animations are fixed at 200 ms, which replaces the duration from their
        // resources.
        topOutAnim.setDuration(200);
        bottomOutAnim.setDuration(200);
    }

    /**
     * The indexes are 0-based. At index 0, prev is -1 (none) and next is 1. With 10 chapters at
     * index 9, prev is 8 and next is 9, the current chapter, which showChapterPage skips because
     * it is already loaded.
     */
    private void updatePreloadIndexes() {
        if (chapters == null || chapters.size() <= 0) {
            return;
        }
        if (chapterIndex == 0) {
            prevPreloadIndex = -1;
            nextPreloadIndex = chapterIndex + 1;
            return;
        }
        if (chapters.size() - 1 == chapterIndex) {
            prevPreloadIndex = chapterIndex - 1;
            nextPreloadIndex = chapterIndex;
            return;
        }
        prevPreloadIndex = chapterIndex - 1;
        nextPreloadIndex = chapterIndex + 1;
    }


    @Override
    protected void loadData() {
        super.loadData();
        ((ReadingContract.Presenter) presenter).loadChapterList(bookId);
    }

    @Override
    public void showBookStatus(int status) {
        //改变漫画收藏图标
        book.setIsCollect(status);
        // Status 1 means liked. isCollect is updated first, so the next like tap sees the new
        // state.
        ivBookLike.setImageResource(status==1 ? R.drawable.ic_liked : R.drawable.ic_like);
    }

    @Override
    public void showChapterPage(Comics comics, int index, boolean isNext, boolean scrollToTop) {

        // A chapter id that is already loaded is ignored, so the same pages are never added twice.
        // isNext true appends the images and false prepends them.
        if (!loadedChapters.containsKey(comics.getId())) {
            loadedChapters.put(comics.getId(), comics);
            if (isNext) {
                chapterAdapter.addItems(comics.getImg());
            } else {
                chapterAdapter.addItemsToFront(comics.getImg());
            }
        }
        if (scrollToTop) {
            // Direct loads clear the adapter first, so position 0 is the first image of the
            // requested chapter.
            layoutManager.scrollToPosition(0);
        }

    }

    @Override
    public void showChapterList(List<ChapterItem> chapterList) {
        chapters = chapterList;

        BookReadRecord record = CollBookManager.getInstance().getBookRecord(String.valueOf(bookId));
        // Saved chapter numbers are 1-based, so a record for chapter 3 resumes at index 2, and
        // with no record the first chapter is shown. The record's page position is not used here.
        chapterIndex = record != null ? record.getChapter() - 1: 0;
        updatePreloadIndexes();


        // The first page load appends and scrolls to the top, like a direct chapter jump.
        tvToolTitle.setText(chapters.get(chapterIndex).getTitle());
        ((ReadingContract.Presenter) presenter).loadChapterPage(bookId,chapterIndex,true,true);

    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
