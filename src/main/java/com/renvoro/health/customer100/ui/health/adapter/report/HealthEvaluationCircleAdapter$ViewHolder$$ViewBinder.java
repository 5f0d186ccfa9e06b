/*
 * Copies the three views of one circle-score row into a HealthEvaluationCircleAdapter.ViewHolder
 * and releases them again. ButterKnife.bind in the holder's constructor runs bind, and unbind
 * nulls the same three fields so the holder stops referring to the row's views.
 */
package com.renvoro.health.customer100.ui.health.adapter.report;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

import online.bellenex.CircleProgressBar;

public class HealthEvaluationCircleAdapter$ViewHolder$$ViewBinder<T extends HealthEvaluationCircleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the row layout has no view with this id, naming the quoted field
    // in the message; castView then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.cpb_progress_score, "field 'mCpbProgressScore'");
    target.mCpbProgressScore = finder.castView(view, R.id.cpb_progress_score, "field 'mCpbProgressScore'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
  }

  @Override
  public void unbind(T target) {
    target.mCpbProgressScore = null;
    target.mTvScore = null;
    target.mTvType = null;
  }
}
