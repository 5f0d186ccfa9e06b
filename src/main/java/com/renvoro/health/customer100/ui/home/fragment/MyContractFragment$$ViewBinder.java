/*
 * Connects MyContractFragment's pullToRefreshRecyclerView field to the view with id
 * mycontract_recyclerView and clears the field on unbind.
 */
package com.renvoro.health.customer100.ui.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

public class MyContractFragment$$ViewBinder<T extends MyContractFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mycontract_recyclerView, "field 'pullToRefreshRecyclerView'");
    // The cast fixes the field's type; a view of another class at this id makes binding fail here.
    target.pullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(view, R.id.mycontract_recyclerView, "field 'pullToRefreshRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.pullToRefreshRecyclerView = null;
  }
}
