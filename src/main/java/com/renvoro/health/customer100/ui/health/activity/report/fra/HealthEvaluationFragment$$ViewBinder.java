/*
 * Connects HealthEvaluationFragment's six view fields and its two arrow buttons to the fragment's
 * layout. bind fetches each required id, casts it to the field's type and assigns it. Both arrows
 * call onLeftRightClicked, which picks the direction by view id. unbind clears the fields but
 * leaves the arrow listeners attached.
 */
package com.renvoro.health.customer100.ui.health.activity.report.fra;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

public class HealthEvaluationFragment$$ViewBinder<T extends HealthEvaluationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If an id is missing, findRequiredView fails with the quoted field name, so any renamed
        // id in fra_health_evaluation must be changed here and in the @Bind annotation together.
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.cpb_progress_total_score, "field 'mCpbProgressTotalScore'");
        target.mCpbProgressTotalScore = finder.castView(view, R.id.cpb_progress_total_score, "field 'mCpbProgressTotalScore'");
        view = finder.findRequiredView(source, R.id.tv_total_score, "field 'mTvTotalScore'");
        target.mTvTotalScore = finder.castView(view, R.id.tv_total_score, "field 'mTvTotalScore'");
        view = finder.findRequiredView(source, R.id.rv_health_circle_list, "field 'mRvHealthCircleList'");
        target.mRvHealthCircleList = finder.castView(view, R.id.rv_health_circle_list, "field 'mRvHealthCircleList'");
        view = finder.findRequiredView(source, R.id.rv_health_prompt_list, "field 'mRvHealthPromptList'");
        target.mRvHealthPromptList = finder.castView(view, R.id.rv_health_prompt_list, "field 'mRvHealthPromptList'");
        view = finder.findRequiredView(source, R.id.tv_doctor_advises, "field 'mTvDoctorAdvises'");
        target.mTvDoctorAdvises = finder.castView(view, R.id.tv_doctor_advises, "field 'mTvDoctorAdvises'");
        view = finder.findRequiredView(source, R.id.ll_click_left_arrow, "method 'onLeftRightClicked'");
        // The debouncing listener drops a second click that arrives before the first is handled,
        // so a double tap moves the time position once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeftRightClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_click_right_arrow, "method 'onLeftRightClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeftRightClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared; mSelectTimePos is not touched and survives the view.
        target.mTvDate = null;
        target.mCpbProgressTotalScore = null;
        target.mTvTotalScore = null;
        target.mRvHealthCircleList = null;
        target.mRvHealthPromptList = null;
        target.mTvDoctorAdvises = null;
    }
}
