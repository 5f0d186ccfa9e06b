/*
 * Connects an UploadReportActivity instance to its inflated layout. bind finds each view by id,
 * casts it into the matching field of the target, and sends taps on the four clickable rows
 * (report type, treatment date, hospital, department) to the target's single onViewClicked, which
 * tells them apart by view id. unbind later sets the six view fields to null. bind needs the
 * layout to already exist, because every lookup here is a required one.
 */
package com.renvoro.health.customer100.ui.health.activity.file;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

//
//-- 由ButterKnife.Views自动生成的代码 --
//

public class UploadReportActivity$$ViewBinder<T extends UploadReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field or method description, when the id is absent from
    // source, so a layout missing any of these ids stops binding instead of leaving a null field
    // behind.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_report_type, "field 'mTvReportType'");
    target.mTvReportType = finder.castView(view, R.id.tv_report_type, "field 'mTvReportType'");
    view = finder.findRequiredView(source, R.id.tv_treatment_date, "field 'mTvTreatmentDate'");
    target.mTvTreatmentDate = finder.castView(view, R.id.tv_treatment_date, "field 'mTvTreatmentDate'");
    view = finder.findRequiredView(source, R.id.tv_treatment_hospital, "field 'mTvTreatmentHospital'");
    target.mTvTreatmentHospital = finder.castView(view, R.id.tv_treatment_hospital, "field 'mTvTreatmentHospital'");
    view = finder.findRequiredView(source, R.id.tv_treatment_department, "field 'mTvTreatmentDepartment'");
    target.mTvTreatmentDepartment = finder.castView(view, R.id.tv_treatment_department, "field 'mTvTreatmentDepartment'");
    view = finder.findRequiredView(source, R.id.rv_img_list, "field 'mRvImgList'");
    target.mRvImgList = finder.castView(view, R.id.rv_img_list, "field 'mRvImgList'");
    // All four rows share one target method, but each row gets its own debouncing listener, which
    // drops a repeat tap that comes before the listener re-enables itself.
    view = finder.findRequiredView(source, R.id.ll_click_report_type, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // p0 is the tapped row, and onViewClicked switches on its id to pick the action.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_treatment_date, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_treatment_hospital, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_click_treatment_department, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six view fields are cleared here; the click listeners attached in bind stay on
    // their views, and any use of these fields before another bind sees null.
    target.mTitleBar = null;
    target.mTvReportType = null;
    target.mTvTreatmentDate = null;
    target.mTvTreatmentHospital = null;
    target.mTvTreatmentDepartment = null;
    target.mRvImgList = null;
  }
}
