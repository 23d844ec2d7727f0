// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh.layout.api): the
// layout handed to OnRefreshListener.
package com.scwang.smartrefresh.layout.api;

/**
 * Only finishRefresh here, of the library's many layout methods.
 */
public interface RefreshLayout {

    /** Ends the refresh and hides the header. */
    void finishRefresh();
}
