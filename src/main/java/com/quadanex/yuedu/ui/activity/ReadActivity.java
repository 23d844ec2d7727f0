/*
 * Chapter text sits in a TextView inside a ScrollView, and pageMode decides between free scrolling
 * and tap-driven screen jumps. Every route to a chapter goes through openChapter: the list load,
 * the previous and next buttons, a catalogue intent, and a page turn past either end. The
 * ReadPageCallback setters serve both initView's restore and the settings dialog; each applies a
 * value to the views and writes it to AppConfig. chapterIndex and pagePos are the shared reading
 * state: initData seeds them, showText consumes pagePos, and onPause stores them.
 */
package com.quadanex.yuedu.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.event.ReadFinishEvent;
import com.quadanex.yuedu.model.bean.BookChapterBean;
import com.quadanex.yuedu.model.bean.BookContentBean;
import com.quadanex.yuedu.model.bean.BookReadRecord;
import com.quadanex.yuedu.model.bean.api.ChapterItem;
import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.model.prefs.CollBookManager;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.activity.n.NewCategoryActivity;
import com.quadanex.yuedu.ui.activity.n.ShareActivity;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.ui.dialog.ReadSettingDialog;
import com.quadanex.yuedu.utils.BrightnessUtils;
import com.quadanex.yuedu.utils.ToastUtils;
import com.quadanex.yuedu.utils.UserSession;
import com.quadanex.yuedu.widget.page.PageMode;
import com.quadanex.yuedu.widget.page.PageStyle;
import com.quadanex.yuedu.widget.page.ReadPageCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The novel reader. It shows one chapter's text at a time: the file the download screen saved
 * under the chapter title when there is one, else the server's. It opens at "load_position" (a
 * chapter index, from the catalogue) or else at the read record, which it keeps on pause.
 */
public class ReadActivity extends BaseActivity implements ReadPageCallback {

    /**
     * One background drawable per PageStyle constant, indexed by ordinal in setPageStyle.
     */
    private static final int[] BACKGROUNDS = {R.drawable.ic_bg_cl0, R.drawable.ic_bg_cl1,
            R.drawable.ic_bg_cl2, R.drawable.ic_bg_cl3, R.drawable.ic_bg_cl4};
    /** Font types 2 to 4 of ReadSettingDialog; type 1 is the default face. */
    private static final String[] FONTS = {"fonts/SIMHEI.TTF", "fonts/SIMKAI.TTF", "fonts/SIMSUN.TTC"};

