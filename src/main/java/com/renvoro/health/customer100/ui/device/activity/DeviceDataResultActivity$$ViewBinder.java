/*
 * Binds four views of DeviceDataResultActivity by id. bind looks up each required view, casts it
 * and stores it in the field; unbind sets the same four fields back to null. Every lookup is
 * required, so the layout must contain all four ids or binding fails.
 */
package com.renvoro.health.customer100.ui.device.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class DeviceDataResultActivity$$ViewBinder<T extends DeviceDataResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.device_result_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.device_result_recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.device_result_time, "field 'deviceResultTime'");
    target.deviceResultTime = finder.castView(view, R.id.device_result_time, "field 'deviceResultTime'");
    // xueyaji_layout is bound for every model; the activity only changes its visibility.
    view = finder.findRequiredView(source, R.id.xueyaji_layout, "field 'xueYaJiLayout'");
    target.xueYaJiLayout = finder.castView(view, R.id.xueyaji_layout, "field 'xueYaJiLayout'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  /**
   * Clears only the bound views. mAdapter and mData stay set.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.deviceResultTime = null;
    target.xueYaJiLayout = null;
    target.mTitleBar = null;
  }
}
