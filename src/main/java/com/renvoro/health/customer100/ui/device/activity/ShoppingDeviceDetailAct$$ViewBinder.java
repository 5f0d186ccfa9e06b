/*
 * Wires the detail screen's views into the activity and sends buy-button taps to it. bind looks up
 * each required view by resource id in the source, casts it to the field's type and assigns it. It
 * then attaches a debounced click listener to the buy button that forwards to onViewClicked.
 * unbind clears the same seven view fields. The description strings passed to each lookup name the
 * field or method for the error message raised when a view is missing or has the wrong type.
 */
package com.renvoro.health.customer100.ui.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class ShoppingDeviceDetailAct$$ViewBinder<T extends ShoppingDeviceDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, so each field
    // assigned here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (SimpleTitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.shopping_device_detail, "field 'tvShoppingDeviceDetail'");
    target.tvShoppingDeviceDetail = (TextView) finder.castView(view, R.id.shopping_device_detail, "field 'tvShoppingDeviceDetail'");
    view = finder.findRequiredView(source, R.id.shopping_device_detail_iv_detail_im, "field 'ivShoppingDeviceDetailIm'");
    target.ivShoppingDeviceDetailIm = (ImageView) finder.castView(view, R.id.shopping_device_detail_iv_detail_im, "field 'ivShoppingDeviceDetailIm'");
    view = finder.findRequiredView(source, R.id.shopping_device_detail_tv_device_name, "field 'tvShoppingDeviceName'");
    target.tvShoppingDeviceName = (TextView) finder.castView(view, R.id.shopping_device_detail_tv_device_name, "field 'tvShoppingDeviceName'");
    view = finder.findRequiredView(source, R.id.shopping_device_detail_tv_device_discount_price, "field 'tvShoppingDeviceDiscountPrice'");
    target.tvShoppingDeviceDiscountPrice = (TextView) finder.castView(view, R.id.shopping_device_detail_tv_device_discount_price, "field 'tvShoppingDeviceDiscountPrice'");
    view = finder.findRequiredView(source, R.id.shopping_device_detail_tv_device_orgin_price, "field 'tvShoppingDeviceOrginPrice'");
    target.tvShoppingDeviceOrginPrice = (TextView) finder.castView(view, R.id.shopping_device_detail_tv_device_orgin_price, "field 'tvShoppingDeviceOrginPrice'");
    view = finder.findRequiredView(source, R.id.shopping_device_detail_tv_device_express_price, "field 'tvShoppingDeviceExpressPrice'");
    target.tvShoppingDeviceExpressPrice = (TextView) finder.castView(view, R.id.shopping_device_detail_tv_device_express_price, "field 'tvShoppingDeviceExpressPrice'");
    // The buy button is looked up only to receive the listener and is not stored in a field.
    // DebouncingOnClickListener drops rapid repeat taps, so doClick runs once per burst.
    view = finder.findRequiredView(source, R.id.shopping_device_detail_buy, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener set in bind stays on the button view.
    target.mTitleBar = null;
    target.tvShoppingDeviceDetail = null;
    target.ivShoppingDeviceDetailIm = null;
    target.tvShoppingDeviceName = null;
    target.tvShoppingDeviceDiscountPrice = null;
    target.tvShoppingDeviceOrginPrice = null;
    target.tvShoppingDeviceExpressPrice = null;
  }
}
