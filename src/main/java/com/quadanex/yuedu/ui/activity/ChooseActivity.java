/*
 * Shows a first-run preference screen where the user picks a gender and, in content mode 2 only, a
 * book-or-comic type, then opens NewMainActivity. Each pick goes through setGender or setType,
 * which update the check marks and call submitIfReady. Once the required picks exist,
 * submitIfReady saves them in AppConfig and calls goToMain, which also sends matching JPush tags.
 * The fields gender, type and mode are shared state: 0 means not yet chosen for the first two, and
 * mode is read from UserSession in applyMode. Skip goes straight to goToMain with whatever has
 * been picked so far.
 */
package com.quadanex.yuedu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.ui.activity.n.NewMainActivity;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.utils.UserSession;

import java.util.HashSet;
import java.util.Set;

public class ChooseActivity extends BaseActivity {

    @BindView(R.id.tv_skip)
    TextView tvSkip;

    @BindView(R.id.rl_boy)
    RelativeLayout rlBoy;

    @BindView(R.id.rl_girl)
    RelativeLayout rlGirl;

    @BindView(R.id.rl_book)
    RelativeLayout rlBook;

    @BindView(R.id.rl_comic)
    RelativeLayout rlComic;

    @BindView(R.id.iv_boy)
    ImageView ivBoy;

    @BindView(R.id.iv_girl)
    ImageView ivGirl;

    @BindView(R.id.iv_book)
    ImageView ivBook;

    @BindView(R.id.iv_comic)
    ImageView ivComic;

    @BindView(R.id.tv_tips2)
    TextView tvTips2;

    @BindView(R.id.tv_book_tip)
    TextView tvBookTip;

    @BindView(R.id.tv_comic_tip)
    TextView tvComicTip;

    /**
     * Selected gender: 0 until a row is tapped, then 1 or 2.
     */
    private int gender;

    /**
     * Selected read type: 0 until tapped, then 1 or 2; it stays 0 outside mode 2 because its rows
     * are hidden.
     */
    private int type;

    /**
     * Content mode cached in applyMode; submitIfReady uses it to decide whether a type pick is
     * required.
     */
    private int mode;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
    }

    @Override
    protected void initSettings(Bundle savedInstanceState) {
        super.initSettings(savedInstanceState);
        // The first-launch flag is cleared as soon as this screen is set up, whether or not the
        // user ends up choosing anything.
        AppConfig.getInstance().setFirstLaunch(false);
    }

    @Override
    protected void applyMode() {
        super.applyMode();
        mode = UserSession.getInstance().getContentMode();
        // Only mode 2 offers the book / comic choice
        if (mode != 2) {
            tvTips2.setVisibility(View.GONE);
            tvBookTip.setVisibility(View.GONE);
            tvComicTip.setVisibility(View.GONE);
            rlBook.setVisibility(View.GONE);
            rlComic.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initOther() {
        super.initOther();
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        tvSkip.setOnClickListener(this::onSkipClick);
        rlBoy.setOnClickListener(this::onBoyClick);
        rlGirl.setOnClickListener(this::onGirlClick);
        rlBook.setOnClickListener(this::onBookClick);
        rlComic.setOnClickListener(this::onComicClick);
    }

    private void onSkipClick(View view) {
        goToMain();
    }

    private void onBoyClick(View view) {
        setGender(1);
    }

    private void onGirlClick(View view) {
        setGender(2);
    }

    private void onBookClick(View view) {
        setType(1);
    }

    private void onComicClick(View view) {
        setType(2);
    }

    public void setGender(int gender) {
        this.gender = gender;
        // Any gender other than 1 shows the second mark, so exactly one of the two marks is
        // visible after each call.
        ivBoy.setVisibility(this.gender == 1 ? View.VISIBLE : View.GONE);
        ivGirl.setVisibility(this.gender == 1 ? View.GONE : View.VISIBLE);
        submitIfReady();
    }

    public void setType(int type) {
        this.type = type;
        ivBook.setVisibility(this.type == 1 ? View.VISIBLE : View.GONE);
        ivComic.setVisibility(this.type == 1 ? View.GONE : View.VISIBLE);
        submitIfReady();
    }

    /**
     * In mode 2 both picks are needed, e.g. gender 1 then type 2 submits on the second tap;
     * otherwise gender alone submits and type is saved at its current value, normally 0.
     */
    private void submitIfReady() {
        if (mode == 2) {
            if (this.gender > 0 && this.type > 0) {
                AppConfig.getInstance().setGender(gender);
                AppConfig.getInstance().setReadType(type);
                goToMain();
            }
        } else {
            if (this.gender > 0) {
                AppConfig.getInstance().setGender(gender);
                AppConfig.getInstance().setReadType(type);
                goToMain();
            }
        }
    }

    private void goToMain() {
        // Tags come from the current picks; gender 0 after a skip falls to the second gender tag,
        // and type 0 maps to the default tag.
        Set<String> tags = new HashSet<>();
        tags.add(gender == 1 ? "男" : "女");
        String typeTag;
        switch (type) {
            case 1:
                typeTag = "小说";
                break;
            case 2:
                typeTag = "漫画";
                break;
            default:
                typeTag = "全部";
                break;
        }
        tags.add(typeTag);
        // The 1 is the sequence number JPush hands back with the result of this tag call.
        JPushInterface.setTags(this, 1, tags);
        Intent intent = new Intent(this, NewMainActivity.class);
        intent.putExtra("position", 1);
        startActivity(intent);
        // finish removes this screen so going back from the main screen does not return here.
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose;
    }
}
