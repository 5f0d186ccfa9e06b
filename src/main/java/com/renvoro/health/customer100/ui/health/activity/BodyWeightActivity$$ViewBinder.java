/*
 * Binds the body-weight screen's views and click handlers onto a BodyWeightActivity instance. bind
 * looks up nine views by id and stores them in the activity's fields, then attaches debouncing
 * click listeners to five layout ids that forward to two handler methods. unbind clears only the
 * view fields and leaves the click listeners attached to their views.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

public class BodyWeightActivity$$ViewBinder<T extends BodyWeightActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the inflated layout, and the quoted
   * description string is used in that error, so a layout change that drops an id fails at bind
   * time rather than later with a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts the found view to the type of the field it is assigned to, so the layout
    // element for each id must match the declared field type.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_card_time, "field 'mTvCardTime'");
    target.mTvCardTime = finder.castView(view, R.id.tv_card_time, "field 'mTvCardTime'");
    view = finder.findRequiredView(source, R.id.lcv_body_weight, "field 'mLcvBodyWeight'");
    target.mLcvBodyWeight = finder.castView(view, R.id.lcv_body_weight, "field 'mLcvBodyWeight'");
    view = finder.findRequiredView(source, R.id.ttb_week_mouth_year, "field 'mTtbWeekMouthYear'");
    target.mTtbWeekMouthYear = finder.castView(view, R.id.ttb_week_mouth_year, "field 'mTtbWeekMouthYear'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_body_weight, "field 'mTvBodyWeight'");
    target.mTvBodyWeight = finder.castView(view, R.id.tv_body_weight, "field 'mTvBodyWeight'");
    view = finder.findRequiredView(source, R.id.tv_body_weight_status, "field 'mTvBodyWeightStatus'");
    target.mTvBodyWeightStatus = finder.castView(view, R.id.tv_body_weight_status, "field 'mTvBodyWeightStatus'");
    // The two proportion views are stored as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.v_proportion_left, "field 'mVProportionLeft'");
    target.mVProportionLeft = view;
    view = finder.findRequiredView(source, R.id.v_proportion_right, "field 'mVProportionRight'");
    target.mVProportionRight = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread
    // re-enables clicking, so a quick double tap calls the handler only once.
    view = finder.findRequiredView(source, R.id.ll_click_left_arrow, "method 'onLeftRightDateClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftRightDateClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_right_arrow, "method 'onLeftRightDateClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftRightDateClicked(p0);
      }
    });
    // These three ids share onOperationClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_click_record, "method 'onOperationClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperationClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_measure, "method 'onOperationClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperationClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_delete, "method 'onOperationClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperationClicked(p0);
      }
    });
  }

  /**
   * Only the view fields are nulled here, so the activity stops holding its views after unbind.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvCardTime = null;
    target.mLcvBodyWeight = null;
    target.mTtbWeekMouthYear = null;
    target.mTvDate = null;
    target.mTvBodyWeight = null;
    target.mTvBodyWeightStatus = null;
    target.mVProportionLeft = null;
    target.mVProportionRight = null;
  }
}
