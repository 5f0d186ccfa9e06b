/*
 * Fills DeviceScanActivity's title bar, scan status text and device list fields from the layout by
 * id. findRequiredView stops binding with an error naming the quoted field if the layout lacks
 * one. unbind nulls the same three fields. No listeners are set here; the activity adds its own in
 * initView.
 */
package com.renvoro.health.customer100.ui.device.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

// Generated code from Butter Knife. Do not modify!
public class DeviceScanActivity$$ViewBinder<T extends com.renvoro.health.customer100.ui.device.activity.DeviceScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.device_scan_state, "field 'scanState'");
    target.scanState = finder.castView(view, R.id.device_scan_state, "field 'scanState'");
    view = finder.findRequiredView(source, R.id.device_scan_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.device_scan_list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.scanState = null;
    target.listView = null;
  }
}
