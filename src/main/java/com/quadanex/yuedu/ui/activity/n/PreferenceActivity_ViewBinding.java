/*
 * Connects PreferenceActivity to its layout. The constructor finds the four label views, stores
 * them in the activity's fields and sends their clicks to OnTextClick. It sends clicks on the save
 * view to onSaveClick. All listeners are debouncing ones, which drop closely repeated taps. unbind
 * undoes this once, after which the activity's label fields are null.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;

public class PreferenceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private PreferenceActivity target;
    /**
     * These views are kept only so unbind can detach their listeners; the save view has no field
     * in the activity.
     */
    private View viewDownload;
    private View viewBook;
    private View viewComic;
    private View viewMan;
    private View viewWoman;

    @UiThread
    public PreferenceActivity_ViewBinding(PreferenceActivity target) {
        // With no root given, views are searched in the window's decor view, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreferenceActivity_ViewBinding(final PreferenceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the message names the field and method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.tv_book, "field 'tvBook' and method 'OnTextClick'");
        target.tvBook = Utils.castView(view, R.id.tv_book, "field 'tvBook'", TextView.class);
        viewBook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnTextClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comic, "field 'tvComic' and method 'OnTextClick'");
        target.tvComic = Utils.castView(view, R.id.tv_comic, "field 'tvComic'", TextView.class);
        viewComic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnTextClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tvWoMan' and method 'OnTextClick'");
        target.tvWoMan = Utils.castView(view, R.id.tv_woman, "field 'tvWoMan'", TextView.class);
        viewWoman = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnTextClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'OnTextClick'");
        target.tvMan = Utils.castView(view, R.id.tv_man, "field 'tvMan'", TextView.class);
        viewMan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnTextClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_download, "method 'onSaveClick'");
        viewDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PreferenceActivity target = this.target;
        // A second unbind fails here instead of calling methods on views that were already
        // dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of the label fields in the activity throws NullPointerException, for
        // example a late highlightSelected call.
        target.tvBook = null;
        target.tvComic = null;
        target.tvWoMan = null;
        target.tvMan = null;

        // Removing the listeners stops taps from reaching the activity after unbinding. The stored
        // views are then dropped so this object no longer holds them.
        viewBook.setOnClickListener(null);
        viewBook = null;
        viewComic.setOnClickListener(null);
        viewComic = null;
        viewWoman.setOnClickListener(null);
        viewWoman = null;
        viewMan.setOnClickListener(null);
        viewMan = null;
        viewDownload.setOnClickListener(null);
        viewDownload = null;
    }
}
