/*
 * Binds the deposit list RecyclerView and the title bar of a DepositDetailsAct by resource id,
 * failing if either view is missing; unbind clears both fields again. No click listeners are
 * attached.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

public class DepositDetailsAct$$ViewBinder<T extends DepositDetailsAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.deposit_detail_list, "field 'deposit_detail_list'");
    target.deposit_detail_list = finder.castView(view, R.id.deposit_detail_list, "field 'deposit_detail_list'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  @Override public void unbind(T target) {
    target.deposit_detail_list = null;
    target.mTitleBar = null;
  }
}
