/*
 * Shows an empty screen that opens the one-key login page straight away, with a custom bottom
 * panel for WeChat, QQ and phone login. Both the one-key result and a completed WeChat
 * authorization reach login(), which posts a LoginRequest to verifyLoginToken. Error code 0 saves
 * the user and continues in loadUserInfo, which binds the push registration id and then fetches
 * the profile. Error code 1 keeps the returned token in a field and opens the bind-phone screen.
 * When that screen returns, onActivityResult sends login() again with the token and phone. The
 * platform field, set by the WeChat button, picks the channel string in both later steps.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.event.LoginSuccessEvent;
import com.quadanex.yuedu.model.bean.request.LoginRequest;
import com.quadanex.yuedu.model.bean.api.UserInfo;
import com.quadanex.yuedu.model.bean.api.UserInfoBean;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.utils.DensityUtils;
import com.quadanex.yuedu.utils.ToastUtils;
import com.quadanex.yuedu.utils.UserSession;
import com.quadanex.yuedu.widget.RelativeLoginView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class NewBlankActivity extends BaseActivity{
    /**
     * Request code for the bind-phone screen; onActivityResult acts only on a result carrying this
     * code.
     */
    public static final int REQUEST_BIND_PHONE = 2001;

    private UMShareAPI shareApi;
    private UserSession userManager;
    /**
     * Set only when the WeChat button is clicked. Both the auth listener and onActivityResult read
     * it to choose channel "4" or "3"; while it is null, neither of them sends a login.
     */
    private SHARE_MEDIA platform;
    /**
     * Filled from an error-code-1 login response and sent again, together with the bound phone
     * number, once BindPhoneActivity returns.
     */
    private String token;

    /**
     * Starts this screen with FLAG_ACTIVITY_NEW_TASK, which Android requires when the context
     * passed in is not an Activity.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, NewBlankActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_blank;
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        super.setupData(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();
        userManager = UserSession.getInstance();
        shareApi = UMShareAPI.get(this);
        loginByOneKey();
    }

    /**
     * Configures the auth page first, then opens it. A result code of 6000 passes the returned
     * token to login with channel "1" and empty mobile and openid. Code 6002 closes this blank
     * screen, and any other code is only logged, which leaves the screen open.
     */
    public void loginByOneKey(){

        setupLoginView();
        JVerificationInterface.loginAuth(this, false, new VerifyListener() {
            @Override
            public void onResult(int code, String token, String operator) {
                if (code == 6000) {
                    login(token, "1", "", "");

                    Log.d("Constraints", "code=" + code + " ,operator=" + operator);
                }else if (code == 6002){
                    finish();
                }else {
                    Log.d("Constraints", "code=" + code + ", message=" + token);
                }
            }
        }, new AuthPageEventListener() {//授权页面事件回调
            @Override
            public void onEvent(int cmd, String msg) {
                Log.d("Constraints", "[onEvent]. [" + cmd + "]message=" + msg);
            }
        });
    }

    /**
     * Builds the auth page's custom bottom panel and installs the whole page config; loginByOneKey
     * calls this before loginAuth. The panel is as wide as its parent, half the display height
     * tall (a 1920 px display gives 960 px), pinned to the bottom with an 80 dp margin.
     */
    public void setupLoginView(){
        RelativeLoginView view = new RelativeLoginView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.getDisplayHeight(this) / 2);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.bottomMargin = DensityUtils.dpToPx(80);
        view.setLayoutParams(params);
        view.setLoginClickListener(new RelativeLoginView.LoginClickListener() {

            @Override
            public void onWechatClick() {
                // Stores the platform before authorizing, because the auth listener and
                // onActivityResult read this field later to choose the login channel.
                platform = SHARE_MEDIA.WEIXIN;
                authorizeThirdParty();
            }

            @Override
            public void onQqClick() {
                ToastUtils.showToast("QQ登录暂不可用");
            }

            @Override
            public void onPhoneClick() {
                // Opens the phone login screen while the auth page is still showing, so the user
                // never sees the blank screen on its own.
                NewLoginActivity.start(NewBlankActivity.this);
                // Closes the one-key page and this blank screen after the other login screen starts.
                JVerificationInterface.dismissLoginAuthActivity();
                finish();
            }
        });
        // Colours are ARGB ints with a full alpha byte. The vertical offsets stack the page from
        // top to bottom: logo at 50, number at 120, slogan at 170, login button at 220. The panel
        // built above goes in through addCustomView.
        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder()
                //导航栏
                .setNavColor(0xffffffff)
                .setNavText("登录")
                .setNavTextSize(16)
                .setNavTextColor(0xff333333)
                .setNavReturnBtnHeight(DensityUtils.dpToPx(16))
                .setNavReturnBtnWidth(DensityUtils.dpToPx(16))
                .setNavReturnImgPath("ic_read_arrow_left")
                //logo
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoHidden(true)
                //电话
                .setNumberColor(0xFF000000)
                //登录按钮
                .setLogBtnText("一键快捷登录")
                .setLogBtnTextColor(0xffffffff)
                .setLogBtnImgPath("bg_report_red")
                // 隐私条款一
                .setAppPrivacyOne("用户协议", "https://static.app.example/useragree.html")
                // 隐私条款二
                .setAppPrivacyTwo("隐私政策","https://static.app.example/PrivacyPolicy.html")
                //隐私条款名称及颜色
                .setAppPrivacyColor(0xff787878, 0xffba5e64)
                .setUncheckedImgPath("umcsdk_uncheck_image")       //未选中标志位图的名称
                .setCheckedImgPath("umcsdk_check_image")          //选中标志位图的名称
                .setPrivacyCheckboxHidden(true)    //是否隐藏隐私条款的checkBox
                //Slogan
                .setSloganTextColor(0xff999DA7)
                .setLogoOffsetY(50)
                .setLogoImgPath("logo_cm")
                .setNumFieldOffsetY(120)
                .setSloganOffsetY(170)
                .setLogBtnOffsetY(220)
                .setNumberSize(18)
                .setPrivacyState(true)
                .setNavTransparent(false)
                .addCustomView(view, false, null)
                .setPrivacyOffsetY(30)
                .build());
    }

    /**
     * Runs the request on the io scheduler and handles the response on the main thread, and the
     * subscription is registered with addDisposable. Error code 0 continues in loadUserInfo. Code
     * 1 saves the token and starts the bind-phone flow. Any other code does nothing. A network or
     * parse error shows a server-error toast.
     */
    public void login(String loginToken, String channel, String mobile, String openid){
        LoginRequest request = new LoginRequest(loginToken,channel,mobile,openid);
        addDisposable(RemoteRepository.getInstance().verifyLoginToken(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response->{
                    if (response.getErrorCode() == 0){
                        // Stores the user (and its token, which the calls in loadUserInfo send)
                        // first. loadUserInfo overwrites it with the full profile if they succeed.
                        AppConfig.getInstance().setUserInfo(response.getResult().getUserData());
                        loadUserInfo(response.getResult().getUserInfo());
                    }else if (response.getErrorCode() == 1){
                        // Kept so that onActivityResult can send this token again, along with the
                        // phone number that BindPhoneActivity returns.
                        token = response.getResult().getToken();
                        BindPhoneActivity.startForResult(this,REQUEST_BIND_PHONE);
                    }
                },(e)->{
                    ToastUtils.showToast("服务器异常");
                }));
    }

    public void loadUserInfo(UserInfo user) {
        // Binds the push registration id first, then fetches the profile, and the fetch runs only
        // if the bind succeeds. Session, saved user, LoginSuccessEvent, dismissal and finish all
        // happen only on success. An error shows a toast and leaves the screen open.
        RemoteRepository.getInstance().jgBind(JPushInterface.getRegistrationID(this))
                .flatMap(l -> RemoteRepository.getInstance().getUserInfo(user.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the disposable as soon as the chain subscribes, so the
                        // bind-then-fetch chain is tracked like the login request.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(UserInfoBean userBean) {
                        userManager.setCurrentUser(userBean.getResult());
                        AppConfig.getInstance().setUserInfo(userBean.getResult());
                        EventBus.getDefault().post(new LoginSuccessEvent());
                        JVerificationInterface.dismissLoginAuthActivity();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast("服务器异常");
                    }
                });
    }

    /**
     * Asks UMShareAPI for the user's info on the stored platform. The result comes back through
     * ThirdPartyAuthListener, whose onComplete calls login().
     */
    private void authorizeThirdParty() {
        shareApi.getPlatformInfo(this, platform, new NewBlankActivity.ThirdPartyAuthListener());
    }

    /**
     * Turns the third-party authorization result into a login call. Errors and cancellations only
     * show a toast and leave the one-key page open, and onStart does nothing.
     */
    private class ThirdPartyAuthListener implements UMAuthListener {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // These go to login as loginToken and openid. WEIXIN uses channel "4" and QQ uses "3";
            // any other platform sends no login.
            String accessToken = map.get("accessToken");
            String openId = map.get("openid");
            if (platform == SHARE_MEDIA.WEIXIN) {
                login(accessToken,"4","",openId);
            } else if (platform == SHARE_MEDIA.QQ) {
                login(accessToken, "3","",openId);
            }
            // Logs only the key names of the returned map, not its values.
            Log.e("ww",map.keySet().toString());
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

    /**
     * Reacts only to RESULT_OK for REQUEST_BIND_PHONE. It reads the "phone" extra and sends login
     * again with the saved token and an empty openid, using channel "4" for WEIXIN or "3" for QQ.
     * With any other platform, including null, nothing is sent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_BIND_PHONE) {
            String phoneNum = data.getStringExtra("phone");
            if (platform == SHARE_MEDIA.WEIXIN) {
                login(token, "4",phoneNum,"");
            } else if (platform == SHARE_MEDIA.QQ) {
                login(token, "3",phoneNum,"");
            }
        }
    }
}
