/*
 * Registers with EventBus before possibly showing the agreement dialog, so an AgreeMentEvent
 * posted after acceptance reaches onAgreeMentEvent and resumes start-up. Without a pending
 * agreement it goes straight to loadSettings. loadSettings runs the two server requests together
 * and stores their results in UserSession. Only after both are stored does it choose the next
 * screen, so the first screens can read those values. An error that retryWhen with
 * TokenRefreshFunction does not resolve shows a toast and closes the launcher.
 */
package com.quadanex.yuedu.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.event.AgreeMentEvent;
import com.quadanex.yuedu.model.bean.api.AppClazz;
import com.quadanex.yuedu.model.bean.api.AppClazzBean;
import com.quadanex.yuedu.model.bean.api.LockBean;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.model.remote.TokenRefreshFunction;
import com.quadanex.yuedu.ui.activity.n.NewMainActivity;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.ui.dialog.AgreeMentDialog;
import com.quadanex.yuedu.utils.ToastUtils;
import com.quadanex.yuedu.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher: the agreement until it is accepted, then the content mode and the channel labels
 * the first screens read, then the first-run choice or the main screen.
 */
public class SplashActivity extends BaseActivity {

    /** getAppClasses sex and types that list the store's channels. */
    private static final int CHANNEL_SEX = 0;
    private static final int CHANNEL_TYPES = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so this registration is
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (AppConfig.getInstance().isShowAgreement()) {
            new AgreeMentDialog(this).show();
        } else {
            loadSettings();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreeMentEvent(AgreeMentEvent event) {
        loadSettings();
    }

    /**
     * Content mode: 2 (novels and comics) while the server shows novels, else 0 (comics only).
     */
    private void loadSettings() {
        // zip waits for both responses. If either request fails, the whole Single fails and
        // neither value is stored.
        addDisposable(Single.zip(RemoteRepository.getInstance().getNovels(),
                RemoteRepository.getInstance().getAppClasses(CHANNEL_SEX, CHANNEL_TYPES),
                (LockBean lock, AppClazzBean channels) -> {
                    List<String> labels = new ArrayList<>();
                    // A null result list would throw inside the zipper, and that error reaches the
                    // same handler as a network failure.
                    for (AppClazz channel : channels.getResult()) {
                        labels.add(channel.getClassName());
                    }
                    // Both values are stored on the io thread, inside the zipper, before observeOn
                    // hands control to the main thread.
                    UserSession.getInstance().setContentMode(lock.getResult() ? 2 : 0);
                    UserSession.getInstance().setSearchHistory(labels);
                    return labels;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new TokenRefreshFunction())
                .subscribe(labels -> openFirstScreen(), e -> {
                    ToastUtils.showToast(getString(R.string.start_network_error));
                    finish();
                }));
    }

    private void openFirstScreen() {
        // isFirstLaunch sends the user to ChooseActivity. Either way finish() removes the splash
        // from the back stack, so Back does not return to it.
        if (AppConfig.getInstance().isFirstLaunch()) {
            ChooseActivity.start(this);
        } else {
            startActivity(new Intent(this, NewMainActivity.class));
        }
        finish();
    }
}
