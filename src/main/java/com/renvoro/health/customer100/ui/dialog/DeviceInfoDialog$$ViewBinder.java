/*
 * Finds each required view in the device-info dialog's layout and stores it, cast to its type, in
 * the matching DeviceInfoDialog field. It also gives the take-home and test buttons debounced
 * click listeners that both call the dialog's single onViewClicked handler. bind has to run after
 * the dialog's content view is set, because findRequiredView fails for any id that is absent.
 * unbind clears the seven view fields again.
 */
package com.renvoro.health.customer100.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

public class DeviceInfoDialog$$ViewBinder<T extends DeviceInfoDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field or method that needs the view, so a missing view or
   * one of the wrong type can be reported by that member's name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.device_info_name, "field 'name'");
    target.name = finder.castView(view, R.id.device_info_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.device_info_model, "field 'model'");
    target.model = finder.castView(view, R.id.device_info_model, "field 'model'");
    view = finder.findRequiredView(source, R.id.device_info_function, "field 'function'");
    target.function = finder.castView(view, R.id.device_info_function, "field 'function'");
    view = finder.findRequiredView(source, R.id.device_info_fit_people, "field 'fitPeople'");
    target.fitPeople = finder.castView(view, R.id.device_info_fit_people, "field 'fitPeople'");
    view = finder.findRequiredView(source, R.id.device_info_trial_parts, "field 'trialParts'");
    target.trialParts = finder.castView(view, R.id.device_info_trial_parts, "field 'trialParts'");
    // This one view is both stored in a field and used as a click source, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.dialog_device_take_home, "field 'dialogDeviceTakeHome' and method 'onViewClicked'");
    target.dialogDeviceTakeHome = finder.castView(view, R.id.dialog_device_take_home, "field 'dialogDeviceTakeHome'");
    // The debouncing listener swallows rapid repeat taps, so one tap cannot start the payment
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.device_info_head, "field 'deviceInfoHead'");
    target.deviceInfoHead = finder.castView(view, R.id.device_info_head, "field 'deviceInfoHead'");
    // The test button is looked up only to attach its listener; the dialog keeps no field for it.
    view = finder.findRequiredView(source, R.id.dialog_device_test, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.model = null;
    target.function = null;
    target.fitPeople = null;
    target.trialParts = null;
    target.dialogDeviceTakeHome = null;
    target.deviceInfoHead = null;
  }
}
