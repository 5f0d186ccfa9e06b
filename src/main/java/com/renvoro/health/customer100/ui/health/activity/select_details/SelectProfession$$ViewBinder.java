/*
 * Connects a SelectProfession screen to its views. bind looks up the title bar and ten profession
 * text views by id, assigns each to the matching field on the target, and gives each of the ten a
 * click listener that forwards to onClickView; unbind nulls all eleven fields. Every lookup is
 * required, so a layout missing any of these ids stops binding with an exception whose message
 * names the field. In that case the views earlier in the sequence stay bound and the later ones do
 * not.
 */
package com.renvoro.health.customer100.ui.health.activity.select_details;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

/**
 * The generic bound lets the same binder serve SelectProfession or any subclass, since every field
 * is reached through T.
 */
public class SelectProfession$$ViewBinder<T extends SelectProfession> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title bar gets no listener here; its back behaviour is set up by the activity itself in
    // initView.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.title_bar = finder.castView(view, R.id.title_bar, "field 'title_bar'");
    view = finder.findRequiredView(source, R.id.employee, "field 'employee' and method 'onClickView'");
    target.employee = finder.castView(view, R.id.employee, "field 'employee'");
    // Every option listener forwards the clicked view unchanged, so onClickView can switch on its
    // id to decide which key to return.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Each block repeats one pattern: find the view, cast it to the field's declared type, then
    // attach the forwarding listener. Adding an option needs a field, an id in the handler's
    // annotation, and a block like this.
    view = finder.findRequiredView(source, R.id.enterprise_admins, "field 'enterprise_admins' and method 'onClickView'");
    target.enterprise_admins = finder.castView(view, R.id.enterprise_admins, "field 'enterprise_admins'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.worker, "field 'worker' and method 'onClickView'");
    target.worker = finder.castView(view, R.id.worker, "field 'worker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.peasant, "field 'peasant' and method 'onClickView'");
    target.peasant = finder.castView(view, R.id.peasant, "field 'peasant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.student, "field 'student' and method 'onClickView'");
    target.student = finder.castView(view, R.id.student, "field 'student'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.professional, "field 'professional' and method 'onClickView'");
    target.professional = finder.castView(view, R.id.professional, "field 'professional'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.individual_operator, "field 'individual_operator' and method 'onClickView'");
    target.individual_operator = finder.castView(view, R.id.individual_operator, "field 'individual_operator'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unemployed, "field 'unemployed' and method 'onClickView'");
    target.unemployed = finder.castView(view, R.id.unemployed, "field 'unemployed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.retiree, "field 'retiree' and method 'onClickView'");
    target.retiree = finder.castView(view, R.id.retiree, "field 'retiree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.other, "field 'other' and method 'onClickView'");
    target.other = finder.castView(view, R.id.other, "field 'other'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Clears all eleven references bound above; the activity must not touch these fields afterwards
   * or it will hit a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.title_bar = null;
    target.employee = null;
    target.enterprise_admins = null;
    target.worker = null;
    target.peasant = null;
    target.student = null;
    target.professional = null;
    target.individual_operator = null;
    target.unemployed = null;
    target.retiree = null;
    target.other = null;
  }
}
