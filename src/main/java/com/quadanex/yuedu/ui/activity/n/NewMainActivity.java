/*
 * Runs the main screen, which shows four tabs in a BottomBar that swaps fragments inside
 * fl_content. The tab comes from the "position" extra, read when the activity is created and
 * applied in initData, and read again in onNewIntent. The activity stays registered with EventBus
 * from onCreate to onDestroy, and shows a sex-specific cover for one second when a SexChangeEvent
 * asks for it. Back needs two presses within 1.5 seconds, and then sends the task to the
 * background instead of finishing.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.event.SexChangeEvent;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.ui.fragment.n.NewBookShelfFragment;
import com.quadanex.yuedu.ui.fragment.n.NewBookStoreFragment;
import com.quadanex.yuedu.ui.fragment.n.NewBookTypeFragment;
import com.quadanex.yuedu.ui.fragment.n.NewMineFragment;
import com.quadanex.yuedu.utils.ToastUtils;
import com.quadanex.yuedu.utils.UserSession;
import com.quadanex.yuedu.widget.BottomBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMainActivity extends BaseActivity {

    /**
     * Milliseconds allowed between two back presses for the second to count.
     */
    private static final long BACK_EXIT_INTERVAL = 1500;

    @BindView(R.id.bnv)
    BottomBar bnv;
    @BindView(R.id.fl_content)
    FrameLayout fl;
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    private long lastBackTime = 0;

    private UserSession userManager;

    /**
     * Its starting value is always overwritten in readArguments, where a missing extra gives 0.
     */
    private int position = 1;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without a "position" extra, the new intent selects tab 0.
        position = intent.getIntExtra("position", 0);
        selectTab(position);
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("");
    }

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        position = getIntent().getIntExtra("position", 0);
        userManager = UserSession.getInstance();
        // Loads the stored user into the UserSession singleton before the tabs and their fragments
        // are created.
        userManager.loadCurrentUser();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows super.onCreate and unregistration precedes super.onDestroy, so
        // onSexChange can only arrive while the activity is set up.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_main;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The order of the addItem calls fixes the tab indexes 0 to 3 that selectTab and the
        // "position" extra refer to.
        bnv
                .setContainer(R.id.fl_content)
                .addItem(NewBookShelfFragment.class, "书架", R.drawable.ic_bookshelf, R.drawable.ic_bookshelf_red)
                .addItem(NewBookStoreFragment.class, "书城", R.drawable.ic_bookstore, R.drawable.ic_bookstore_red)
                .addItem(NewBookTypeFragment.class, "分类", R.drawable.ic_bookcategory, R.drawable.ic_bookcategory_red)
                .addItem(NewMineFragment.class, "我的", R.drawable.ic_mine, R.drawable.ic_mine_red)
                .build();
    }

    public void selectTab(int position) {
        bnv.setCurrentTab(position);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSexChange(SexChangeEvent event) {
        if (event.isShowCover()) {
            updateCover(event.isMan());
        }
    }

    // Shows the cover for the chosen sex and hides it again after one second
    private void updateCover(boolean isMan) {
        rlCover.setVisibility(View.VISIBLE);
        Glide.with(this).load(isMan ? R.drawable.bg_book_store_man : R.drawable.bg_book_store_woman).into(ivCover);
        // Each event schedules its own hide task. A second event within the second is therefore
        // hidden when the first task fires.
        AndroidSchedulers.mainThread()
                .scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        rlCover.setVisibility(View.GONE);
                    }
                }, 1, TimeUnit.SECONDS);
    }


    @Override
    protected void initData() {
        super.initData();
        selectTab(position);
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // The first press always shows the toast, because lastBackTime starts at 0. Presses at
        // 10000 and 11000 ms differ by 1000, which is not over 1500, so the second press
        // backgrounds the task.
        if (now - lastBackTime > BACK_EXIT_INTERVAL) {
            ToastUtils.showToast("再按一次退出");
            lastBackTime = now;
        } else {
            // With false, Android moves the task back only when this activity is the task's root;
            // otherwise the call has no effect.
            moveTaskToBack(false);
        }
    }

}
