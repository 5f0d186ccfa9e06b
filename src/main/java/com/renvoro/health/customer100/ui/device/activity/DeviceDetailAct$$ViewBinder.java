/*
 * Connects DeviceDetailAct's fields and click handling to the views under source. bind looks up
 * ten required views, casts each one and stores it on the target. It then gives four more views
 * debounced click listeners, and all four forward to the same onViewClicked. unbind later sets the
 * ten stored fields back to null.
 */
package com.renvoro.health.customer100.ui.device.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

public class DeviceDetailAct$$ViewBinder<T extends DeviceDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each result must be used before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted description names
    // the field in that failure. Binding therefore stops at the first missing view, and no later
    // field is set.
    view = finder.findRequiredView(source, R.id.device_detail_tv_price, "field 'deviceDetailPrice'");
    // castView converts the view to the field's type; the id and description are passed again only
    // for reporting a mismatch.
    target.deviceDetailPrice = finder.castView(view, R.id.device_detail_tv_price, "field 'deviceDetailPrice'");
    view = finder.findRequiredView(source, R.id.device_detail_name, "field 'deviceDetailName'");
    target.deviceDetailName = finder.castView(view, R.id.device_detail_name, "field 'deviceDetailName'");
    view = finder.findRequiredView(source, R.id.device_detail_desc, "field 'deviceDetailDesc'");
    target.deviceDetailDesc = finder.castView(view, R.id.device_detail_desc, "field 'deviceDetailDesc'");
    view = finder.findRequiredView(source, R.id.device_detail_tv_rent_time, "field 'deviceDetailRentTime'");
    target.deviceDetailRentTime = finder.castView(view, R.id.device_detail_tv_rent_time, "field 'deviceDetailRentTime'");
    view = finder.findRequiredView(source, R.id.device_detail_tv_rent_place, "field 'deviceDetailRentPlace'");
    target.deviceDetailRentPlace = finder.castView(view, R.id.device_detail_tv_rent_place, "field 'deviceDetailRentPlace'");
    view = finder.findRequiredView(source, R.id.device_detail_tv_rent_use_money, "field 'deviceDetailRentUseMoney'");
    target.deviceDetailRentUseMoney = finder.castView(view, R.id.device_detail_tv_rent_use_money, "field 'deviceDetailRentUseMoney'");
    view = finder.findRequiredView(source, R.id.device_detail_tv_rent_use_day, "field 'deviceDetailRentUseDay'");
    target.deviceDetailRentUseDay = finder.castView(view, R.id.device_detail_tv_rent_use_day, "field 'deviceDetailRentUseDay'");
    view = finder.findRequiredView(source, R.id.device_detail_tv_rent_use_sum_price, "field 'deviceDetailRentUseSumPrice'");
    target.deviceDetailRentUseSumPrice = finder.castView(view, R.id.device_detail_tv_rent_use_sum_price, "field 'deviceDetailRentUseSumPrice'");
    view = finder.findRequiredView(source, R.id.device_detail_iv_backgroup, "field 'deviceDetailBackgroup'");
    target.deviceDetailBackgroup = finder.castView(view, R.id.device_detail_iv_backgroup, "field 'deviceDetailBackgroup'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // These four views are not stored on the target: each is looked up only to receive a listener,
    // and its description ties it to onViewClicked.
    view = finder.findRequiredView(source, R.id.device_detail_check_rule, "method 'onViewClicked'");
    // DebouncingOnClickListener drops further clicks until the current one is handled, so a quick
    // double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same handler as above; onViewClicked tells the four sources apart by view id, so each
    // listener passes p0 through unchanged.
    view = finder.findRequiredView(source, R.id.device_detail_iv_click, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.device_detail_return, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.device_detail_test, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the ten fields set in bind; the listeners installed on the four click views stay
   * on those views.
   */
  @Override
  public void unbind(T target) {
    target.deviceDetailPrice = null;
    target.deviceDetailName = null;
    target.deviceDetailDesc = null;
    target.deviceDetailRentTime = null;
    target.deviceDetailRentPlace = null;
    target.deviceDetailRentUseMoney = null;
    target.deviceDetailRentUseDay = null;
    target.deviceDetailRentUseSumPrice = null;
    target.deviceDetailBackgroup = null;
    target.mTitleBar = null;
  }
}
