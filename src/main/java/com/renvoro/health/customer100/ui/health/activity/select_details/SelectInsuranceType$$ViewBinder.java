/*
 * Connects a SelectInsuranceType screen to its title bar and five insurance option views, storing
 * each in the target field of its type. Taps on the five options are routed to target.onClickView,
 * and unbind nulls all six fields. The view with id other goes into insuranceOther, the only field
 * here whose name differs from its id. bind must complete before the screen reads any field. A
 * missing id or mismatched view type stops it with the quoted description.
 */
package com.renvoro.health.customer100.ui.health.activity.select_details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

/**
 * T is bounded by SelectInsuranceType, letting the binder write that class's package-private
 * fields and call onClickView without casts.
 */
public class SelectInsuranceType$$ViewBinder<T extends SelectInsuranceType> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.title_bar = finder.castView(view, R.id.title_bar, "field 'title_bar'");
    view = finder.findRequiredView(source, R.id.employee_medicare, "field 'employee_medicare' and method 'onClickView'");
    target.employee_medicare = finder.castView(view, R.id.employee_medicare, "field 'employee_medicare'");
    // Each option gets its own debouncing listener. Repeat taps within one frame are dropped, so
    // the handler runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inhabitant_medicare, "field 'inhabitant_medicare' and method 'onClickView'");
    target.inhabitant_medicare = finder.castView(view, R.id.inhabitant_medicare, "field 'inhabitant_medicare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.village_medicare, "field 'village_medicare' and method 'onClickView'");
    target.village_medicare = finder.castView(view, R.id.village_medicare, "field 'village_medicare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.not_have, "field 'not_have' and method 'onClickView'");
    target.not_have = finder.castView(view, R.id.not_have, "field 'not_have'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.other, "field 'insuranceOther' and method 'onClickView'");
    target.insuranceOther = finder.castView(view, R.id.other, "field 'insuranceOther'");
    // Although the field is insuranceOther, the handler still matches this view by the id other.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * The click listeners stay on the views; only the references held by the target are released.
   */
  @Override public void unbind(T target) {
    target.title_bar = null;
    target.employee_medicare = null;
    target.inhabitant_medicare = null;
    target.village_medicare = null;
    target.not_have = null;
    target.insuranceOther = null;
  }
}
