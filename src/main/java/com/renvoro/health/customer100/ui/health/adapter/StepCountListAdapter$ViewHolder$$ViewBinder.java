/*
 * Connects the four widget fields of a step-count row holder to views by id. bind finds each with
 * findRequiredView and casts it to the field's type, and unbind sets each field back to null.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

public class StepCountListAdapter$ViewHolder$$ViewBinder<T extends StepCountListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The Finder fails with an error naming the quoted field if ll_content, or any later id, is
    // absent or has another view type.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.ll_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_step_count, "field 'mTvStepCount'");
    target.mTvStepCount = finder.castView(view, R.id.tv_step_count, "field 'mTvStepCount'");
    view = finder.findRequiredView(source, R.id.cb_check_box, "field 'mCbCheckBox'");
    target.mCbCheckBox = finder.castView(view, R.id.cb_check_box, "field 'mCbCheckBox'");
  }

  @Override
  public void unbind(T target) {
    target.mContent = null;
    target.mTvDate = null;
    target.mTvStepCount = null;
    target.mCbCheckBox = null;
  }
}
