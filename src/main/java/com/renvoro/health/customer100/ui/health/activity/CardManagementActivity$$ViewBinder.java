/*
 * Binds the title bar and seven SwitchButton fields of a CardManagementActivity to views looked up
 * by resource id, and clears them again. bind must run before the activity uses any of these
 * fields. unbind sets each field back to null, so the activity no longer holds references to the
 * views.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.suke.widget.SwitchButton;

public class CardManagementActivity$$ViewBinder<T extends CardManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception when the id is absent from source. A layout missing any
    // of these ids therefore stops binding at that field, and the quoted string names the field in
    // the error.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    // castView casts the found view to the field's declared type, here SimpleTitleBar. Each
    // remaining pair repeats this lookup-then-cast step for one switch.
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.sb_step_count, "field 'mSbStepCount'");
    target.mSbStepCount = finder.castView(view, R.id.sb_step_count, "field 'mSbStepCount'");
    view = finder.findRequiredView(source, R.id.sb_heart_rate, "field 'mSbHeartRate'");
    target.mSbHeartRate = finder.castView(view, R.id.sb_heart_rate, "field 'mSbHeartRate'");
    view = finder.findRequiredView(source, R.id.sb_body_weight, "field 'mSbBodyWeight'");
    target.mSbBodyWeight = finder.castView(view, R.id.sb_body_weight, "field 'mSbBodyWeight'");
    view = finder.findRequiredView(source, R.id.sb_blood_lipids, "field 'mSbBloodLipids'");
    target.mSbBloodLipids = finder.castView(view, R.id.sb_blood_lipids, "field 'mSbBloodLipids'");
    view = finder.findRequiredView(source, R.id.sb_sleep, "field 'mSbSleep'");
    target.mSbSleep = finder.castView(view, R.id.sb_sleep, "field 'mSbSleep'");
    view = finder.findRequiredView(source, R.id.sb_blood_pressure, "field 'mSbBloodPressure'");
    target.mSbBloodPressure = finder.castView(view, R.id.sb_blood_pressure, "field 'mSbBloodPressure'");
    view = finder.findRequiredView(source, R.id.sb_blood_sugar, "field 'mSbBloodSugar'");
    target.mSbBloodSugar = finder.castView(view, R.id.sb_blood_sugar, "field 'mSbBloodSugar'");
  }

  @Override public void unbind(T target) {
    // Nulls the same eight fields that bind assigns, one line per field. Keep this list matched
    // with bind whenever a binding is added or removed.
    target.mTitleBar = null;
    target.mSbStepCount = null;
    target.mSbHeartRate = null;
    target.mSbBodyWeight = null;
    target.mSbBloodLipids = null;
    target.mSbSleep = null;
    target.mSbBloodPressure = null;
    target.mSbBloodSugar = null;
  }
}
