/*
 * Fills ReturnDeviceAct's title bar, device image, device name and total rent price fields by id,
 * and sends confirm-button taps to onConfirmClicked. findRequiredView stops binding with an error
 * naming the quoted field or method when the layout lacks a view. Ids here must therefore stay in
 * step with both the layout and the activity's declarations.
 */
package com.renvoro.health.customer100.ui.device.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

// Generated code from Butter Knife. Do not modify!
public class ReturnDeviceAct$$ViewBinder<T extends com.renvoro.health.customer100.ui.device.activity.ReturnDeviceAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.give_back_iv_device, "field 'ivDevice'");
    target.ivDevice = finder.castView(view, R.id.give_back_iv_device, "field 'ivDevice'");
    view = finder.findRequiredView(source, R.id.give_back_tv_device_name, "field 'tvDeviceName'");
    target.tvDeviceName = finder.castView(view, R.id.give_back_tv_device_name, "field 'tvDeviceName'");
    view = finder.findRequiredView(source, R.id.give_back_tv_rent_sum_price, "field 'tvRentSumPrice'");
    target.tvRentSumPrice = finder.castView(view, R.id.give_back_tv_rent_sum_price, "field 'tvRentSumPrice'");
    view = finder.findRequiredView(source, R.id.give_back_b_confirm, "method 'onConfirmClicked'");
    // Taps go through a debouncing listener, which drops a click that lands right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirmClicked(p0);
      }
    });
  }

  /**
   * The four fields are cleared, but the confirm listener stays on its button.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.ivDevice = null;
    target.tvDeviceName = null;
    target.tvRentSumPrice = null;
  }
}
