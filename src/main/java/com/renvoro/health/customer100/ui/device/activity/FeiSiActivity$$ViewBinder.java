/*
 * Connects the activity's annotated fields and its click handler to views in the inflated layout.
 * bind must run after the layout exists: it finds each id, casts the view to the field's type and
 * stores it on the target. unbind reverses only the field assignments.
 */
package com.renvoro.health.customer100.ui.device.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class FeiSiActivity$$ViewBinder<T extends com.renvoro.health.customer100.ui.device.activity.FeiSiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a missing view using the given description, and castView converts
    // it to the declared field type. A layout lacking any of these ids therefore fails at bind
    // time rather than later.
    view = finder.findRequiredView(source, R.id.device_result_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.device_result_recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.device_result_time, "field 'deviceResultTime'");
    target.deviceResultTime = finder.castView(view, R.id.device_result_time, "field 'deviceResultTime'");
    view = finder.findRequiredView(source, R.id.xueyaji_layout, "field 'xueYaJiLayout'");
    target.xueYaJiLayout = finder.castView(view, R.id.xueyaji_layout, "field 'xueYaJiLayout'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.bt_conn, "method 'onViewClicked'");
    // The connect, start and stop buttons all route to the single onViewClicked method, which
    // tells them apart by view id. DebouncingOnClickListener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_start, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_stop, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four fields are cleared here; the click listeners set in bind stay on their views.
    target.recyclerView = null;
    target.deviceResultTime = null;
    target.xueYaJiLayout = null;
    target.mTitleBar = null;
  }
}
