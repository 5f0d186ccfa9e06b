/*
 * Connects RegisterActivity's views. bind finds each required view by id and stores the
 * verification code, password, phone number, agreement checkbox, have-a-look text and get-code
 * button in the target's fields. It also sends clicks on the get-code button, finish button and
 * user-agreement link to onGetVCClick, onNextClick and onClickUserAgreement. unbind sets the six
 * stored fields back to null.
 */
package com.renvoro.health.customer100.ui.login.login.activity;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_verificationCode, "field 'mVerificationCode'");
    target.mVerificationCode = finder.castView(view, R.id.et_verificationCode, "field 'mVerificationCode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mSetPassword'");
    target.mSetPassword = finder.castView(view, R.id.et_password, "field 'mSetPassword'");
    // have_a_look is only stored here; its click listener is attached in the activity's initView,
    // not by this binder.
    view = finder.findRequiredView(source, R.id.have_a_look, "field 'have_a_look'");
    target.have_a_look = finder.castView(view, R.id.have_a_look, "field 'have_a_look'");
    // The get-code button is stored so the countdown can relabel and lock it, and the same view
    // gets the onGetVCClick listener.
    view = finder.findRequiredView(source, R.id.btn_getVerificationCode, "field 'btnGetVerificationCode' and method 'onGetVCClick'");
    target.btnGetVerificationCode = finder.castView(view, R.id.btn_getVerificationCode, "field 'btnGetVerificationCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGetVCClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_et_phoneNumber, "field 'mPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, R.id.register_et_phoneNumber, "field 'mPhoneNumber'");
    view = finder.findRequiredView(source, R.id.checkbox_ok, "field 'mCheckBoxOk'");
    target.mCheckBoxOk = finder.castView(view, R.id.checkbox_ok, "field 'mCheckBoxOk'");
    // The finish button and the agreement link are bound for clicks only, so they have no field to
    // fill or clear.
    view = finder.findRequiredView(source, R.id.register_btn_finish, "method 'onNextClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_agreement, "method 'onClickUserAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickUserAgreement(p0);
      }
    });
  }

  /**
   * The listeners stay on the views; only the references held by the activity are cleared.
   */
  @Override public void unbind(T target) {
    target.mVerificationCode = null;
    target.mSetPassword = null;
    target.have_a_look = null;
    target.btnGetVerificationCode = null;
    target.mPhoneNumber = null;
    target.mCheckBoxOk = null;
  }
}
