/*
 * Connects WhoCanSeeAct's title bar, radio group and three radio buttons to a layout. Each view is
 * looked up by id in source through finder, cast, and stored in a field of the target. The three
 * radio buttons also get debounced click listeners that all call target.onViewClicked. unbind
 * clears the same five fields.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class WhoCanSeeAct$$ViewBinder<T extends com.renvoro.health.customer100.ui.mine.activity.WhoCanSeeAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.who_can_see_radioGroup, "field 'who_can_see_radioGroup'");
    target.who_can_see_radioGroup = (RadioGroup) finder.castView(view, R.id.who_can_see_radioGroup, "field 'who_can_see_radioGroup'");
    // Each radio button is kept as a field because both onViewClicked and
    // getRecordPermissionFinish check and uncheck them one by one.
    view = (View) finder.findRequiredView(source, R.id.rb_public, "field 'rb_public' and method 'onViewClicked'");
    target.rb_public = (RadioButton) finder.castView(view, R.id.rb_public, "field 'rb_public'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rb_doctor, "field 'rb_doctor' and method 'onViewClicked'");
    target.rb_doctor = (RadioButton) finder.castView(view, R.id.rb_doctor, "field 'rb_doctor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rb_privacy, "field 'rb_privacy' and method 'onViewClicked'");
    target.rb_privacy = (RadioButton) finder.castView(view, R.id.rb_privacy, "field 'rb_privacy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar is looked up last. This order only affects which lookup fails first when
    // several ids are missing.
    view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (SimpleTitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  /**
   * Only field references are cleared. The click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.who_can_see_radioGroup = null;
    target.rb_public = null;
    target.rb_doctor = null;
    target.rb_privacy = null;
    target.mTitleBar = null;
  }
}
