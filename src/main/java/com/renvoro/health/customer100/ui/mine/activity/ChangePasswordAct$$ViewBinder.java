/*
 * Connects the change-password screen's views to the fields and click handler of a
 * ChangePasswordAct. bind looks up each required view in source by resource id, casts it to the
 * field's type and assigns it. It also attaches debounced click listeners that all call
 * onViewClicked. unbind nulls the same seven fields and belongs after bind, once the views are no
 * longer used.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

public class ChangePasswordAct$$ViewBinder<T extends ChangePasswordAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id comes with a description string that names the field or method being bound; it appears
   * in the error raised when a required view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.change_password_et_current_password, "field 'currentPassword'");
    target.currentPassword = finder.castView(view, R.id.change_password_et_current_password, "field 'currentPassword'");
    view = finder.findRequiredView(source, R.id.change_password_et_new_password, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.change_password_et_new_password, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.change_password_et_sure_password, "field 'surePassword'");
    target.surePassword = finder.castView(view, R.id.change_password_et_sure_password, "field 'surePassword'");
    view = finder.findRequiredView(source, R.id.icon_hide1, "field 'icon_hide1' and method 'onViewClicked'");
    target.icon_hide1 = finder.castView(view, R.id.icon_hide1, "field 'icon_hide1'");
    // The three eye checkboxes and the submit button share onViewClicked.
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a burst of
    // taps produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_hide2, "field 'icon_hide2' and method 'onViewClicked'");
    target.icon_hide2 = finder.castView(view, R.id.icon_hide2, "field 'icon_hide2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_hide3, "field 'icon_hide3' and method 'onViewClicked'");
    target.icon_hide3 = finder.castView(view, R.id.icon_hide3, "field 'icon_hide3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // The button is wired only for clicks and is not stored in any field, which is why unbind has
    // no entry for it.
    view = finder.findRequiredView(source, R.id.change_password_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.currentPassword = null;
    target.newPassword = null;
    target.surePassword = null;
    target.icon_hide1 = null;
    target.icon_hide2 = null;
    target.icon_hide3 = null;
    target.mTitleBar = null;
  }
}
