/*
 * Stores the step-total TextView and the card RecyclerView in HealthFragment's fields and puts
 * debounced click listeners on six rows. Four data rows call onDataViewClicked and two rows call
 * onBindAndCardViewClicked; each handler tells the rows apart by the clicked view's id. The
 * clickable rows are found only to attach listeners and get no fields, so unbind has just the two
 * fields to clear.
 */
package com.renvoro.health.customer100.ui.health;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

public class HealthFragment$$ViewBinder<T extends HealthFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total_step, "field 'mTvTotalStep'");
    target.mTvTotalStep = finder.castView(view, R.id.tv_total_step, "field 'mTvTotalStep'");
    view = finder.findRequiredView(source, R.id.rv_card_list, "field 'mRvCardList'");
    target.mRvCardList = finder.castView(view, R.id.rv_card_list, "field 'mRvCardList'");
    // The person-data, health-data, health-report and electronic-file rows all share this handler.
    // A missing row id fails the whole bind.
    view = finder.findRequiredView(source, R.id.ll_click_person_data, "method 'onDataViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onDataViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_health_data, "method 'onDataViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onDataViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_health_report, "method 'onDataViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onDataViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_electronic_file, "method 'onDataViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onDataViewClicked(p0);
      }
    });
    // The bind-new-device and manage-cards rows share the second handler.
    view = finder.findRequiredView(source, R.id.ll_click_bind_new_device, "method 'onBindAndCardViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBindAndCardViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_manage_new_card, "method 'onBindAndCardViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBindAndCardViewClicked(p0);
      }
    });
  }

  /**
   * Only the two fields are nulled; the row listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.mTvTotalStep = null;
    target.mRvCardList = null;
  }
}
