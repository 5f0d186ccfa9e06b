/*
 * Connects FindLossPasswordActivity's layout to its fields and click methods through ButterKnife:
 * bind looks up each required view by id, casts four of them into the activity's public fields and
 * attaches debounced click listeners, and unbind clears the same four fields.
 */
package com.renvoro.health.customer100.ui.login.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class FindLossPasswordActivity$$ViewBinder<T extends FindLossPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports the quoted description when the id is absent from the layout,
        // and castView does the same when the view has a different type.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = (SimpleTitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.et_phoneNumber, "field 'mPhoneNumber'");
        target.mPhoneNumber = (EditText) finder.castView(view, R.id.et_phoneNumber, "field 'mPhoneNumber'");
        view = finder.findRequiredView(source, R.id.et_verificationCode, "field 'mVerificationCode'");
        target.mVerificationCode = (EditText) finder.castView(view, R.id.et_verificationCode, "field 'mVerificationCode'");
        // This view is both a field and a click source, so its listener is attached right after
        // the cast, while view still points at it.
        view = finder.findRequiredView(source, R.id.btn_getVerificationCode, "field 'btnGetVerificationCode' and method 'onGetVCClick'");
        target.btnGetVerificationCode = (Button) finder.castView(view, R.id.btn_getVerificationCode, "field 'btnGetVerificationCode'");
        // DebouncingOnClickListener ignores a second click that arrives before the first one is
        // handled, so one tap sends one onGetVCClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetVCClick(p0);
            }
        });
        // The next button gets only a listener and no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.btn_next, "method 'onNextClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's view references; the listeners stay on the views
        // themselves.
        target.mTitleBar = null;
        target.mPhoneNumber = null;
        target.mVerificationCode = null;
        target.btnGetVerificationCode = null;
    }
}
