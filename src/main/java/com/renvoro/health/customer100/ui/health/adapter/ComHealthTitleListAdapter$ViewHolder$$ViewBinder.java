/*
 * Looks up the row's date text view and nested list by id and assigns them to the matching
 * ViewHolder fields. If either id is missing, the lookup fails with a message naming the field.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

public class ComHealthTitleListAdapter$ViewHolder$$ViewBinder<T extends com.renvoro.health.customer100.ui.health.adapter.ComHealthTitleListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'");
    target.mRvList = finder.castView(view, R.id.rv_list, "field 'mRvList'");
  }

  /**
   * Clears both view references so the holder no longer points at the row's views once unbinding
   * is done.
   */
  @Override public void unbind(T target) {
    target.mTvDate = null;
    target.mRvList = null;
  }
}
