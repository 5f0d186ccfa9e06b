/*
 * Binds MyOrderFra's order list view from its layout and clears the field on unbind; the lookup is
 * required, so bind fails if the id is missing.
 */
package com.renvoro.health.customer100.ui.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

public class MyOrderFra$$ViewBinder<T extends MyOrderFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myorder_recy, "field 'pullToRefreshRecyclerView'");
    target.pullToRefreshRecyclerView = finder.castView(view, R.id.myorder_recy, "field 'pullToRefreshRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.pullToRefreshRecyclerView = null;
  }
}
