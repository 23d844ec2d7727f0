/*
 * Runs the login screen, which offers phone login with an SMS code and WeChat login through the
 * Umeng social API. Both paths end in login(), which sends a LoginRequest whose type is "2" for
 * the SMS path, "4" for WeChat and "3" for QQ. Error code 0 stores the user data and calls
 * completeLogin. That method binds the JPush registration ID, fetches the full user info, stores
 * it, posts LoginSuccessEvent and finishes. Error code 1 keeps the returned token and opens
 * BindPhoneActivity, and the result repeats login with that token; this relies on shareMedia still
 * holding the platform chosen before the round trip.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.sms.SMSSDK;
import cn.jpush.sms.listener.SmscheckListener;
import cn.jpush.sms.listener.SmscodeListener;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.event.LoginSuccessEvent;
import com.quadanex.yuedu.model.bean.api.BaseBean;
import com.quadanex.yuedu.model.bean.api.UserInfo;
import com.quadanex.yuedu.model.bean.api.UserInfoBean;
import com.quadanex.yuedu.model.bean.api.UserInfoResponse;
import com.quadanex.yuedu.model.bean.request.LoginRequest;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.utils.ToastUtils;
import com.quadanex.yuedu.utils.UserSession;
import com.quadanex.yuedu.widget.RelativeLoginView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.SingleObserver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class NewLoginActivity extends BaseActivity {

    /**
     * Request code passed to BindPhoneActivity.startForResult, and the only request code
     * onActivityResult reacts to.
     */
    public static final int REQUEST_BIND_PHONE = 2000;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context; Android requires that flag
     * when starting an activity from outside an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NewLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.rlv)
    RelativeLoginView rlv;
    /**
     * Token returned with error code 1, held until phone binding returns so the second login call
     * can send it together with the bound phone.
     */
    private String bindToken;

    private UserSession userManager;

    private UMShareAPI shareApi;
    /**
     * Platform chosen by the last social-login click. AuthListener.onComplete and onActivityResult
     * branch on this field, not on the callback argument. If it is still null, neither branch
     * calls login.
     */
    private SHARE_MEDIA shareMedia;
    private String smsCode;
    private String phone;


    /**
     * Receives the Umeng platform-info result and turns it into a server login with the platform's
     * access token and openid.
     */
    private class AuthListener implements UMAuthListener {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // A missing key yields null, which is passed on into the LoginRequest unchanged.
            String token = map.get("accessToken");
            String openId = map.get("openid");
            if (shareMedia == SHARE_MEDIA.WEIXIN) {
                login(token, "4", "", openId);
            } else if (shareMedia == SHARE_MEDIA.QQ) {
                login(token, "3", "", openId);
            }
            // Only the keys are logged so the access token does not end up in the log
            Log.e("ww", map.keySet().toString());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtils.showToast("登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtils.showToast("用户取消");
        }
    }


    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_read_arrow_left);
            actionBar.setTitle("");
        }
    }


    @Override
    protected void initViews() {
        super.initViews();
        // Hides the view's own phone-login option, because this screen's EditText fields and
        // buttons handle phone login directly.
        rlv.setPhoneLoginVisible(false);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        rlv.setLoginClickListener(new RelativeLoginView.LoginClickListener() {
            @Override
            public void onWechatClick() {
                // shareMedia is set before the request so the listener and the later bind-phone
                // result know which type code to send.
                shareMedia = SHARE_MEDIA.WEIXIN;
                loginWithPlatform();
            }

            @Override
            public void onQqClick() {
                ToastUtils.showToast("QQ登录暂不可用");
            }

            @Override
            public void onPhoneClick() {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // These singletons are fetched in initData, and loginWithPlatform and completeLogin use
        // them afterwards.
        userManager = UserSession.getInstance();
        shareApi = UMShareAPI.get(this);
    }

    private void loginWithPlatform() {
        // A fresh AuthListener is created for each request; it reads the activity's shareMedia
        // when the result arrives.
        shareApi.getPlatformInfo(this, shareMedia, new AuthListener());
    }

    /**
     * Seconds left before the SMS button can be pressed again; reset to 30 when the countdown
     * finishes.
     */
    private int countdown = 30;

    /**
     * Handle to the periodic countdown task; the task disposes itself at zero and is also
     * registered through addDisposable.
     */
    private Disposable countdownTask;

    @OnClick(R.id.bt_login)
    public void onLoginClick() {
        // Both fields are read at click time. Only the code is checked for emptiness; an empty
        // phone goes to the SDK as is.
        smsCode = etCode.getText().toString();
        phone = etPhone.getText().toString();
        if (!TextUtils.isEmpty(smsCode)) {
            // Verifies the code asynchronously with the JPush SMS SDK. On success it logs in with
            // type "2", an empty token and openid, and the phone captured at click time.
            SMSSDK.getInstance().checkSmsCodeAsyn(phone, smsCode, new SmscheckListener() {
                @Override
                public void checkCodeSuccess(String s) {
                    login("", "2", phone, "");
                }

                @Override
                public void checkCodeFail(int i, String s) {
                    ToastUtils.showToast("验证码错误");
                }
            });
        } else {
            ToastUtils.showToast("请填写验证码");
        }
    }


    @OnClick(R.id.tv_sms)
    public void onSMSClick() {
        // The countdown starts and the button is disabled before the request is sent, so the
        // button stays disabled for the full 30 ticks even if sending fails.
        phone = etPhone.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            startCountdown();
            tvSms.setEnabled(false);
            SMSSDK.getInstance().getSmsCode(phone, "1", new SmscodeListener() {
                @Override
                public void getCodeSuccess(String s) {

                }

                @Override
                public void getCodeFail(int i, String s) {
                    // The failure toast is posted to the main thread so it runs on the UI thread
                    // whatever thread the SDK calls back on.
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast("获取验证码失败");
                        }
                    });
                }
            });
        } else {
            ToastUtils.showToast("请输入手机号");
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from phone binding: log in again with the stored token and the bound phone
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_BIND_PHONE) {
            // Phone number returned by BindPhoneActivity in the "phone" extra; the login call
            // reuses bindToken from the earlier error-code-1 response.
            String phone = data.getStringExtra("phone");
            if (shareMedia == SHARE_MEDIA.WEIXIN) {
                login(bindToken, "4", phone, "");
            } else if (shareMedia == SHARE_MEDIA.QQ) {
                login(bindToken, "3", phone, "");
            }
        }
    }

    /**
     * Ticks every second on the main thread, starting at once. The button shows 29s, 28s and so on
     * down to 0s. The next tick, about 30 seconds after the click, resets the counter and
     * re-enables the button.
     */
    public void startCountdown() {
        countdownTask = AndroidSchedulers.mainThread().schedulePeriodicallyDirect(new Runnable() {
            @Override
            public void run() {
                if (countdown == 0) {
                    countdown = 30;
                    tvSms.setText("获取验证码");
                    tvSms.setEnabled(true);
                    // The task disposes itself from inside its own run. countdownTask is already
                    // assigned by then, because this method runs on the main thread before any
                    // tick can.
                    countdownTask.dispose();
                } else {
                    countdown--;
                    tvSms.setText(countdown + "s");
                }
            }
        }, 0, 1, TimeUnit.SECONDS);
        // Registered with the other subscriptions through addDisposable, so it is cleared together
        // with the network calls.
        addDisposable(countdownTask);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void login(String loginToken, String type, String phone, String openid) {
        LoginRequest request = new LoginRequest(loginToken, type, phone, openid);
        // The request runs on the io scheduler and the result is handled on the main thread. An
        // error code other than 0 or 1 is silently ignored.
        addDisposable(RemoteRepository.getInstance().verifyLoginToken(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfoResponse>() {
                    @Override
                    public void accept(UserInfoResponse userInfoResponse) throws Exception {
                        if (userInfoResponse.getErrorCode() == 0) {
                            // The basic user data is stored at once, and completeLogin then
                            // replaces it with the fully fetched user info.
                            AppConfig.getInstance().setUserInfo(userInfoResponse.getResult().getUserData());
                            completeLogin(userInfoResponse.getResult().getUserInfo());
                        } else if (userInfoResponse.getErrorCode() == 1) {
                            // The account has no phone yet: keep the token and bind one first
                            bindToken = userInfoResponse.getResult().getToken();
                            BindPhoneActivity.startForResult(NewLoginActivity.this, REQUEST_BIND_PHONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showToast("服务器异常");
                    }
                }));
    }

    public void completeLogin(final UserInfo userInfo) {
        // Binds the JPush registration ID first. The flatMap ignores the BaseBean body, so
        // getUserInfo runs whenever jgBind emits, and a failure in either call reaches onError.
        RemoteRepository.getInstance().jgBind(JPushInterface.getRegistrationID(this))
                .flatMap(new Function<BaseBean, Single<UserInfoBean>>() {
                    @Override
                    public Single<UserInfoBean> apply(BaseBean baseBean) throws Exception {
                        return RemoteRepository.getInstance().getUserInfo(userInfo.getId());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered in onSubscribe because subscribing with a SingleObserver
                        // returns no Disposable to pass to addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        // The user is stored in UserSession and AppConfig before LoginSuccessEvent
                        // is posted, so subscribers already see the new user; finish closes the
                        // login screen last.
                        userManager.setCurrentUser(userInfoBean.getResult());
                        AppConfig.getInstance().setUserInfo(userInfoBean.getResult());
                        EventBus.getDefault().post(new LoginSuccessEvent());
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        ToastUtils.showToast("服务器异常");
                    }
                });
    }
}
