// Stand-in for the SmartRefreshLayout library (not served by any registry here): what a refresh layout offers its listeners.
package com.scwang.smartrefresh.layout.api;

/** A layout with a pull-to-refresh header and a pull-up load-more footer. */
public interface RefreshLayout {
    /** Starts a refresh as if the user had pulled down; false when a refresh or load-more is already running. */
    boolean autoRefresh();

    /** Ends the running refresh and hides the header. */
    RefreshLayout finishRefresh();

    /** Ends the running load-more and hides the footer. */
    RefreshLayout finishLoadmore();

    boolean isRefreshing();

    boolean isLoading();
}
