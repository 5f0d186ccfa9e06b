/*
 * Looks up the four views of a body-weight row in the row layout and stores them in the holder's
 * fields, so the adapter can use them directly; unbind sets the same fields back to null.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

public class BodyWeightListSubAdapter$ViewHolder$$ViewBinder<T extends BodyWeightListSubAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView fails, naming the quoted field, if the id is absent, and castView
    // fails the same way on a wrong view type, so these ids must exist in the body-weight row
    // layout.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_body_weight, "field 'mTvBodyWeight'");
    target.mTvBodyWeight = (TextView) finder.castView(view, R.id.tv_body_weight, "field 'mTvBodyWeight'");
    view = (View) finder.findRequiredView(source, R.id.cb_check_box, "field 'mCbCheckBox'");
    target.mCbCheckBox = (AppCompatCheckBox) finder.castView(view, R.id.cb_check_box, "field 'mCbCheckBox'");
    view = (View) finder.findRequiredView(source, R.id.ll_click_content, "field 'mLlClickContent'");
    target.mLlClickContent = (LinearLayout) finder.castView(view, R.id.ll_click_content, "field 'mLlClickContent'");
  }

  @Override
  public void unbind(T target) {
    // Drops the holder's references to the row views.
    target.mTvTime = null;
    target.mTvBodyWeight = null;
    target.mCbCheckBox = null;
    target.mLlClickContent = null;
  }
}
