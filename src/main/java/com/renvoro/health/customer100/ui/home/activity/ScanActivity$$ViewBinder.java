/*
 * Wires the scanner screen's three views to its fields. bind looks up each view by id in the
 * source and casts it to the field's type, and unbind clears the same three fields.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class ScanActivity$$ViewBinder<T extends ScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id, so
    // each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.scan_view, "field 'mQRCodeView'");
    target.mQRCodeView = finder.castView(view, R.id.scan_view, "field 'mQRCodeView'");
    view = finder.findRequiredView(source, R.id.scan_light, "field 'light'");
    target.light = finder.castView(view, R.id.scan_light, "field 'light'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.mQRCodeView = null;
    target.light = null;
    target.mTitleBar = null;
  }
}
