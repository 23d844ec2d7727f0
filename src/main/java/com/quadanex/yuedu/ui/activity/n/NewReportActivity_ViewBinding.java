/*
 * Binds NewReportActivity's two input boxes and counter label into its fields, and routes
 * debounced taps on ll_report to onReportClick. unbind clears the fields and the listener, and
 * throws if called twice.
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

public class NewReportActivity_ViewBinding implements Unbinder{

    private NewReportActivity activity;
    private View reportView;

    @UiThread
    public NewReportActivity_ViewBinding(NewReportActivity target) {
        // Looks views up from the window's decor view, so the content layout must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public NewReportActivity_ViewBinding(NewReportActivity activity, View view) {
        this.activity = activity;
        activity.etSuggest = Utils.findRequiredViewAsType(view,R.id.et_suggest,"field 'etSuggest'", EditText.class);
        activity.etPhone = Utils.findRequiredViewAsType(view,R.id.et_phone,"field 'etPhone'",EditText.class);
        activity.tvSuggestSize = Utils.findRequiredViewAsType(view, R.id.tv_suggest_size,"field 'tvSuggestSize'", TextView.class);
        reportView = Utils.findRequiredView(view,R.id.ll_report,"method 'onReportClick'");
        reportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is not passed on, since onReportClick takes no arguments.
                activity.onReportClick();
            }
        });
    }
    @Override
    @CallSuper
    public void unbind(){
        NewReportActivity activity = this.activity;
        // The activity field doubles as the bound flag: null means unbind has already run.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;
        activity.etSuggest = null;
        activity.etPhone = null;
        activity.tvSuggestSize = null;

        reportView.setOnClickListener(null);
        reportView = null;
    }
}
