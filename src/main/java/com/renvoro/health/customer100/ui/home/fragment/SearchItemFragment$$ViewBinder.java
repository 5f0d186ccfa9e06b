/*
 * Binds the fragment's pull-to-refresh list from the inflated layout onto its public field, and
 * sets that field back to null when the binding is released.
 */
package com.renvoro.health.customer100.ui.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

public class SearchItemFragment$$ViewBinder<T extends SearchItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_recyclerView, "field 'pullToRefreshRecyclerView'");
    // findRequiredView fails with the given field description if the id is missing from the
    // layout, and castView checks the view's type before the assignment.
    target.pullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(view, R.id.search_recyclerView, "field 'pullToRefreshRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the reference keeps the fragment from holding on to the old view after unbind.
    target.pullToRefreshRecyclerView = null;
  }
}
