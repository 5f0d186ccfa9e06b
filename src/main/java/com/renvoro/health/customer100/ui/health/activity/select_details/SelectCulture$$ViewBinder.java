/*
 * Connects a SelectCulture screen to its views. bind looks up seven views by id in the source and
 * stores each in the matching target field. It also routes clicks on the six education-level text
 * views to target.onClickView, and unbind nulls the same seven fields. bind must run before any
 * code reads those fields. A lookup fails with the quoted field description if its id is missing
 * or the view has the wrong type.
 */
package com.renvoro.health.customer100.ui.health.activity.select_details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

/**
 * T is bounded by SelectCulture, so the binder can assign that class's package-private fields and
 * call onClickView directly from this same package.
 */
public class SelectCulture$$ViewBinder<T extends SelectCulture> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view variable is reused for every lookup, and each find is paired with a cast to
    // the declared type of the target field.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.title_bar = finder.castView(view, R.id.title_bar, "field 'title_bar'");
    view = finder.findRequiredView(source, R.id.elementary_school, "field 'elementary_school' and method 'onClickView'");
    target.elementary_school = finder.castView(view, R.id.elementary_school, "field 'elementary_school'");
    // The debouncing listener drops a second click that arrives in the same frame as one already
    // handled, so a quick double tap calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All six listeners call the same method, which tells the options apart by the id of the
        // clicked view p0.
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.middle_school, "field 'middle_school' and method 'onClickView'");
    target.middle_school = finder.castView(view, R.id.middle_school, "field 'middle_school'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.high_school, "field 'high_school' and method 'onClickView'");
    target.high_school = finder.castView(view, R.id.high_school, "field 'high_school'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.secondary, "field 'secondary' and method 'onClickView'");
    target.secondary = finder.castView(view, R.id.secondary, "field 'secondary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.university, "field 'university' and method 'onClickView'");
    target.university = finder.castView(view, R.id.university, "field 'university'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.graduate_student, "field 'graduate_student' and method 'onClickView'");
    target.graduate_student = finder.castView(view, R.id.graduate_student, "field 'graduate_student'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.title_bar = null;
    target.elementary_school = null;
    target.middle_school = null;
    target.high_school = null;
    target.secondary = null;
    target.university = null;
    target.graduate_student = null;
  }
}
