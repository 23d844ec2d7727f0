// Stand-in for JVerification's JVerificationInterface (cn.jiguang.verifysdk.api), with no network.
// One-key login is possible when the SIM is ready. loginAuth shows the login page (a full-screen
// dialog built from the JVerifyUIConfig) with this device's number masked; its login button
// answers 6000 with the token "jv-" + the number (operator "CM"), and back or the return icon
// answers 6002. The number is "139" and 8 digits made from ANDROID_ID and the package name.
package cn.jiguang.verifysdk.api;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

public class JVerificationInterface {
    public static final int EVENT_PAGE_OPENED = 1;
    public static final int EVENT_PAGE_CLOSED = 2;
    public static final int EVENT_LOGIN_CLICKED = 6;

    private static JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder().build();
    private static Dialog page;

    /**
     * Only the SIM state is checked here, whereas the JVerification SDK also needs a usable mobile
     * data network before it reports one-key login as available.
     */
    public static boolean checkVerifyEnable(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null && telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    /** Closes the login page without an answer. */
    public static void dismissLoginAuthActivity() {
        if (page != null) page.dismiss();
        page = null;
    }

    /** Shows the login page; autoFinish closes it after a 6000 answer. */
    public static void loginAuth(final Context context, final boolean autoFinish, final VerifyListener listener,
                                 final AuthPageEventListener events) {
        dismissLoginAuthActivity();
        final JVerifyUIConfig c = uiConfig;
        final float dp = context.getResources().getDisplayMetrics().density;
        String seed = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + ":" + context.getPackageName();
        final String number = "139" + String.format(Locale.US, "%08d", (seed.hashCode() & 0x7fffffff) % 100000000);
        // The page is a Dialog over the caller, where the SDK starts its own authorization
        // Activity, so the calling activity is not paused or stopped while the page shows.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        RelativeLayout root = new RelativeLayout(context);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout nav = new LinearLayout(context);
        nav.setId(View.generateViewId());
        nav.setGravity(Gravity.CENTER_VERTICAL);
        nav.setBackgroundColor(c.navTransparent ? Color.TRANSPARENT : c.navColor);
        ImageView back = new ImageView(context);
        back.setImageResource(drawable(context, c.navReturnImgPath));
        back.setOnClickListener(v -> dialog.cancel());
        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(
                c.navReturnBtnWidth > 0 ? c.navReturnBtnWidth : (int) (24 * dp),
                c.navReturnBtnHeight > 0 ? c.navReturnBtnHeight : (int) (24 * dp));
        backParams.leftMargin = (int) (16 * dp);
        nav.addView(back, backParams);
        TextView title = text(context, c.navText, c.navTextColor, c.navTextSize);
        title.setPadding((int) (16 * dp), 0, 0, 0);
        nav.addView(title);
        root.addView(nav, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp)));

        if (!c.logoHidden) {
            ImageView logo = new ImageView(context);
            logo.setImageResource(drawable(context, c.logoImgPath));
            root.addView(logo, below(nav, c.logoOffsetY * dp, (int) (c.logoWidth * dp), (int) (c.logoHeight * dp)));
        }
        root.addView(text(context, number.substring(0, 3) + "****" + number.substring(7), c.numberColor, c.numberSize),
                below(nav, c.numFieldOffsetY * dp, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The slogan text is fixed here whatever the SIM's operator, where the SDK shows the
        // slogan of the operator serving the number.
        root.addView(text(context, "认证服务由中国移动提供", c.sloganTextColor, 12),
                below(nav, c.sloganOffsetY * dp, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout privacy = new LinearLayout(context);
        privacy.setGravity(Gravity.CENTER);
        final CheckBox box = new CheckBox(context);
        box.setChecked(c.privacyState);
        box.setVisibility(c.privacyCheckboxHidden ? View.GONE : View.VISIBLE);
        int checkedImg = drawable(context, c.checkedImgPath);
        int uncheckedImg = drawable(context, c.uncheckedImgPath);
        if (checkedImg != 0 && uncheckedImg != 0) {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_checked}, context.getDrawable(checkedImg));
            states.addState(new int[0], context.getDrawable(uncheckedImg));
            box.setButtonDrawable(states);
        }
        privacy.addView(box);
        SpannableStringBuilder terms = new SpannableStringBuilder("登录即同意");
        link(terms, c.privacyOneName, c.privacyOneUrl, c.privacyNameColor);
        if (c.privacyTwoName != null) terms.append("和");
        link(terms, c.privacyTwoName, c.privacyTwoUrl, c.privacyNameColor);
        TextView termsView = text(context, "", c.privacyBaseColor, 12);
        termsView.setText(terms);
        termsView.setMovementMethod(LinkMovementMethod.getInstance());
        privacy.addView(termsView);
        RelativeLayout.LayoutParams privacyParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        privacyParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        privacyParams.bottomMargin = (int) (c.privacyOffsetY * dp);
        root.addView(privacy, privacyParams);

        Button login = new Button(context);
        login.setText(c.logBtnText);
        login.setTextColor(c.logBtnTextColor);
        int loginImg = drawable(context, c.logBtnImgPath);
        if (loginImg != 0) login.setBackgroundResource(loginImg);
        login.setOnClickListener(v -> {
            events.onEvent(EVENT_LOGIN_CLICKED, "login button clicked");
            if (!box.isChecked()) {
                Toast.makeText(context, "请先同意服务条款", Toast.LENGTH_SHORT).show();
                return;
            }
            // The answer comes at once with no network call, where the SDK fetches the token from
            // the operator asynchronously.
            listener.onResult(6000, "jv-" + number, "CM");
            if (autoFinish) dismissLoginAuthActivity();
        });
        RelativeLayout.LayoutParams loginParams = below(nav, c.logBtnOffsetY * dp, ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * dp));
        loginParams.leftMargin = loginParams.rightMargin = (int) (30 * dp);
        root.addView(login, loginParams);

        final View custom = c.customView;
        if (custom != null) {
            if (custom.getParent() != null) ((ViewGroup) custom.getParent()).removeView(custom);
            root.addView(custom);
            if (c.customViewListener != null) {
                custom.setOnClickListener(v -> {
                    c.customViewListener.onClick(v);
                    if (c.customViewFinishes) dismissLoginAuthActivity();
                });
            }
        }

        dialog.setContentView(root);
        dialog.setOnCancelListener(d -> listener.onResult(6002, "用户取消获取token", null));
        dialog.setOnDismissListener(d -> events.onEvent(EVENT_PAGE_CLOSED, "login page closed"));
        page = dialog;
        dialog.show();
        events.onEvent(EVENT_PAGE_OPENED, "login page opened");
    }

    private static int drawable(Context context, String name) {
        return name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    private static TextView text(Context context, String text, int color, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(sp);
        return view;
    }

    /** Centred, offsetY px below the nav bar. */
    private static RelativeLayout.LayoutParams below(View nav, float offsetY, int width, int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.BELOW, nav.getId());
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = (int) offsetY;
        return params;
    }

    /** Appends 《name》 that opens url when tapped. */
    private static void link(SpannableStringBuilder text, String name, final String url, final int color) {
        if (name == null) return;
        int start = text.length();
        text.append("《").append(name).append("》");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
