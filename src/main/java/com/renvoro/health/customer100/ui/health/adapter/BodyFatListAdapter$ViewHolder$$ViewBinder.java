/*
 * Fills the body fat group ViewHolder's date text and nested list from the inflated row. bind
 * makes ButterKnife throw if either id is absent, and unbind sets both fields to null.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

public class BodyFatListAdapter$ViewHolder$$ViewBinder<T extends BodyFatListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'");
    target.mRvList = finder.castView(view, R.id.rv_list, "field 'mRvList'");
  }

  @Override
  public void unbind(T target) {
    target.mTvDate = null;
    target.mRvList = null;
  }
}
