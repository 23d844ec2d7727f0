/*
 * Lets the user pick a reading type (books or comics) and a gender, then saves them and updates
 * push tags. initData loads the stored choices from AppConfig and the button labels from
 * UserSession, and initWidget highlights the current ones. Clicks only change the two fields and
 * their highlighting through selectReadType and selectGender. onSaveClick then writes both values
 * to AppConfig and replaces the push tags. It posts PreferenceChangedEvent and closes the screen.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.event.PreferenceChangedEvent;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.utils.UserSession;

import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 首选项意向性
 */

public class PreferenceActivity extends BaseActivity {
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.tv_comic)
    TextView tvComic;
    @BindView(R.id.tv_woman)
    TextView tvWoMan;
    @BindView(R.id.tv_man)
    TextView tvMan;

    /**
     * selectGender and onSaveClick treat 1 as male and any other value as female.
     */
    private int gender;//性别
    /**
     * 1 is books and 2 is comics; any other value highlights comics but is tagged as all on save.
     */
    private int readType;//类型
    private int contentMode;
    /**
     * The type labels are read from indexes 1 and 2, so this list needs at least three entries.
     */
    private List<String> categoryNames;

    /**
     * @description 首选项意向性
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PreferenceActivity.class));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_preference;
    }


    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_read_arrow_left);
            supportActionBar.setTitle("");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both choices start from the stored config, so reopening the screen shows the last saved
        // values.
        gender = AppConfig.getInstance().getGender();
        readType = AppConfig.getInstance().getReadType();
        contentMode = UserSession.getInstance().getContentMode();
        categoryNames = UserSession.getInstance().getSearchHistory();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tvBook.setText(categoryNames.get(1));
        tvComic.setText(categoryNames.get(2));
        // These calls use the readType and gender loaded in initData. The click handler reuses the
        // same two methods, so the starting state and user choices look alike.
        selectReadType(readType);
        selectGender(gender);
    }

    @Override
    protected void initClick() {
        super.initClick();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }

    /**
     * @param view
     * @return：void
     * @description：点击
     */
    @OnClick({R.id.tv_book, R.id.tv_comic, R.id.tv_woman, R.id.tv_man})
    public void OnTextClick(View view) {
        // Each pair of buttons sets one value: book 1, comic 2, woman 2, man 1.
        switch (view.getId()) {
            case R.id.tv_book:
                selectReadType(1);
                break;
            case R.id.tv_comic:
                selectReadType(2);
                break;
            case R.id.tv_woman:
                selectGender(2);
                break;
            case R.id.tv_man:
                selectGender(1);
                break;
        }
    }

    /**
     * @param type
     * @return：void
     * @description：选择属性
     */
    public void selectReadType(int type) {
        readType = type;
        // Only 1 highlights the book label; every other value, including 0, highlights comics.
        if (readType == 1) {
            highlightSelected(tvBook, tvComic);
        } else {
            highlightSelected(tvComic, tvBook);
        }
    }

    /**
     * @param gender
     * @return：void
     * @description：选择属性
     */
    public void selectGender(int gender) {
        this.gender = gender;
        // Only 1 highlights the man label; any other value highlights woman.
        if (this.gender == 1) {
            highlightSelected(tvMan, tvWoMan);
        } else {
            highlightSelected(tvWoMan, tvMan);
        }
    }


    /**
     * @param selected
     * @param unselected
     * @return：void
     * @description：高亮显示
     */
    public void highlightSelected(TextView selected, TextView unselected) {
        // Both views are restyled on every call, so exactly one of the pair looks selected
        // whatever styling they had before.
        selected.setTextColor(ContextCompat.getColor(this, R.color.white));
        selected.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_preference_red));
        unselected.setTextColor(ContextCompat.getColor(this, R.color.text_color_black));
        unselected.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_preference_gray));
    }

    /**
     * @param v
     * @return：void
     * @description：保存设置
     */
    @OnClick(R.id.ll_download)
    public void onSaveClick(View v) {
        // Until this point clicks only changed fields and styling, so leaving without saving keeps
        // the stored values.
        AppConfig.getInstance().setReadType(readType);
        AppConfig.getInstance().setGender(gender);
        // One gender tag and one type tag are collected. For example, gender 2 with readType 1
        // gives {"女", "小说"}, and readType 0 gives "全部" as the type tag.
        HashSet<String> tagSet = new HashSet<>();
        tagSet.add(gender == 1 ? "男" : "女");
        String type;
        switch (readType) {
            case 1:
                type = "小说";
                break;
            case 2:
                type = "漫画";
                break;
            default:
                type = "全部";
        }
        tagSet.add(type);
        // Replaces the device's push tags with this set; 1 is the sequence number the push library
        // hands back in its result callback.
        JPushInterface.setTags(this, 1, tagSet);
        // Subscribers are notified only after both values are stored, then the screen closes.
        EventBus.getDefault().post(new PreferenceChangedEvent());
        finish();
    }
}
