// Stand-in for JVerification's JVerifyUIConfig (cn.jiguang.verifysdk.api): how the one-key login
// page looks. Sizes and offsets are in dp unless a setter says px; image paths are drawable names.
package cn.jiguang.verifysdk.api;

import android.view.View;

public class JVerifyUIConfig {
    int navColor = 0xFFFFFFFF;
    String navText = "";
    int navTextSize = 18;
    int navTextColor = 0xFF000000;
    int navReturnBtnWidth;
    int navReturnBtnHeight;
    String navReturnImgPath;
    boolean navTransparent;
    int logoWidth = 70;
    int logoHeight = 70;
    boolean logoHidden;
    String logoImgPath;
    int logoOffsetY = 50;
    int numberColor = 0xFF000000;
    int numberSize = 18;
    int numFieldOffsetY = 120;
    int sloganTextColor = 0xFF999999;
    int sloganOffsetY = 170;
    String logBtnText = "";
    int logBtnTextColor = 0xFFFFFFFF;
    String logBtnImgPath;
    int logBtnOffsetY = 220;
    String privacyOneName;
    String privacyOneUrl;
    String privacyTwoName;
    String privacyTwoUrl;
    int privacyBaseColor = 0xFF888888;
    int privacyNameColor = 0xFF3366CC;
    String checkedImgPath;
    String uncheckedImgPath;
    boolean privacyCheckboxHidden;
    boolean privacyState;
    int privacyOffsetY = 30;
    View customView;
    boolean customViewFinishes;
    View.OnClickListener customViewListener;

    public static class Builder {
        private final JVerifyUIConfig config = new JVerifyUIConfig();

        public Builder setNavColor(int color) { config.navColor = color; return this; }
        public Builder setNavText(String text) { config.navText = text; return this; }
        public Builder setNavTextSize(int sp) { config.navTextSize = sp; return this; }
        public Builder setNavTextColor(int color) { config.navTextColor = color; return this; }
        /** px */
        public Builder setNavReturnBtnWidth(int px) { config.navReturnBtnWidth = px; return this; }
        /** px */
        public Builder setNavReturnBtnHeight(int px) { config.navReturnBtnHeight = px; return this; }
        public Builder setNavReturnImgPath(String name) { config.navReturnImgPath = name; return this; }
        public Builder setNavTransparent(boolean transparent) { config.navTransparent = transparent; return this; }
        public Builder setLogoWidth(int dp) { config.logoWidth = dp; return this; }
        public Builder setLogoHeight(int dp) { config.logoHeight = dp; return this; }
        public Builder setLogoHidden(boolean hidden) { config.logoHidden = hidden; return this; }
        public Builder setLogoImgPath(String name) { config.logoImgPath = name; return this; }
        public Builder setLogoOffsetY(int dp) { config.logoOffsetY = dp; return this; }
        public Builder setNumberColor(int color) { config.numberColor = color; return this; }
        public Builder setNumberSize(int sp) { config.numberSize = sp; return this; }
        public Builder setNumFieldOffsetY(int dp) { config.numFieldOffsetY = dp; return this; }
        public Builder setSloganTextColor(int color) { config.sloganTextColor = color; return this; }
        public Builder setSloganOffsetY(int dp) { config.sloganOffsetY = dp; return this; }
        public Builder setLogBtnText(String text) { config.logBtnText = text; return this; }
        public Builder setLogBtnTextColor(int color) { config.logBtnTextColor = color; return this; }
        public Builder setLogBtnImgPath(String name) { config.logBtnImgPath = name; return this; }
        public Builder setLogBtnOffsetY(int dp) { config.logBtnOffsetY = dp; return this; }

        public Builder setAppPrivacyOne(String name, String url) {
            config.privacyOneName = name;
            config.privacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.privacyTwoName = name;
            config.privacyTwoUrl = url;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int nameColor) {
            config.privacyBaseColor = baseColor;
            config.privacyNameColor = nameColor;
            return this;
        }

        public Builder setCheckedImgPath(String name) { config.checkedImgPath = name; return this; }
        public Builder setUncheckedImgPath(String name) { config.uncheckedImgPath = name; return this; }
        public Builder setPrivacyCheckboxHidden(boolean hidden) { config.privacyCheckboxHidden = hidden; return this; }
        /** Whether the privacy box starts ticked; login needs it ticked. */
        public Builder setPrivacyState(boolean checked) { config.privacyState = checked; return this; }
        /** Distance from the bottom edge. */
        public Builder setPrivacyOffsetY(int dp) { config.privacyOffsetY = dp; return this; }

        /** The view keeps its own layout params (for a RelativeLayout); a tap on it goes to listener
         *  and, if finishes, closes the page. */
        public Builder addCustomView(View view, boolean finishes, View.OnClickListener listener) {
            config.customView = view;
            config.customViewFinishes = finishes;
            config.customViewListener = listener;
            return this;
        }

        public JVerifyUIConfig build() {
            return config;
        }
    }
}
