/*
 * Connects EditAddressAct's layout to its fields and click handler. bind looks up each required
 * view in source by id, casts it into the matching field of target, and hooks two views to
 * target.onViewClicked. unbind clears those fields again. bind must run before the activity
 * touches any of these fields, because they stay null until then.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

public class EditAddressAct$$ViewBinder<T extends EditAddressAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source. The quoted text names the field
    // in that error, which is why every lookup carries the name of the field it fills.
    view = finder.findRequiredView(source, R.id.address_rec_name, "field 'addressRecName'");
    target.addressRecName = finder.castView(view, R.id.address_rec_name, "field 'addressRecName'");
    view = finder.findRequiredView(source, R.id.address_rec_phone, "field 'addressRecPhone'");
    target.addressRecPhone = finder.castView(view, R.id.address_rec_phone, "field 'addressRecPhone'");
    view = finder.findRequiredView(source, R.id.address_rec_address_detail, "field 'addressRecDetail'");
    target.addressRecDetail = finder.castView(view, R.id.address_rec_address_detail, "field 'addressRecDetail'");
    view = finder.findRequiredView(source, R.id.address_rec_address_pro, "field 'addressPro'");
    target.addressPro = finder.castView(view, R.id.address_rec_address_pro, "field 'addressPro'");
    view = finder.findRequiredView(source, R.id.address_rec_address_city, "field 'addressCity'");
    target.addressCity = finder.castView(view, R.id.address_rec_address_city, "field 'addressCity'");
    view = finder.findRequiredView(source, R.id.address_rec_address_district, "field 'addressDistrict'");
    target.addressDistrict = finder.castView(view, R.id.address_rec_address_district, "field 'addressDistrict'");
    view = finder.findRequiredView(source, R.id.address_rec_address_text, "field 'addressRecAddressText'");
    target.addressRecAddressText = finder.castView(view, R.id.address_rec_address_text, "field 'addressRecAddressText'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // The address row and the save button share one handler, which tells them apart by view id.
    // DebouncingOnClickListener ignores a click that follows right after another, so a double tap
    // does not trigger the handler twice.
    view = finder.findRequiredView(source, R.id.edit_address_layout, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_address_ok, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eight view fields are cleared, which drops the references to views of a layout that
    // is going away. The click listeners set in bind stay on their views.
    target.addressRecName = null;
    target.addressRecPhone = null;
    target.addressRecDetail = null;
    target.addressPro = null;
    target.addressCity = null;
    target.addressDistrict = null;
    target.addressRecAddressText = null;
    target.mTitleBar = null;
  }
}
