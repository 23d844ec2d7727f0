/*
 * Reads and writes the app's settings and login data, each stored as one key in the private
 * "app_config" SharedPreferences file. Every call fetches the preferences from App's context. Each
 * setter commits with apply, which writes to disk asynchronously but updates memory at once, so a
 * getter called right after a setter already sees the new value. The class is a lazily created
 * singleton that stores no setting values itself, only a Gson used to turn UserInfo into JSON and
 * back. Tokens and user info sit under separate keys and are cleared by separate methods.
 */
package com.quadanex.yuedu.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.TypedValue;

import com.google.gson.Gson;
import com.quadanex.yuedu.App;
import com.quadanex.yuedu.model.bean.api.UserInfo;
import com.quadanex.yuedu.widget.page.PageMode;
import com.quadanex.yuedu.widget.page.PageStyle;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's settings, one SharedPreferences key each.
 */
public class AppConfig {

    private static final String ACCESS_TOKEN = "access_token";
    private static final String USER_TOKEN = "user_token";
    private static final String USER_INFO = "user_info";
    private static final String NIGHT_MODE = "night_mode";
    private static final String SCREEN_ORIENTATION = "screen_orientation";
    private static final String PAGE_DIRECTION = "page_direction";
    private static final String PAGE_MODE = "page_mode";
    private static final String PAGE_STYLE = "page_style";
    private static final String TEXT_SIZE = "text_size";
    private static final String DEFAULT_TEXT_SIZE = "default_text_size";
    private static final String PADDING = "padding";
    private static final String FONT_TYPE = "font_type";
    private static final String BRIGHTNESS = "brightness";
    private static final String BRIGHTNESS_AUTO = "brightness_auto";
    private static final String SHOW_AGREEMENT = "show_agreement";
    private static final String FIRST_LAUNCH = "first_launch";
    private static final String GENDER = "gender";
    private static final String READ_TYPE = "read_type";
    private static final String SEARCH_HISTORY = "search_history";

    private static AppConfig instance;
    private final Gson gson = new Gson();

    /**
     * synchronized so that two threads calling at the same time build only one instance.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        // Android caches SharedPreferences per name within a process, so fetching them on every
        // call returns the same object rather than reading the file again.
        return App.getContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    /**
     * The app's server token, sent as "Authorization: Bearer".
     */
    public String getAccessToken() {
        // Returns "" rather than null when no token is saved or after clearToken.
        return prefs().getString(ACCESS_TOKEN, "");
    }

    public void saveAccessToken(String token) {
        prefs().edit().putString(ACCESS_TOKEN, token).apply();
    }

    public void clearToken() {
        prefs().edit().remove(ACCESS_TOKEN).apply();
    }

    /**
     * The signed-in user's token, sent as "User-Token"; set by setUserInfo from a user that carries
     * one (the login's user_data).
     */
    public String getUserToken() {
        return prefs().getString(USER_TOKEN, "");
    }

    public UserInfo getUserInfo() {
        // With nothing saved, the stored string is null and Gson returns null, so callers must
        // handle a missing user.
        return gson.fromJson(prefs().getString(USER_INFO, null), UserInfo.class);
    }

    public void setUserInfo(UserInfo user) {
        SharedPreferences.Editor editor = prefs().edit().putString(USER_INFO, gson.toJson(user));
        // The user token key is only replaced when the new user carries a non-empty token, so
        // saving a user without one keeps the earlier token.
        if (user != null && !TextUtils.isEmpty(user.getUserToken())) {
            editor.putString(USER_TOKEN, user.getUserToken());
        }
        editor.apply();
    }

    public void clearUserInfo() {
        prefs().edit().remove(USER_INFO).apply();
    }

    public void clearLoginData() {
        // Only the user token is removed. The access token and saved user info stay until their
        // own clear methods run.
        prefs().edit().remove(USER_TOKEN).apply();
    }

    /**
     * The readers' read mode, handed to BrightnessUtils.applyReadMode: the setting dialogs'
     * automatic brightness, 0 when on (the system's), 1 when off (the saved brightness).
     */
    public int getReadMode() {
        return isBrightnessAuto() ? 0 : 1;
    }

    public boolean isNightMode() {
        return prefs().getBoolean(NIGHT_MODE, false);
    }

    public void setNightMode(boolean nightMode) {
        prefs().edit().putBoolean(NIGHT_MODE, nightMode).apply();
    }

    /**
     * 0 portrait, 1 landscape.
     */
    public int getScreenOrientation() {
        return prefs().getInt(SCREEN_ORIENTATION, 0);
    }

    public void setScreenOrientation(int orientation) {
        prefs().edit().putInt(SCREEN_ORIENTATION, orientation).apply();
    }

