/*
 * Wires ReportTypeActivity's title bar and six check-mark images to the inflated layout, and sends
 * taps on six clickable rows to its onViewClicked. bind looks up each id in source through finder,
 * casts the view to the field's declared type and stores it on target. unbind later clears the
 * same seven fields so the activity stops holding those views. bind must run before any code reads
 * the fields, and each row listener keeps a reference to target for as long as the views exist.
 */
package com.renvoro.health.customer100.ui.health.activity.file;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class ReportTypeActivity$$ViewBinder<T extends ReportTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is needed only until it is
        // stored or given its listener.
        View view;
        // findRequiredView throws, naming the quoted field, if the layout lacks this id, so a
        // layout missing any of these ids fails here instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        // castView throws if the found view is not the field's type, for example if the layout
        // uses a plain view where an ImageView is expected.
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.iv_select_test, "field 'mIvSelectTest'");
        target.mIvSelectTest = finder.castView(view, R.id.iv_select_test, "field 'mIvSelectTest'");
        view = finder.findRequiredView(source, R.id.iv_select_inspection, "field 'mIvSelectInspection'");
        target.mIvSelectInspection = finder.castView(view, R.id.iv_select_inspection, "field 'mIvSelectInspection'");
        view = finder.findRequiredView(source, R.id.iv_select_physical_examination, "field 'mIvSelectPhysicalExamination'");
        target.mIvSelectPhysicalExamination = finder.castView(view, R.id.iv_select_physical_examination, "field 'mIvSelectPhysicalExamination'");
        view = finder.findRequiredView(source, R.id.iv_select_prescription, "field 'mIvSelectPrescription'");
        target.mIvSelectPrescription = finder.castView(view, R.id.iv_select_prescription, "field 'mIvSelectPrescription'");
        view = finder.findRequiredView(source, R.id.iv_select_case_history, "field 'mIvSelectCaseHistory'");
        target.mIvSelectCaseHistory = finder.castView(view, R.id.iv_select_case_history, "field 'mIvSelectCaseHistory'");
        view = finder.findRequiredView(source, R.id.iv_select_other, "field 'mIvSelectOther'");
        target.mIvSelectOther = finder.castView(view, R.id.iv_select_other, "field 'mIvSelectOther'");
        // Here the description names the handler rather than a field, so a missing row id is
        // reported against onViewClicked.
        view = finder.findRequiredView(source, R.id.ll_click_test, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a further click on any debounced view until the main
        // thread has run a posted task, so a fast double tap produces one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the row itself, so onViewClicked's switch on getId sees the ll_click id
                // and can pick the matching category.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_click_inspection, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_click_physical_examination, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_click_prescription, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_click_case_history, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The six rows share one handler, so the order of these lookups does not change behaviour.
        view = finder.findRequiredView(source, R.id.ll_click_other, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on the row views and still point
        // at target.
        target.mTitleBar = null;
        target.mIvSelectTest = null;
        target.mIvSelectInspection = null;
        target.mIvSelectPhysicalExamination = null;
        target.mIvSelectPrescription = null;
        target.mIvSelectCaseHistory = null;
        target.mIvSelectOther = null;
    }
}
