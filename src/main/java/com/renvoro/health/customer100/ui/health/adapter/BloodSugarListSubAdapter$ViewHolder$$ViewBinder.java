/*
 * Fills the five view fields of the blood sugar row ViewHolder from the inflated row, and clears
 * them again. bind requires each id to be present, so ButterKnife throws if one is absent, and it
 * casts each view to its field type. unbind sets every field to null so the holder drops its view
 * references.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

public class BloodSugarListSubAdapter$ViewHolder$$ViewBinder<T extends BloodSugarListSubAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field in ButterKnife's error message when the view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.tv_time_and_status, "field 'mTvTimeAndStatus'");
    target.mTvTimeAndStatus = finder.castView(view, R.id.tv_time_and_status, "field 'mTvTimeAndStatus'");
    view = finder.findRequiredView(source, R.id.tv_blood_sugar, "field 'mTvBloodSugar'");
    target.mTvBloodSugar = finder.castView(view, R.id.tv_blood_sugar, "field 'mTvBloodSugar'");
    view = finder.findRequiredView(source, R.id.cb_check_box, "field 'mCbCheckBox'");
    target.mCbCheckBox = finder.castView(view, R.id.cb_check_box, "field 'mCbCheckBox'");
    view = finder.findRequiredView(source, R.id.ll_click_content, "field 'mLlClickContent'");
    target.mLlClickContent = finder.castView(view, R.id.ll_click_content, "field 'mLlClickContent'");
  }

  @Override
  public void unbind(T target) {
    target.mIvImage = null;
    target.mTvTimeAndStatus = null;
    target.mTvBloodSugar = null;
    target.mCbCheckBox = null;
    target.mLlClickContent = null;
  }
}