    private NccItem book;
    private String bookId;
    /**
     * Starts empty, so openChapter ignores every index until showChapters replaces the list. The
     * chapter buttons do nothing until then.
     */
    private List<ChapterItem> chapters = new ArrayList<>();
    /**
     * An index into chapters, not a chapter id. Both the read record and the catalogue's
     * load_position use this index.
     */
    private int chapterIndex;
    /**
     * Scroll offset in pixels, restored once and then reset to 0 by showText.
     */
    private int pagePos;
    private PageMode pageMode;
    private TextView tvChapterTitle;
    private ScrollView svContent;
    private TextView tvContent;
    private ReadSettingDialog settingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The extra is required: without it book is null and the next line throws.
        book = getIntent().getParcelableExtra("extra_ncc_book");
        bookId = String.valueOf(book.getMId());
        BookReadRecord record = CollBookManager.getInstance().getBookRecord(bookId);
        if (record != null) {
            chapterIndex = record.getChapter();
            pagePos = record.getPagePos();
        }
        // getIntExtra falls back to the saved chapter, so load_position only wins when it is
        // given. For example, record chapter 7 with load_position 2 opens chapter 2. pagePos from
        // the record is kept either way.
        chapterIndex = getIntent().getIntExtra("load_position", chapterIndex);
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_read_arrow_left);
        actionBar.setTitle(book.getWorksName());
    }

    @Override
    protected void initView() {
        tvChapterTitle = findViewById(R.id.tv_chapter_title);
        svContent = findViewById(R.id.sv_content);
        tvContent = findViewById(R.id.tv_content);
        AppConfig config = AppConfig.getInstance();
        // Restoring goes through the same setters the dialog calls, so restoring a setting and
        // changing it share one code path, and each stored value is written back unchanged.
        setTextSize(config.getTextSize());
        setPageMode(config.getPageMode());
        setPageStyle(config.getPageStyle());
        setPadding(config.getPadding());
        setFontType(config.getFontType());
        BrightnessUtils.applyReadMode(this, config.getReadMode());
        settingDialog = new ReadSettingDialog(this, this);
    }

    @Override
    protected void bindListeners() {
        // openChapter ignores out-of-range indices, so at the first chapter "previous" does
        // nothing and at the last "next" does nothing.
        findViewById(R.id.tv_pre_chapter).setOnClickListener(v -> openChapter(chapterIndex - 1));
        findViewById(R.id.tv_next_chapter).setOnClickListener(v -> openChapter(chapterIndex + 1));
        findViewById(R.id.tv_category).setOnClickListener(v -> NewCategoryActivity.start(this, book));
        findViewById(R.id.tv_setting).setOnClickListener(v -> settingDialog.show());
        findViewById(R.id.iv_book_share).setOnClickListener(v -> {
            StatService.onEvent(getBaseContext(), "reading_share", "");
            ShareActivity.start(this, book.getWorksName(), "https://share.example/", book.getSummary(),
                    "http://img.example" + book.getCover());
        });
        // Outside the scroll mode the text turns a screen at a time: a tap on the left third goes
        // back, any other tap forward.
        tvContent.setOnTouchListener((v, event) -> {
            if (pageMode == PageMode.SCROLL) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The boundary is a float third of the width; for example, a width of 1080 goes
                // back for x below 360.
                turnPage(event.getX() < v.getWidth() / 3f ? -1 : 1);
            }
            // Returning true for ACTION_DOWN is what lets the listener receive the later
            // ACTION_UP. In scroll mode, returning false leaves the touch to normal handling.
            return true;
        });
    }

    /**
     * The chapter list from the server, kept as the work's BookChapterBeans; those kept are the
     * list when the server cannot be reached.
     */
    @Override
    protected void loadData() {
        // On success the list is saved before it is shown, so the offline copy matches the last
        // good server answer. A non-zero error code and a network error both fall back to the
        // saved copy. That copy may be empty, in which case nothing opens.
        addDisposable(RemoteRepository.getInstance().getNccChapterList(book.getMId().intValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getErrorCode() == 0) {
                        keepChapters(bean.getChapters());
                        showChapters(bean.getChapters());
                    } else {
                        showChapters(keptChapters());
                    }
                }, e -> showChapters(keptChapters())));
    }

    /**
     * Only id, book id and title are stored. The fee flag is not, so keptChapters has to set one.
     */
    private void keepChapters(List<ChapterItem> items) {
        List<BookChapterBean> beans = new ArrayList<>();
        for (ChapterItem item : items) {
            BookChapterBean bean = new BookChapterBean();
            bean.setId(String.valueOf(item.getId()));
            bean.setBookId(bookId);
            bean.setTitle(item.getTitle());
            beans.add(bean);
        }
        CollBookManager.getInstance().saveBookChapters(beans, bookId);
    }

    /** The kept chapters, free as the catalogue shows them offline. */
    private List<ChapterItem> keptChapters() {
        List<ChapterItem> items = new ArrayList<>();
        for (BookChapterBean bean : CollBookManager.getInstance().getBookChapters(bookId)) {
            ChapterItem item = new ChapterItem();
            // Integer.valueOf throws on a non-numeric id; ids written by keepChapters are numeric
            // because they come from int ids.
            item.setId(Integer.valueOf(bean.getId()));
            item.setTitle(bean.getTitle());
            item.setIsFee("0");
            items.add(item);
        }
        return items;
    }

    /**
     * From the catalogue: Intent "load_position" is the chapter index to show.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With no extra it reopens the current chapter, and since pagePos is already 0 that
        // chapter shows from its top.
        openChapter(intent.getIntExtra("load_position", chapterIndex));
    }

    private void showChapters(List<ChapterItem> list) {
        // The list is replaced before opening, so chapterIndex from initData is checked against
        // the new size. A saved index beyond a shorter list shows nothing.
        chapters = list;
        openChapter(chapterIndex);
    }

    /**
     * Shows the chapter at index of the list; an index outside it changes nothing. A paid chapter
     * asks a logged-out user to log in first, as the catalogue does.
     */
    private void openChapter(int index) {
        if (index < 0 || index >= chapters.size()) {
            return;
        }
        ChapterItem chapter = chapters.get(index);
        // isFee is compared with the string "1"; any other value, including null, counts as free.
        if ("1".equals(chapter.getIsFee()) && !UserSession.getInstance().isLoggedIn()) {
            ToastUtils.showToast("登录后可继续阅读哦~");
            UserSession.getInstance().startLoginPage(getApplicationContext());
            return;
        }
        // chapterIndex changes only after the fee check passes, so a refused paid chapter leaves
        // the reader on the current one.
        chapterIndex = index;
        tvChapterTitle.setText(chapter.getTitle());
        // The saved file is looked up by chapter title, not by chapter id.
        BookContentBean saved = CollBookManager.getInstance().readChapterFile(bookId, chapter.getTitle());
        if (saved != null) {
            showText(saved.getContent());
            return;
        }
        addDisposable(RemoteRepository.getInstance().getBookChapterInfo(chapter.getId(), book.getMId().intValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(content -> showText(content.getContent()), e -> ToastUtils.showToast("章节加载失败")));
    }

    /**
     * The first text shown goes to the scroll position of the read record, later ones to the top.
     */
    private void showText(String text) {
        tvContent.setText(text);
        // The offset is copied before the reset because the posted scroll runs later, after
        // layout, when the new text has height. For example, a record pagePos of 1200 scrolls the
        // first chapter shown to y 1200 and every later chapter to 0.
        int y = pagePos;
        pagePos = 0;
        svContent.post(() -> svContent.scrollTo(0, y));
    }

    /**
     * One screen forward (1) or back (-1); past the end of the text, the next or previous chapter.
     */
    private void turnPage(int direction) {
        // canScrollVertically(1) is false at the bottom and canScrollVertically(-1) at the top, so
        // a tap past either end opens the neighbouring chapter at its top.
        if (!svContent.canScrollVertically(direction)) {
            openChapter(chapterIndex + direction);
        } else if (pageMode == PageMode.NONE) {
            svContent.scrollBy(0, direction * svContent.getHeight());
        } else {
            svContent.smoothScrollBy(0, direction * svContent.getHeight());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        BookReadRecord record = new BookReadRecord();
        record.setBookId(bookId);
        record.setChapter(chapterIndex);
        record.setPagePos(svContent.getScrollY());
        CollBookManager.getInstance().saveBookRecord(record);
        // The user's read log, as the comic reader writes it on pause.
        if (UserSession.getInstance().isLoggedIn() && chapterIndex < chapters.size()) {
            // The size check covers a list that never loaded. The request is not added through
            // addDisposable, so it can finish after the activity is gone, and both its outcomes
            // are ignored.
            RemoteRepository.getInstance().createReadLog(chapters.get(chapterIndex).getId(), book.getMId().intValue())
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> { }, e -> { });
        }
    }

    @Override
    protected void onDestroy() {
        // Posted on every destroy, including when a configuration change recreates the activity.
        EventBus.getDefault().post(new ReadFinishEvent());
        super.onDestroy();
    }

    @Override
    public void setTextSize(int textSize) {
        // The size is applied in pixels, not sp, so the same stored value looks different across
        // screen densities.
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        AppConfig.getInstance().setTextSize(textSize);
    }

    @Override
    public void setPageMode(PageMode pageMode) {
        this.pageMode = pageMode;
        AppConfig.getInstance().setPageMode(pageMode);
    }

    @Override
    public void setPageStyle(PageStyle pageStyle) {
        findViewById(R.id.ll_read).setBackgroundResource(BACKGROUNDS[pageStyle.ordinal()]);
        AppConfig.getInstance().setPageStyle(pageStyle);
    }

    @Override
    public void setPadding(int padding) {
        tvContent.setPadding(padding, padding, padding, padding);
        AppConfig.getInstance().setPadding(padding);
    }

    @Override
    public void setFontType(int fontType) {
        // Values of 1 or below give the default face, and 2 to 4 pick FONTS[fontType - 2]; for
        // example, 3 loads fonts/SIMKAI.TTF. createFromAsset builds a new Typeface on every call.
        tvContent.setTypeface(fontType > 1 ? Typeface.createFromAsset(getAssets(), FONTS[fontType - 2]) : Typeface.DEFAULT);
        AppConfig.getInstance().setFontType(fontType);
    }
}