    /**
     * The comic reader: 0 scrolls vertically, 1 pages horizontally.
     */
    public int getPageDirection() {
        return prefs().getInt(PAGE_DIRECTION, 0);
    }

    public void setPageDirection(int direction) {
        prefs().edit().putInt(PAGE_DIRECTION, direction).apply();
    }

    /**
     * The text reader's page turn.
     */
    public PageMode getPageMode() {
        // The stored text is an enum name, so valueOf throws IllegalArgumentException if it no
        // longer matches a PageMode constant. SIMULATION is the default.
        return PageMode.valueOf(prefs().getString(PAGE_MODE, PageMode.SIMULATION.name()));
    }

    public void setPageMode(PageMode pageMode) {
        prefs().edit().putString(PAGE_MODE, pageMode.name()).apply();
    }

    public PageStyle getPageStyle() {
        // As with getPageMode, a stored name that matches no constant makes valueOf throw. BG_0 is
        // the default.
        return PageStyle.valueOf(prefs().getString(PAGE_STYLE, PageStyle.BG_0.name()));
    }

    public void setPageStyle(PageStyle pageStyle) {
        prefs().edit().putString(PAGE_STYLE, pageStyle.name()).apply();
    }

    /**
     * In pixels; 16sp unless set.
     */
    public int getTextSize() {
        // The default is computed on every call from the display's scaled density. For example,
        // 16sp at a scaledDensity of 2.625 gives 42.0, which is cast to 42 pixels. It is used only
        // when nothing was saved.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                App.getContext().getResources().getDisplayMetrics());
        return prefs().getInt(TEXT_SIZE, size);
    }

    public void setTextSize(int textSize) {
        prefs().edit().putInt(TEXT_SIZE, textSize).apply();
    }

    public boolean isDefaultTextSize() {
        // Stays true until setDefaultTextSize(false) is called. It is stored apart from TEXT_SIZE,
        // and getTextSize does not consult it.
        return prefs().getBoolean(DEFAULT_TEXT_SIZE, true);
    }

    public void setDefaultTextSize(boolean defaultTextSize) {
        prefs().edit().putBoolean(DEFAULT_TEXT_SIZE, defaultTextSize).apply();
    }

    /**
     * 20, 40 or 60.
     */
    public int getPadding() {
        return prefs().getInt(PADDING, 40);
    }

    public void setPadding(int padding) {
        prefs().edit().putInt(PADDING, padding).apply();
    }

    /**
     * 1 default, 2 hei, 3 regular, 4 song.
     */
    public int getFontType() {
        return prefs().getInt(FONT_TYPE, 1);
    }

    public void setFontType(int fontType) {
        prefs().edit().putInt(FONT_TYPE, fontType).apply();
    }

    public int getBrightness() {
        return prefs().getInt(BRIGHTNESS, 50);
    }

    public void setBrightness(int brightness) {
        prefs().edit().putInt(BRIGHTNESS, brightness).apply();
    }

    public boolean isBrightnessAuto() {
        return prefs().getBoolean(BRIGHTNESS_AUTO, false);
    }

    public void setBrightnessAuto(boolean auto) {
        prefs().edit().putBoolean(BRIGHTNESS_AUTO, auto).apply();
    }

    public boolean isShowAgreement() {
        // Stays true until setShowAgreement(false) is saved.
        return prefs().getBoolean(SHOW_AGREEMENT, true);
    }

    public void setShowAgreement(boolean show) {
        prefs().edit().putBoolean(SHOW_AGREEMENT, show).apply();
    }

    public boolean isFirstLaunch() {
        // Stays true until setFirstLaunch(false) is stored, so every launch before that call
        // counts as a first launch.
        return prefs().getBoolean(FIRST_LAUNCH, true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        prefs().edit().putBoolean(FIRST_LAUNCH, firstLaunch).apply();
    }

    /**
     * 1 male, 2 female, 0 not chosen.
     */
    public int getGender() {
        return prefs().getInt(GENDER, 0);
    }

    public void setGender(int gender) {
        prefs().edit().putInt(GENDER, gender).apply();
    }

    /**
     * 1 novels, 2 comics, 0 all.
     */
    public int getReadType() {
        return prefs().getInt(READ_TYPE, 0);
    }

    public void setReadType(int readType) {
        prefs().edit().putInt(READ_TYPE, readType).apply();
    }

    /**
     * A copy, so callers may change it and hand it to saveSearchHistory.
     */
    public Set<String> getSearchHistory() {
        return new HashSet<>(prefs().getStringSet(SEARCH_HISTORY, new HashSet<>()));
    }

    public void saveSearchHistory(Set<String> history) {
        // Storing a new set keeps the saved value from sharing an instance with the caller's set,
        // which the caller may go on changing.
        prefs().edit().putStringSet(SEARCH_HISTORY, new HashSet<>(history)).apply();
    }
}
