/*
 * Butter Knife binder for DeviceItemGoodFragment. bind finds the required view
 * device_item_goods_mRecyclerView and casts it into pullToRefreshRecyclerView, and unbind sets
 * that field back to null.
 */
package com.renvoro.health.customer100.ui.device.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class DeviceItemGoodFragment$$ViewBinder<T extends com.renvoro.health.customer100.ui.device.fragment.DeviceItemGoodFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.device_item_goods_mRecyclerView, "field 'pullToRefreshRecyclerView'");
    target.pullToRefreshRecyclerView = finder.castView(view, R.id.device_item_goods_mRecyclerView, "field 'pullToRefreshRecyclerView'");
  }

  /**
   * The field stays null after this until bind runs again.
   */
  @Override public void unbind(T target) {
    target.pullToRefreshRecyclerView = null;
  }
}
