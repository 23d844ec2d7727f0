/*
 * Shows the agreement prompt as a dialog whose text turns two bracketed titles into red,
 * non-underlined links that open web pages in WebActivity. Cancel dismisses the dialog and
 * finishes the host activity. OK dismisses it, records in AppConfig that the prompt should not
 * show again, and posts an AgreeMentEvent on the default EventBus. Views are bound in onCreate and
 * unbound when the window detaches.
 */
package com.quadanex.yuedu.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.event.AgreeMentEvent;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.ui.activity.n.WebActivity;

import org.greenrobot.eventbus.EventBus;

public class AgreeMentDialog extends Dialog {
    @BindView(R.id.tv_content)
    public TextView tvContent;
    private Unbinder unbinder;
    private Activity activity;

    public AgreeMentDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement_choose);
        // Binding must follow setContentView, because the binder looks views up in the dialog's
        // decor view; tvContent stays null until this line.
        unbinder = ButterKnife.bind(this);
        setupWindowLayout();


        String agreemenString = activity.getString(R.string.agreement_tips);
        SpannableString spanStr = new SpannableString(agreemenString);
        // Each span opens its own page and overrides the draw state, so the link text is drawn in
        // the red text colour with no underline.
        final ClickableSpan clickYongHUXY = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(activity, "https://docs.example/useragree.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(activity, R.color.text_color_red));
                ds.setUnderlineText(false);    //去除超链接的下划线
            }

        };
        final ClickableSpan clickYinSiZC = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(activity, "https://docs.example/PrivacyPolicy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(activity, R.color.text_color_red));
                ds.setUnderlineText(false);    //去除超链接的下划线
            }

        };

        // A title that is absent from the string gets no span, and indexOf finds only its first
        // occurrence, so a repeated title is linked once. For example, if the title starts at
        // index 5, its six characters are covered from 5 to 11.
        if (!TextUtils.isEmpty(agreemenString) && agreemenString.contains("《用户协议》")) {
            int startIndex = agreemenString.indexOf("《用户协议》");
            spanStr.setSpan(clickYongHUXY, startIndex, startIndex + "《用户协议》".length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (!TextUtils.isEmpty(agreemenString) && agreemenString.contains("《隐私政策》")) {
            int startIndex = agreemenString.indexOf("《隐私政策》");
            spanStr.setSpan(clickYinSiZC, startIndex, startIndex + "《隐私政策》".length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tvContent.setText(spanStr);
        // The links draw without this, but LinkMovementMethod is what routes touches to the
        // ClickableSpans so they respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setupWindowLayout() {
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.horizontalMargin = 0;
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        dismiss();
        activity.finish();
    }

    @OnClick(R.id.tv_ok)
    public void onOkClick() {
        dismiss();
        AppConfig.getInstance().setShowAgreement(false);
        EventBus.getDefault().post(new AgreeMentEvent());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the bindings made in onCreate; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
