/*
 * Connects SignDoctorPayAct's annotated fields and its pay-button handler to views in the given
 * source. bind looks up each required id, casts it to the field's type and assigns it into the
 * target. unbind clears those same four fields. bind has to run before the activity touches radio,
 * signDoctorPayPrice, mTitleBar or layout.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.zhy.android.percent.support.PercentLinearLayout;

public class SignDoctorPayAct$$ViewBinder<T extends com.renvoro.health.customer100.ui.home.activity.SignDoctorPayAct> implements ButterKnife.ViewBinder<T> {

    public SignDoctorPayAct$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so every one of these views must exist; castView then checks the view against
        // the field's declared type.
        view = (View) finder.findRequiredView(source, com.renvoro.health.customer100.R.id.sign_doctor_pay_radio_group, "field \'radio\'");
        target.radio = (RadioGroup) finder.castView(view, com.renvoro.health.customer100.R.id.sign_doctor_pay_radio_group, "field \'radio\'");
        view = (View) finder.findRequiredView(source, com.renvoro.health.customer100.R.id.sign_doctor_pay_price, "field \'signDoctorPayPrice\'");
        target.signDoctorPayPrice = (TextView) finder.castView(view, com.renvoro.health.customer100.R.id.sign_doctor_pay_price, "field \'signDoctorPayPrice\'");
        view = (View) finder.findRequiredView(source, com.renvoro.health.customer100.R.id.title_bar, "field \'mTitleBar\'");
        target.mTitleBar = (SimpleTitleBar) finder.castView(view, com.renvoro.health.customer100.R.id.title_bar, "field \'mTitleBar\'");
        view = (View) finder.findRequiredView(source, com.renvoro.health.customer100.R.id.sign_doctor_pay_layout, "field \'layout\'");
        target.layout = (PercentLinearLayout) finder.castView(view, com.renvoro.health.customer100.R.id.sign_doctor_pay_layout, "field \'layout\'");
        view = (View) finder.findRequiredView(source, com.renvoro.health.customer100.R.id.sign_home_dorcor_to_pay, "method \'onViewClicked\'");
        // The debouncing listener means a quick double tap on the pay button calls onViewClicked
        // once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {

        // Only the view fields are cleared here; the click listener set in bind stays on the pay
        // button view itself.
        target.radio = null;
        target.signDoctorPayPrice = null;
        target.mTitleBar = null;
        target.layout = null;
    }
}
