/*
 * Wires ForgetPwd's layout to the activity through ButterKnife. bind finds each required view by
 * id, casts four of them into the activity's fields, and routes clicks on the code link and the
 * finish, register and forget_pwd_have_a_look views into the single onViewClick method.
 * onViewClick tells these apart by view id. unbind clears the four fields again.
 */
package com.renvoro.health.customer100.ui.login.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

public class ForgetPwd$$ViewBinder<T extends ForgetPwd> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted descriptions only name the field or method in the message shown when the id
        // is missing.
        view = finder.findRequiredView(source, R.id.forget_pwd_et_phoneNumber, "field 'forget_pwd_et_phoneNumber'");
        target.forget_pwd_et_phoneNumber = (EditText) finder.castView(view, R.id.forget_pwd_et_phoneNumber, "field 'forget_pwd_et_phoneNumber'");
        // This TextView is both a field and a click source. The listener passes the view itself,
        // so the switch in onViewClick sees the tv_forget_pwd_getVerificationCode id.
        view = finder.findRequiredView(source, R.id.tv_forget_pwd_getVerificationCode, "field 'tv_forget_pwd_getVerificationCode' and method 'onViewClick'");
        target.tv_forget_pwd_getVerificationCode = (TextView) finder.castView(view, R.id.tv_forget_pwd_getVerificationCode, "field 'tv_forget_pwd_getVerificationCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_forget_pwd_verificationCode, "field 'et_forget_pwd_verificationCode'");
        target.et_forget_pwd_verificationCode = (EditText) finder.castView(view, R.id.et_forget_pwd_verificationCode, "field 'et_forget_pwd_verificationCode'");
        view = finder.findRequiredView(source, R.id.et_forget_pwd_password, "field 'et_forget_pwd_password'");
        target.et_forget_pwd_password = (EditText) finder.castView(view, R.id.et_forget_pwd_password, "field 'et_forget_pwd_password'");
        // The three views bound by listener alone get no fields. Each goes through a debounced
        // listener, so one tap yields one onViewClick call.
        view = finder.findRequiredView(source, R.id.forget_pwd_btn_finish, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.forget_pwd_register, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // This is the last of the four listeners that all forward to the same onViewClick.
        view = finder.findRequiredView(source, R.id.forget_pwd_have_a_look, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields set in bind are cleared; the views keep their listeners.
        target.forget_pwd_et_phoneNumber = null;
        target.tv_forget_pwd_getVerificationCode = null;
        target.et_forget_pwd_verificationCode = null;
        target.et_forget_pwd_password = null;
    }
}
