/*
 * Binds NewBookShelfFragment's two recycler views, its empty-state layout and its refresh layout.
 * It also routes three clickable ids to the fragment's find, random and history handlers. The
 * constructor looks up each required view under the given root, and keeps each click view in a
 * field so unbind can remove its listener. unbind nulls the fragment's four fields and detaches
 * all three listeners. It may run only once; after that the target is null and a second call
 * throws.
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quadanex.yuedu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NewBookShelfFragment_ViewBinding implements Unbinder {
    private NewBookShelfFragment target;

    private View findView;
    private View randomView;
    private View historyView;

    @UiThread
    public NewBookShelfFragment_ViewBinding(NewBookShelfFragment target,View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view is not of the expected
        // class.
        target.srvData = Utils.findRequiredViewAsType(source,R.id.srv_data,"field 'srvData'",SwipeRecyclerView.class);
        target.srvEmpty = Utils.findRequiredViewAsType(source,R.id.srv_empty,"field 'srvEmpty'",SwipeRecyclerView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source,R.id.rl_empty,"field 'rlEmpty'",RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source,R.id.srl,"field 'refreshLayout'",SmartRefreshLayout.class);


        View view;
        view = Utils.findRequiredView(source,R.id.tv_find,"method 'OnFindClick'");
        findView = view;
        // Debouncing drops a second tap that comes before the posted re-enable, so a fast double
        // tap fires the handler once.
        findView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnFindClick(view);
            }
        });

        view = Utils.findRequiredView(source,R.id.tv_book_random,"method 'OnRandomClick'");
        randomView = view;
        randomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Each tap on this view reaches OnRandomClick, which records an analytics event
                // and asks the presenter for new recommendations.
                target.OnRandomClick(view);
            }
        });

        view = Utils.findRequiredView(source,R.id.iv_shelf_history,"method 'OnHistoryClick'");
        historyView = view;
        historyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // OnHistoryClick takes no parameter, so the clicked view is not passed on.
                target.OnHistoryClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        NewBookShelfFragment target = this.target;
        // A null target means the bindings were already cleared, so the call fails here.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is nulled first, so that any repeat call is caught by the guard above.
        this.target = null;

        target.srvData = null;
        target.srvEmpty = null;
        target.rlEmpty = null;
        target.refreshLayout = null;

        // Removing the listener frees its anonymous class's reference to the fragment.
        findView.setOnClickListener(null);
        findView = null;

        randomView.setOnClickListener(null);
        randomView = null;

        historyView.setOnClickListener(null);
        historyView = null;
    }
}
