/*
 * Binds ConnectBuleAct's status text and title bar, and routes taps on the stop and reconnect
 * views to the activity's onViewClicked. unbind nulls the two fields but leaves the click
 * listeners on their views.
 */
package com.renvoro.health.customer100.ui.device.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class ConnectBuleAct$$ViewBinder<T extends ConnectBuleAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.connect_blue_connect, "field 'blueConnect'");
    target.blueConnect = finder.castView(view, R.id.connect_blue_connect, "field 'blueConnect'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.conncet_blue_stopconnect, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both buttons share onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.conncet_blue_reconnect, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.blueConnect = null;
    target.mTitleBar = null;
  }
}
