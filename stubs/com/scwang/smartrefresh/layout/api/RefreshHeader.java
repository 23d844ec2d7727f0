// Stand-in for SmartRefreshLayout 1.x's RefreshHeader (com.scwang.smartrefresh.layout.api): the
// view shown above the content while it is pulled down or refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    /**
     * Plain int states here; the library passes RefreshState enum values instead.
     */
    int STATE_PULL = 0;
    int STATE_RELEASE = 1;
    int STATE_REFRESHING = 2;

    View getView();

    /** One of the STATE_ values. */
    void onStateChanged(int state);
}
