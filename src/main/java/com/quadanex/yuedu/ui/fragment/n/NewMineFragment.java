/*
 * Builds the profile tab: the user's name, score, avatar and read count, a preference summary, and
 * rows leading to feedback, history, profile, points, settings and help. Each resume rewrites the
 * preference summary and refreshes user info. That refresh sets loggedIn once the user request
 * succeeds or fails, and loggedIn then decides whether the feedback, history, profile and points
 * rows open their screens or the login page. Click handlers are attached by the matching binding
 * class.
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.UserInfo;
import com.quadanex.yuedu.model.bean.api.UserInfoBean;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.presenter.EmptyContract;
import com.quadanex.yuedu.presenter.EmptyPresenter;
import com.quadanex.yuedu.ui.activity.n.NewReadRecordActivity;
import com.quadanex.yuedu.ui.activity.n.NewReportActivity;
import com.quadanex.yuedu.ui.activity.n.NewSettingActivity;
import com.quadanex.yuedu.ui.activity.n.NewUserDetailActivity;
import com.quadanex.yuedu.ui.activity.n.NewUserScoreActivity;
import com.quadanex.yuedu.ui.activity.n.PreferenceActivity;
import com.quadanex.yuedu.ui.activity.n.WebActivity;
import com.quadanex.yuedu.ui.base.BaseMVPFragment;
import com.quadanex.yuedu.ui.base.BaseMvpContract;
import com.quadanex.yuedu.utils.CacheManager;
import com.quadanex.yuedu.utils.UserSession;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class NewMineFragment extends BaseMVPFragment implements EmptyContract.View2 {

    /**
     * False until updateLoginState first runs, so taps on the gated rows before the first user
     * response lead to the login page.
     */
    public boolean loggedIn;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_book_store)
    TextView tvBookStore;
    @BindView(R.id.tv_book_clock)
    TextView tvBookClock;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_login_tip)
    TextView tvLoginTip;
    @BindView(R.id.tv_login_tip2)
    TextView tvLoginTip2;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.rl_faq)
    RelativeLayout rlFaq;

    /**
     * Taken from UserSession.getInstance() in readArguments; the click handlers and
     * updateLoginState rely on it being set by then.
     */
    private UserSession userManager;
    @BindView(R.id.tv_like_tips)
    TextView tvLikeTips;

    @Override
    protected BaseMvpContract.BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Protected, so a subclass can return another presenter; createPresenter only delegates here.
     */
    protected EmptyContract.Presenter newPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_mine;
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);

        userManager = UserSession.getInstance();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Decided once when the views are built: the preference row shows only in content mode 2
        // and is not checked again on resume.
        rlLike.setVisibility(UserSession.getInstance().getContentMode() == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Joins a label from the search history list with a gender label; for example, readType 2 and
     * gender 1 give the third entry, a dash and the first gender label. The list must hold more
     * entries than the index read, so three are needed for readType 2.
     */
    public void updateLikeTips(){
        int gender = AppConfig.getInstance().getGender();
        int readType = AppConfig.getInstance().getReadType();
        List<String> list = UserSession.getInstance().getSearchHistory();
        StringBuilder sb = new StringBuilder();
        // read types 1 and 2 pick their own label, anything else the first one
        if(readType == 1){
            sb.append(list.get(1));
        }else if(readType == 2){
            sb.append(list.get(2));
        }else{
            sb.append(list.get(0));
        }
        sb.append("-");
        // Only gender 1 gets the first label; 0 or any other value falls to the second.
        sb.append(gender == 1 ? "男频" : "女频");
        tvLikeTips.setText(sb.toString());
    }

    @OnClick({R.id.rl_like})
    public void onLikeClick(View sender){
        StatService.onEvent(getContext(),"mine_preference","");
        PreferenceActivity.start(getContext());
    }

    @OnClick({R.id.rl_report})
    public void onReportClick(View sender){
        // Feedback, history, profile and points all follow this pattern: when logged in, log a
        // stat event and open the screen; otherwise open the login page without logging.
        if(loggedIn) {
            StatService.onEvent(getContext(), "mine_feedback", "");
            NewReportActivity.start(getContext());
        }else{
            userManager.startLoginPage(getContext());
        }
    }

    @OnClick({R.id.rl_read})
    public void onReadRecordClick(){
        if(loggedIn) {
            StatService.onEvent(getContext(), "mine_history", "");
            NewReadRecordActivity.start(getContext());
        }else{
            userManager.startLoginPage(getContext());
        }
    }

    @OnClick({R.id.rl_faq})
    public void onFaqClick(View sender){
        // Open whether or not the user is logged in, and records no stat event.
        WebActivity.start(getContext(),"https://docs.example/help.html");
    }

    @OnClick({R.id.rl_setting})
    public void onSettingClick(View sender){
        StatService.onEvent(getContext(),"mine_setting","");
        NewSettingActivity.start(getContext());
    }

    @OnClick({R.id.rl_user_info})
    public void onUserClick(View sender) {
        if(loggedIn) {
            StatService.onEvent(getContext(), "mine_message", "");
            NewUserDetailActivity.start(getContext());
        }else{
            userManager.startLoginPage(getContext());
        }
    }

    @OnClick({R.id.rl_score})
    public void onScoreClick() {
        if(loggedIn) {
            StatService.onEvent(getContext(), "mine_message_points", "");
            NewUserScoreActivity.start(getContext());
        }else{
            userManager.startLoginPage(getContext());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so changes made on the preference or login screens show when the
        // user returns.
        updateLikeTips();
        refreshUserInfo();
    }

    public void refreshUserInfo() {
        // The read count comes from the local cache and is shown at once, before the user request
        // completes.
        tvBookClock.setText(String.valueOf(CacheManager.getInstance(getContext()).getReadCount()));
        // Success and failure both end in updateLoginState, so the login views are redrawn either
        // way; only success stores a new user.
        UserSession.getInstance().fetchUserInfo().subscribe(new SingleObserver<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(UserInfoBean response) {
                handleUserInfo(response);
            }

            private void handleUserInfo(UserInfoBean response) {
                // Stored in both the session and the app config before updateLoginState reads the
                // session back.
                userManager.setCurrentUser(response.getResult());
                AppConfig.getInstance().setUserInfo(response.getResult());
                updateLoginState();
            }

            @Override
            public void onError(Throwable e) {
                updateLoginState();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void updateLoginState() {
        // Login state is read from the session, not the response, so after an error the views
        // reflect whatever user the session already holds.
        loggedIn = userManager.isLoggedIn();
        tvLoginTip.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        tvLoginTip2.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        tvUserName.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        rlContent.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        UserInfo info = userManager.getCurrentUser();
        // With no current user, the name and score keep their previous text and only their
        // visibility changes.
        if (info != null) {
            tvUserName.setText(userManager.getDisplayName());
            tvBookStore.setText(info.getScore() + "");
        }
        // The avatar loads on every call, and a failed load shows the default icon.
        Glide.with(getContext())
                .load(userManager.getAvatarUrl())
                .circleCrop()
                .error(R.drawable.ic_user_default)
                .into(userIcon);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showLoading() {

    }

    public void hideLoading() {

    }
}
