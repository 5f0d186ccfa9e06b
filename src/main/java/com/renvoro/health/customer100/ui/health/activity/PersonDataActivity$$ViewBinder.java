/*
 * Binds PersonDataActivity's views for ButterKnife. bind looks up each layout id in the source,
 * casts the view to the field's type and stores it on the target. It also gives each of the nine
 * tappable rows a debounced listener that forwards to target.onViewClicked. unbind later nulls the
 * same 22 fields. bind must run after the layout exists, because every lookup is required.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

/**
 * Typed on T extends PersonDataActivity so subclasses bind through the same code. It writes the
 * target's fields directly, so those fields must stay non-private and keep these names and types.
 */
public class PersonDataActivity$$ViewBinder<T extends PersonDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One view variable is reused for every lookup; for a clickable row the field is assigned first
   * and the listener is then attached to that same view. findRequiredView throws when an id is
   * missing from the source, and its error names the quoted description, so a layout lacking any
   * one of these ids fails the whole bind.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the declared field type, here SimpleTitleBar, so a layout element of
    // another class under this id fails at bind time rather than on later use.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'mTvGender'");
    target.mTvGender = finder.castView(view, R.id.tv_gender, "field 'mTvGender'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
    // The description names both the field and onViewClicked because this row is stored on the
    // target and also given a click listener.
    view = finder.findRequiredView(source, R.id.ll_click_height, "field 'll_click_height' and method 'onViewClicked'");
    target.ll_click_height = finder.castView(view, R.id.ll_click_height, "field 'll_click_height'");
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, so a quick double tap opens one selection screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The view passed on is the row itself; onViewClicked picks the selection screen by its
        // id, which is why all nine rows can share this same forwarding body.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_body_height, "field 'mTvBodyHeight'");
    target.mTvBodyHeight = finder.castView(view, R.id.tv_body_height, "field 'mTvBodyHeight'");
    view = finder.findRequiredView(source, R.id.ll_click_weight, "field 'll_click_weight' and method 'onViewClicked'");
    target.ll_click_weight = finder.castView(view, R.id.ll_click_weight, "field 'll_click_weight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_body_weight, "field 'mTvBodyWeight'");
    target.mTvBodyWeight = finder.castView(view, R.id.tv_body_weight, "field 'mTvBodyWeight'");
    view = finder.findRequiredView(source, R.id.ll_click_whether_to_drink, "field 'll_click_whether_to_drink' and method 'onViewClicked'");
    target.ll_click_whether_to_drink = finder.castView(view, R.id.ll_click_whether_to_drink, "field 'll_click_whether_to_drink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_whether_to_drink, "field 'mTvWhetherToDrink'");
    target.mTvWhetherToDrink = finder.castView(view, R.id.tv_whether_to_drink, "field 'mTvWhetherToDrink'");
    view = finder.findRequiredView(source, R.id.ll_click_whether_to_smoke, "field 'll_click_whether_to_smoke' and method 'onViewClicked'");
    target.ll_click_whether_to_smoke = finder.castView(view, R.id.ll_click_whether_to_smoke, "field 'll_click_whether_to_smoke'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_whether_to_smoke, "field 'mTvWhetherToSmoke'");
    target.mTvWhetherToSmoke = finder.castView(view, R.id.tv_whether_to_smoke, "field 'mTvWhetherToSmoke'");
    view = finder.findRequiredView(source, R.id.ll_click_diet_regular, "field 'll_click_diet_regular' and method 'onViewClicked'");
    target.ll_click_diet_regular = finder.castView(view, R.id.ll_click_diet_regular, "field 'll_click_diet_regular'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_diet_regular, "field 'mTvDietRegular'");
    target.mTvDietRegular = finder.castView(view, R.id.tv_diet_regular, "field 'mTvDietRegular'");
    view = finder.findRequiredView(source, R.id.ll_click_marital_status, "field 'll_click_marital_status' and method 'onViewClicked'");
    target.ll_click_marital_status = finder.castView(view, R.id.ll_click_marital_status, "field 'll_click_marital_status'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_marital_status, "field 'mTvMaritalStatus'");
    target.mTvMaritalStatus = finder.castView(view, R.id.tv_marital_status, "field 'mTvMaritalStatus'");
    view = finder.findRequiredView(source, R.id.ll_click_cultural_level, "field 'll_click_cultural_level' and method 'onViewClicked'");
    target.ll_click_cultural_level = finder.castView(view, R.id.ll_click_cultural_level, "field 'll_click_cultural_level'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cultural_level, "field 'mTvCulturalLevel'");
    target.mTvCulturalLevel = finder.castView(view, R.id.tv_cultural_level, "field 'mTvCulturalLevel'");
    view = finder.findRequiredView(source, R.id.ll_click_career, "field 'll_click_career' and method 'onViewClicked'");
    target.ll_click_career = finder.castView(view, R.id.ll_click_career, "field 'll_click_career'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_career, "field 'mTvCareer'");
    target.mTvCareer = finder.castView(view, R.id.tv_career, "field 'mTvCareer'");
    // Last of the nine rows; a new row also needs a matching id case in onViewClicked, or its
    // clicks fall to the default branch and do nothing.
    view = finder.findRequiredView(source, R.id.ll_click_health_insurance_type, "field 'll_click_health_insurance_type' and method 'onViewClicked'");
    target.ll_click_health_insurance_type = finder.castView(view, R.id.ll_click_health_insurance_type, "field 'll_click_health_insurance_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_health_insurance_type, "field 'mTvHealthInsuranceType'");
    target.mTvHealthInsuranceType = finder.castView(view, R.id.tv_health_insurance_type, "field 'mTvHealthInsuranceType'");
  }

  /**
   * Nulls exactly the 22 fields bind set, so the target stops holding its views; the listeners
   * stay on the views, and any later use of these fields from the target throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvName = null;
    target.mTvGender = null;
    target.mTvBirthday = null;
    target.ll_click_height = null;
    target.mTvBodyHeight = null;
    target.ll_click_weight = null;
    target.mTvBodyWeight = null;
    target.ll_click_whether_to_drink = null;
    target.mTvWhetherToDrink = null;
    target.ll_click_whether_to_smoke = null;
    target.mTvWhetherToSmoke = null;
    target.ll_click_diet_regular = null;
    target.mTvDietRegular = null;
    target.ll_click_marital_status = null;
    target.mTvMaritalStatus = null;
    target.ll_click_cultural_level = null;
    target.mTvCulturalLevel = null;
    target.ll_click_career = null;
    target.mTvCareer = null;
    target.ll_click_health_insurance_type = null;
    target.mTvHealthInsuranceType = null;
  }
}
