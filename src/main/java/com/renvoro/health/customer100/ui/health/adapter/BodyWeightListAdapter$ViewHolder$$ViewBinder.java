/*
 * Looks up a day's date label and its inner list view in the day layout and stores them in the
 * holder; unbind clears both.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

public class BodyWeightListAdapter$ViewHolder$$ViewBinder<T extends BodyWeightListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a wrong view type fails here, naming the quoted field.
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'");
    target.mRvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'mRvList'");
  }

  @Override
  public void unbind(T target) {
    target.mTvDate = null;
    target.mRvList = null;
  }
}
