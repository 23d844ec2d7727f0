/*
 * Connects NewBookStoreFragment to its inflated layout. The constructor looks up the four bound
 * views by id, stores them in the fragment's fields and routes clicks on the gender toggle and the
 * search bar to the fragment's handlers. The two clickable views are kept in fields so unbind can
 * detach their listeners after it nulls the fragment's fields.
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewBookStoreFragment_ViewBinding implements Unbinder {
  private NewBookStoreFragment target;

  private View viewSexChange;

  private View viewSearch;

  @UiThread
  public NewBookStoreFragment_ViewBinding(final NewBookStoreFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail with an exception naming the field when the layout lacks the
    // id, so a mismatch shows up at bind time.
    target.mTlIndicator = Utils.findRequiredViewAsType(source, R.id.tab_tl_indicator, "field 'mTlIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'mVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tb_sex_change, "field 'tvSexChange' and method 'onSexChangeClick'");
    target.tvSexChange = Utils.castView(view, R.id.tb_sex_change, "field 'tvSexChange'", TextView.class);
    viewSexChange = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // toggles the gender only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexChangeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onSearchClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBookStoreFragment target = this.target;
    // A second unbind is refused with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlIndicator = null;
    target.mVp = null;
    target.tvSexChange = null;
    target.llSearch = null;

    viewSexChange.setOnClickListener(null);
    viewSexChange = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
