/*
 * Keeps the logged-in user and a few per-session settings in one process-wide object. The user is
 * held in memory: loadCurrentUser fills it from AppConfig, setCurrentUser replaces it and logout
 * empties it along with the stored records. isLoggedIn, the name and avatar getters and
 * fetchUserInfo all read that field.
 */
package com.quadanex.yuedu.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.quadanex.yuedu.model.bean.api.ThirdPartyInfo;
import com.quadanex.yuedu.model.bean.api.UserInfo;
import com.quadanex.yuedu.model.bean.api.UserInfoBean;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.activity.n.NewBlankActivity;
import com.quadanex.yuedu.ui.activity.n.NewLoginActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户会话
 */
public class UserSession {

    private static volatile UserSession instance;
    /**
     * Static, though written through the instance; null means no one is logged in.
     */
    private static UserInfo currentUser;
    /**
     * The store's channel (1 male, 2 female); starts from the stored gender. setSexType does not
     * write it back.
     */
    private int sexType = AppConfig.getInstance().getGender();
    private int contentMode;
    private List<String> searchHistory = new ArrayList<>();

    /**
     * Double-checked locking: volatile makes the built instance visible to other threads, and the
     * second check stops a racing thread from creating another.
     */
    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (BookManager.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    public void setCurrentUser(UserInfo userInfo) {
        // Only memory changes; nothing is saved to AppConfig here.
        this.currentUser = userInfo;
    }

    public void loadCurrentUser() {
        this.currentUser = AppConfig.getInstance().getUserInfo();
    }

    public UserInfo getCurrentUser() {
        return currentUser;
    }

    public void startLoginPage(Context context) {
        // Opens NewBlankActivity when the verification SDK reports it usable, otherwise
        // NewLoginActivity.
        if (JVerificationInterface.checkVerifyEnable(context)) {
            NewBlankActivity.start(context);
        } else {
            NewLoginActivity.start(context);
        }
    }

    public void setContentMode(int contentMode) {
        this.contentMode = contentMode;
    }

    public int getContentMode() {
        return contentMode;
    }

    public List<String> getSearchHistory() {
        // Returns the live list, so callers' edits change the session's history.
        return searchHistory;
    }

    public void setSearchHistory(List<String> searchHistory) {
        this.searchHistory = searchHistory;
    }

    /**
     * 退出登录
     */
    public void logout() {
        currentUser = null;
        AppConfig.getInstance().clearUserInfo();
        AppConfig.getInstance().clearLoginData();
    }

    /**
     * 检查是否登录
     */
    public boolean isLoggedIn() {
        // Checks memory only, so it is false until loadCurrentUser or setCurrentUser has run.
        return currentUser != null;
    }

    /**
     * 获取显示名称
     */
    public String getDisplayName() {
        if (currentUser != null) {
            List<ThirdPartyInfo> thirdpartList = currentUser.getThirdpartList();
            // Order is nick, then the first third-party nickname, then mobile: an empty nick with
            // a third-party nickname gives that nickname.
            if (!TextUtils.isEmpty(currentUser.getNick())) {
                return currentUser.getNick();
            } else if (thirdpartList != null && thirdpartList.size() > 0) {
                if (!TextUtils.isEmpty(thirdpartList.get(0).getNickName())) {
                    return thirdpartList.get(0).getNickName();
                } else {
                    return currentUser.getMobile();
                }
            } else {
                return currentUser.getMobile();
            }
        }
        return "";
    }

    /**
     * 获取头像URL
     */
    public String getAvatarUrl() {
        if (currentUser != null) {
            List<ThirdPartyInfo> thirdpartList = currentUser.getThirdpartList();
            if (!TextUtils.isEmpty(currentUser.getHeadImgUrl())) {
                // A stored head image path is joined to the fixed image host, then formatted by
                // FileUtils2.
                return FileUtils2.formatImageUrl("http://img.cdn.example" + currentUser.getHeadImgUrl());
            } else if (thirdpartList != null && thirdpartList.size() > 0) {
                // The first third-party avatar is returned as is, even when empty.
                return thirdpartList.get(0).getAvatar();
            }
        }
        return "";
    }

    public Single<UserInfoBean> fetchUserInfo() {
        if (getCurrentUser() == null) {
            // With no user, the error goes to the subscriber instead of being thrown here.
            return Single.error(new IllegalArgumentException("参数异常"));
        } else {
            // The request runs on the IO scheduler and the result arrives on the main thread.
            return RemoteRepository.getInstance()
                    .getUserInfo(getCurrentUser().getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    public void setSexType(int sexType) {
        this.sexType = sexType;
    }

    public int getSexType() {
        return sexType;
    }
}
