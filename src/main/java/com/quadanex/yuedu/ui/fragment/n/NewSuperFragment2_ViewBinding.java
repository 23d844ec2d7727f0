/*
 * Connects NewSuperFragment2's eight view fields to their ids and wires four click regions to its
 * handler methods through ButterKnife's DebouncingOnClickListener, which drops rapid repeat
 * clicks. Each required view must exist with the expected type, or binding fails in the
 * constructor. unbind reverses all of it and can run only once.
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quadanex.yuedu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NewSuperFragment2_ViewBinding implements Unbinder {
    private NewSuperFragment2 target;

    /**
     * The clickable views are kept so that unbind can remove their listeners; the fragment's own
     * view fields are cleared separately.
     */
    private View categoryView;
    private View bookListView;
    private View rankView;
    private View finishView;

    @UiThread
    public NewSuperFragment2_ViewBinding(final NewSuperFragment2 target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.nScrollView = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nScrollView'", NestedScrollView.class);
        target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'bgaBanner'", BGABanner.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvRecyclerView'", SwipeRecyclerView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmpty'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvLoadTip = Utils.findRequiredViewAsType(source, R.id.tv_load_tip, "field 'tvLoadTip'", TextView.class);
        // Click regions are looked up without a type, since only setOnClickListener is needed, and
        // each listener forwards to the fragment's matching handler.
        categoryView = Utils.findRequiredView(source, R.id.rl_category, "method 'OnCategoryClick'");
        categoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnCategoryClick(v);
            }
        });
        bookListView = Utils.findRequiredView(source, R.id.rl_booklist, "method 'OnBookListClick'");
        bookListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnBookListClick(v);
            }
        });
        rankView = Utils.findRequiredView(source, R.id.rl_rank, "method 'OnRankClick'");
        rankView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnRankClick(v);
            }
        });
        finishView = Utils.findRequiredView(source, R.id.rl_finish, "method 'OnFinishClick'");
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // OnFinishClick takes no argument, so the clicked view is not passed on.
                target.OnFinishClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewSuperFragment2 target = this.target;
        // target is set to null on the first call, so a second unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.nScrollView = null;
        target.bgaBanner = null;
        target.rvRecyclerView = null;
        target.rlEmpty = null;
        target.ivBack = null;
        target.ivEmpty = null;
        target.tvLoadTip = null;

        // Removing the listeners keeps clicks from reaching the fragment after unbinding; the
        // references are dropped afterwards.
        categoryView.setOnClickListener(null);
        categoryView = null;
        bookListView.setOnClickListener(null);
        bookListView = null;
        rankView.setOnClickListener(null);
        rankView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
