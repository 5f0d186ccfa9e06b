/*
 * Only forwards both constructors to NoScrollRecViewLinearLayoutManager, which supplies all of the
 * measuring and scroll behaviour.
 */
package com.renvoro.health.customer100.utils;

import android.content.Context;

import com.renvoro.health.customer100.view.NoScrollRecViewLinearLayoutManager;

/**
 * 嵌套在可滚动布局（ScrollView等）中的列表用的LinearLayoutManager：列表按全部行的高度测量，
 * 自身不滚动，由外层滚动；需要时可用setScrollEnabled(true)打开。
 */
public class FullyLinearLayoutManager extends NoScrollRecViewLinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
