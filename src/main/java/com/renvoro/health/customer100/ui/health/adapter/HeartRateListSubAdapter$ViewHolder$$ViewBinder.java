/*
 * Connects the five widget fields of a heart-rate row holder to views found by id in that row, and
 * releases them again. bind looks up each view with findRequiredView and casts it to the field's
 * type. unbind sets every field back to null, so the holder no longer keeps the views.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

public class HeartRateListSubAdapter$ViewHolder$$ViewBinder<T extends HeartRateListSubAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is absent from the layout, or the view has another type, the Finder fails with an
    // error naming the quoted field.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_heart_rate, "field 'mTvHeartRate'");
    target.mTvHeartRate = finder.castView(view, R.id.tv_heart_rate, "field 'mTvHeartRate'");
    view = finder.findRequiredView(source, R.id.cb_check_box, "field 'mCbCheckBox'");
    target.mCbCheckBox = finder.castView(view, R.id.cb_check_box, "field 'mCbCheckBox'");
    view = finder.findRequiredView(source, R.id.ll_click_content, "field 'mLlClickContent'");
    target.mLlClickContent = finder.castView(view, R.id.ll_click_content, "field 'mLlClickContent'");
  }

  @Override
  public void unbind(T target) {
    target.mIvImage = null;
    target.mTvTime = null;
    target.mTvHeartRate = null;
    target.mCbCheckBox = null;
    target.mLlClickContent = null;
  }
}
