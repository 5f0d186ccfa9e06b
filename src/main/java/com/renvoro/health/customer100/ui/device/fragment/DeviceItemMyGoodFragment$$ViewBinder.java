/*
 * Connects the fragment's four view fields to views found by id in the given source, and sends
 * clicks on the bind button to the fragment's onToBindClicked. unbind clears the same four fields.
 */
package com.renvoro.health.customer100.ui.device.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

public class DeviceItemMyGoodFragment$$ViewBinder<T extends com.renvoro.health.customer100.ui.device.fragment.DeviceItemMyGoodFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every one of these four views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.device_item_goods_mRecyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.device_item_goods_mRecyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.device_mygood_unbind, "field 'deviceMygoodUnbind'");
    target.deviceMygoodUnbind = finder.castView(view, R.id.device_mygood_unbind, "field 'deviceMygoodUnbind'");
    view = finder.findRequiredView(source, R.id.device_mygood_background, "field 'deviceMygoodBackground'");
    target.deviceMygoodBackground = finder.castView(view, R.id.device_mygood_background, "field 'deviceMygoodBackground'");
    // The description names both the field and the method because this one view fills
    // signDeviceMyGoods and also gets the click listener below.
    view = finder.findRequiredView(source, R.id.sign_device_my_goods, "field 'signDeviceMyGoods' and method 'onToBindClicked'");
    target.signDeviceMyGoods = finder.castView(view, R.id.sign_device_my_goods, "field 'signDeviceMyGoods'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
    // reaches onToBindClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onToBindClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fields are nulled so the fragment keeps no references to views. The click listener set
    // in bind stays on the view itself.
    target.recyclerView = null;
    target.deviceMygoodUnbind = null;
    target.deviceMygoodBackground = null;
    target.signDeviceMyGoods = null;
  }
}
