/*
 * Copies the five text views of one inquiry-record row into an InquiryRecordAdapter.ViewHolder and
 * nulls them again on unbind. ButterKnife.bind in the holder's constructor runs bind, so every id
 * here must match the @Bind annotation on the same field of the holder.
 */
package com.renvoro.health.customer100.ui.health.adapter.report;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

public class InquiryRecordAdapter$ViewHolder$$ViewBinder<T extends InquiryRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name in its message when the row layout has no
    // view with this id, so a renamed layout id fails as soon as a row is bound rather than later.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_diagnosis, "field 'mTvDiagnosis'");
    target.mTvDiagnosis = finder.castView(view, R.id.tv_diagnosis, "field 'mTvDiagnosis'");
    view = finder.findRequiredView(source, R.id.tv_symptom, "field 'mTvSymptom'");
    target.mTvSymptom = finder.castView(view, R.id.tv_symptom, "field 'mTvSymptom'");
    view = finder.findRequiredView(source, R.id.tv_advises, "field 'mTvAdvises'");
    target.mTvAdvises = finder.castView(view, R.id.tv_advises, "field 'mTvAdvises'");
  }

  @Override
  public void unbind(T target) {
    target.mTvDate = null;
    target.mTvName = null;
    target.mTvDiagnosis = null;
    target.mTvSymptom = null;
    target.mTvAdvises = null;
  }
}
