/*
 * Connects SettingAct to its layout. bind looks up six check boxes and the title bar by id and
 * stores them in the activity's fields. It also routes debounced taps on the ll_visible row to
 * onViewClicked. unbind clears the same seven fields so the activity stops holding those views,
 * while the click listener stays on the row.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class SettingAct$$ViewBinder<T extends SettingAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error. castView then converts the view to the field's declared type, which is
    // CheckBox here.
    view = finder.findRequiredView(source, R.id.cb_personal_data, "field 'cb_personal_data'");
    target.cb_personal_data = finder.castView(view, R.id.cb_personal_data, "field 'cb_personal_data'");
    view = finder.findRequiredView(source, R.id.cb_careData_reports, "field 'cb_careData_reports'");
    target.cb_careData_reports = finder.castView(view, R.id.cb_careData_reports, "field 'cb_careData_reports'");
    view = finder.findRequiredView(source, R.id.cb_health_data, "field 'cb_health_data'");
    target.cb_health_data = finder.castView(view, R.id.cb_health_data, "field 'cb_health_data'");
    view = finder.findRequiredView(source, R.id.cb_electronic_archives, "field 'cb_electronic_archives'");
    target.cb_electronic_archives = finder.castView(view, R.id.cb_electronic_archives, "field 'cb_electronic_archives'");
    view = finder.findRequiredView(source, R.id.cb_message_notification, "field 'cb_message_notification'");
    target.cb_message_notification = finder.castView(view, R.id.cb_message_notification, "field 'cb_message_notification'");
    view = finder.findRequiredView(source, R.id.cb_activities_to_push, "field 'cb_activities_to_push'");
    target.cb_activities_to_push = finder.castView(view, R.id.cb_activities_to_push, "field 'cb_activities_to_push'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // ll_visible is only a click target, so no field receives it. DebouncingOnClickListener drops
    // a tap that follows another one too closely, so one touch gives one onViewClicked call.
    view = finder.findRequiredView(source, R.id.ll_visible, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.cb_personal_data = null;
    target.cb_careData_reports = null;
    target.cb_health_data = null;
    target.cb_electronic_archives = null;
    target.cb_message_notification = null;
    target.cb_activities_to_push = null;
    target.mTitleBar = null;
  }
}
