/*
 * Connects HealthReportActivity's view fields and its two tab click handlers to the inflated
 * layout, and clears those fields again. bind looks up each id, casts the view to the field's
 * declared type and assigns it; the two underline views are stored as plain View with no cast.
 * Both tab rows send their clicks to the same onViewClicked, which tells them apart by view id.
 * unbind nulls only the fields and leaves the click listeners on their views.
 */
package com.renvoro.health.customer100.ui.health.activity.report;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

public class HealthReportActivity$$ViewBinder<T extends HealthReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required: findRequiredView fails with an error naming the quoted field
        // if the id is not in the layout, so the layout, the @Bind annotations and these calls
        // must agree.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.vp_view_pager, "field 'mVpViewPager'");
        target.mVpViewPager = finder.castView(view, R.id.vp_view_pager, "field 'mVpViewPager'");
        view = finder.findRequiredView(source, R.id.iv_indicator_health_evaluation, "field 'mIvIndicatorHealthEvaluation'");
        target.mIvIndicatorHealthEvaluation = finder.castView(view, R.id.iv_indicator_health_evaluation, "field 'mIvIndicatorHealthEvaluation'");
        view = finder.findRequiredView(source, R.id.tv_indicator_health_evaluation, "field 'mTvIndicatorHealthEvaluation'");
        target.mTvIndicatorHealthEvaluation = finder.castView(view, R.id.tv_indicator_health_evaluation, "field 'mTvIndicatorHealthEvaluation'");
        view = finder.findRequiredView(source, R.id.v_indicator_health_evaluation, "field 'mVIndicatorHealthEvaluation'");
        target.mVIndicatorHealthEvaluation = view;
        view = finder.findRequiredView(source, R.id.iv_indicator_inquiry_record, "field 'mIvIndicatorInquiryRecord'");
        target.mIvIndicatorInquiryRecord = finder.castView(view, R.id.iv_indicator_inquiry_record, "field 'mIvIndicatorInquiryRecord'");
        view = finder.findRequiredView(source, R.id.tv_indicator_inquiry_record, "field 'mTvIndicatorInquiryRecord'");
        target.mTvIndicatorInquiryRecord = finder.castView(view, R.id.tv_indicator_inquiry_record, "field 'mTvIndicatorInquiryRecord'");
        view = finder.findRequiredView(source, R.id.v_indicator_inquiry_record, "field 'mVIndicatorInquiryRecord'");
        target.mVIndicatorInquiryRecord = view;
        view = finder.findRequiredView(source, R.id.ll_click_health_evaluation, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_click_inquiry_record, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the old view tree.
        target.mTitleBar = null;
        target.mVpViewPager = null;
        target.mIvIndicatorHealthEvaluation = null;
        target.mTvIndicatorHealthEvaluation = null;
        target.mVIndicatorHealthEvaluation = null;
        target.mIvIndicatorInquiryRecord = null;
        target.mTvIndicatorInquiryRecord = null;
        target.mVIndicatorInquiryRecord = null;
    }
}
