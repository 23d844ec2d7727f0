/*
 * Wires NewLoginActivity to its layout in the Butter Knife manner. The constructor finds the four
 * annotated views under the given root, assigns them to the activity's fields, and routes taps on
 * tv_sms and bt_login through debouncing listeners to onSMSClick and onLoginClick. unbind clears
 * those fields and listeners and may run only once.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.widget.RelativeLoginView;

public class NewLoginActivity_ViewBinding implements Unbinder {
  private NewLoginActivity target;

  private View viewSms;

  private View viewLogin;

  @UiThread
  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    // Uses the window's decor view as root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_sms is both a field and a click target, so it is looked up once, cast into the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'onSMSClick'");
    target.tvSms = Utils.castView(view, R.id.tv_sms, "field 'tvSms'", TextView.class);
    viewSms = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap does
    // not start two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSMSClick();
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RelativeLoginView.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onLoginClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLoginActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvSms = null;
    target.rlv = null;

    // Listeners are removed so the views stop holding the activity once bindings are cleared.
    viewSms.setOnClickListener(null);
    viewSms = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
