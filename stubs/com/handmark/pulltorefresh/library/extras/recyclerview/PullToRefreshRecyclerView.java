// Stand-in for the Android-PullToRefresh library's RecyclerView extra (not served by any registry here): the pull-to-refresh layout around a RecyclerView.
package com.handmark.pulltorefresh.library.extras.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pull-to-refresh around a RecyclerView; getRefreshableView() gives the RecyclerView. */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        // The layout's attributes (its id above all) stay on this wrapper, not on the list.
        return new RecyclerView(context);
    }
}
