/*
 * Connects the doctor-signing screen to its layout. bind finds each required view by id, casts it
 * to the declared field type and stores it on the target, then attaches click handlers to three
 * more views. Each handler passes the clicked view to the target's onViewClicked, which branches
 * on the view id. unbind clears the ten view fields, while the click listeners stay on their
 * views.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class SignDoctorAct$$ViewBinder<T extends SignDoctorAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, when the layout has no view with
    // that id, so all ten fields and all three click targets must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.sign_doctor_name, "field 'signDoctorName'");
    target.signDoctorName = finder.castView(view, R.id.sign_doctor_name, "field 'signDoctorName'");
    view = finder.findRequiredView(source, R.id.sign_doctor_name1, "field 'signDoctorName1'");
    target.signDoctorName1 = finder.castView(view, R.id.sign_doctor_name1, "field 'signDoctorName1'");
    view = finder.findRequiredView(source, R.id.sign_doctor_sectionOffice, "field 'signDoctorSectionOffice'");
    target.signDoctorSectionOffice = finder.castView(view, R.id.sign_doctor_sectionOffice, "field 'signDoctorSectionOffice'");
    view = finder.findRequiredView(source, R.id.sign_doctor_age, "field 'signDoctorAge'");
    target.signDoctorAge = finder.castView(view, R.id.sign_doctor_age, "field 'signDoctorAge'");
    view = finder.findRequiredView(source, R.id.sign_doctor_phone, "field 'signDoctorPhone'");
    target.signDoctorPhone = finder.castView(view, R.id.sign_doctor_phone, "field 'signDoctorPhone'");
    view = finder.findRequiredView(source, R.id.sign_doctor_sex, "field 'signDoctorSex'");
    target.signDoctorSex = finder.castView(view, R.id.sign_doctor_sex, "field 'signDoctorSex'");
    view = finder.findRequiredView(source, R.id.sign_doctor_place, "field 'signDoctorPlace'");
    target.signDoctorPlace = finder.castView(view, R.id.sign_doctor_place, "field 'signDoctorPlace'");
    view = finder.findRequiredView(source, R.id.et_sign_doctor_desc, "field 'signDoctorDes'");
    target.signDoctorDes = finder.castView(view, R.id.et_sign_doctor_desc, "field 'signDoctorDes'");
    view = finder.findRequiredView(source, R.id.sign_doctor_head, "field 'signDoctorHead'");
    target.signDoctorHead = finder.castView(view, R.id.sign_doctor_head, "field 'signDoctorHead'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // The three click targets are looked up only to attach listeners; no field keeps a reference
    // to them.
    view = finder.findRequiredView(source, R.id.sign_perfer_dorcor, "method 'onViewClicked'");
    // DebouncingOnClickListener filters out rapid repeated taps, so a quick double tap on a sign
    // button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same target receives every click; the three listeners differ only in the view they are
    // set on.
    view = finder.findRequiredView(source, R.id.sign_home_dorcor, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_doctor_sign_act, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.signDoctorName = null;
    target.signDoctorName1 = null;
    target.signDoctorSectionOffice = null;
    target.signDoctorAge = null;
    target.signDoctorPhone = null;
    target.signDoctorSex = null;
    target.signDoctorPlace = null;
    target.signDoctorDes = null;
    target.signDoctorHead = null;
    target.mTitleBar = null;
  }
}
