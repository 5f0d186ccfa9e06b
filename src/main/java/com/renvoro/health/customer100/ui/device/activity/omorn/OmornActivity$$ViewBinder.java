/*
 * Butter Knife binder for OmornActivity. bind finds each of the four views by id in source and
 * casts it into the matching activity field; findRequiredView fails with the quoted field text
 * when a view is missing, and castView fails when the type does not match. unbind sets the same
 * four fields back to null, so code that runs after it must not touch those views.
 */
package com.renvoro.health.customer100.ui.device.activity.omorn;

import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

// Generated code from Butter Knife. Do not modify!
public class OmornActivity$$ViewBinder<T extends com.renvoro.health.customer100.ui.device.activity.omorn.OmornActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookup order follows the field order; each pair first finds the view and then assigns it
   * cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.device_result_time, "field 'deviceResultTime'");
    target.deviceResultTime = finder.castView(view, R.id.device_result_time, "field 'deviceResultTime'");
    view = finder.findRequiredView(source, R.id.device_result_state, "field 'deviceResultState'");
    target.deviceResultState = finder.castView(view, R.id.device_result_state, "field 'deviceResultState'");
    view = finder.findRequiredView(source, R.id.device_result_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.device_result_recycler, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.deviceResultTime = null;
    target.deviceResultState = null;
    target.recyclerView = null;
  }
}
