// Stand-in for the SmartRefreshLayout library (not served by any registry here): called when a load-more starts.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    /** The load-more stays on until {@link RefreshLayout#finishLoadmore()} is called. */
    void onLoadmore(RefreshLayout refreshlayout);
}
