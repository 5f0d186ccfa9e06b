// Stand-in for the SmartRefreshLayout library (not served by any registry here): called when a refresh starts.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** The refresh stays on until {@link RefreshLayout#finishRefresh()} is called. */
    void onRefresh(RefreshLayout refreshlayout);
}
