/*
 * Fills the six view fields of the blood pressure row ViewHolder from the inflated row, and clears
 * them again. bind looks up each id with findRequiredView, so ButterKnife throws if the layout
 * lacks that id, and castView then casts the view to the field's type. unbind sets every field
 * back to null so the holder no longer refers to the views.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

public class BloodPressureListSubAdapter$ViewHolder$$ViewBinder<T extends BloodPressureListSubAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field in ButterKnife's error message when the view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_high_pressure, "field 'mTvHighPressure'");
    target.mTvHighPressure = finder.castView(view, R.id.tv_high_pressure, "field 'mTvHighPressure'");
    view = finder.findRequiredView(source, R.id.tv_low_pressure, "field 'mTvLowPressure'");
    target.mTvLowPressure = finder.castView(view, R.id.tv_low_pressure, "field 'mTvLowPressure'");
    view = finder.findRequiredView(source, R.id.cb_check_box, "field 'mCbCheckBox'");
    target.mCbCheckBox = finder.castView(view, R.id.cb_check_box, "field 'mCbCheckBox'");
    view = finder.findRequiredView(source, R.id.ll_click_content, "field 'mLlClickContent'");
    target.mLlClickContent = finder.castView(view, R.id.ll_click_content, "field 'mLlClickContent'");
  }

  @Override
  public void unbind(T target) {
    target.mIvImage = null;
    target.mTvTime = null;
    target.mTvHighPressure = null;
    target.mTvLowPressure = null;
    target.mCbCheckBox = null;
    target.mLlClickContent = null;
  }
}
