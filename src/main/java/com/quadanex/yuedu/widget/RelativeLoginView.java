/*
 * Inflates its layout into itself and wires the three sign-in buttons to a single listener that is
 * set later. Taps that arrive before setLoginClickListener, or after it was set to null, are
 * ignored. The phone button is kept in a field so its visibility can change after inflation.
 */
package com.quadanex.yuedu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.quadanex.yuedu.R;

/**
 * Panel of the other ways to sign in: WeChat, QQ and phone. Each tap goes to the listener.
 */
public class RelativeLoginView extends RelativeLayout {
    private final View phoneView;
    private LoginClickListener listener;

    public RelativeLoginView(Context context) {
        // Code-created instances pass null attributes, so both constructors share one setup.
        this(context, null);
    }

    public RelativeLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the layout's views children of this view, which is why the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_relative_login, this, true);
        phoneView = findViewById(R.id.tv_login_phone);
        findViewById(R.id.tv_login_wechat).setOnClickListener(v -> {
            if (listener != null) {
                listener.onWechatClick();
            }
        });
        findViewById(R.id.tv_login_qq).setOnClickListener(v -> {
            if (listener != null) {
                listener.onQqClick();
            }
        });
        phoneView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPhoneClick();
            }
        });
    }

    public void setLoginClickListener(LoginClickListener listener) {
        this.listener = listener;
    }

    public void setPhoneLoginVisible(boolean visible) {
        // GONE rather than INVISIBLE also frees the space the phone option took.
        phoneView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Callbacks for the three buttons; each tap calls exactly one of them, and only when a
     * listener is set.
     */
    public interface LoginClickListener {
        void onWechatClick();

        void onQqClick();

        void onPhoneClick();
    }
}
