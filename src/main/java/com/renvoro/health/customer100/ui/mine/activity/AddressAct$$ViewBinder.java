/*
 * Connects the address list screen's views for ButterKnife. bind fetches five views by id into the
 * activity's fields and gives the add-address button a debounced listener that forwards to
 * onViewClicked. unbind nulls all five fields so the activity no longer holds the views after
 * teardown.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class AddressAct$$ViewBinder<T extends AddressAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.address_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.address_tip, "field 'tvTip'");
    // This button is both stored in a field and given a click listener, so one lookup serves both;
    // a missing id fails with the combined description.
    view = finder.findRequiredView(source, R.id.add_address_btn1, "field 'addAddress' and method 'onViewClicked'");
    target.addAddress = finder.castView(view, R.id.add_address_btn1, "field 'addAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_address_iv, "field 'ivAddressBack'");
    target.ivAddressBack = finder.castView(view, R.id.add_address_iv, "field 'ivAddressBack'");
    // The RecyclerView must be bound here before AddressAct.initView sets its layout manager and
    // adapter.
    view = finder.findRequiredView(source, R.id.address_recy, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.address_recy, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.tvTip = null;
    target.addAddress = null;
    target.ivAddressBack = null;
    target.recyclerView = null;
  }
}
