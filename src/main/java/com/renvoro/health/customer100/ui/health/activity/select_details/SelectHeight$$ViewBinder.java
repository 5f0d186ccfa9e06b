/*
 * Connects a SelectHeight screen to its title bar, height label, ruler and confirm button by id,
 * and clears those four fields in unbind. No click handling is bound here. SelectHeight attaches
 * its own listeners in initView, so these fields must be bound before that runs.
 */
package com.renvoro.health.customer100.ui.health.activity.select_details;

import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

public class SelectHeight$$ViewBinder<T extends SelectHeight> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.title_bar = finder.castView(view, R.id.title_bar, "field 'title_bar'");
    view = finder.findRequiredView(source, R.id.select_height, "field 'select_height'");
    target.select_height = finder.castView(view, R.id.select_height, "field 'select_height'");
    view = finder.findRequiredView(source, R.id.select_ruler_view, "field 'ruler_view'");
    // The field is ruler_view but the id looked up is select_ruler_view; the quoted description
    // names the field, not the id.
    target.ruler_view = finder.castView(view, R.id.select_ruler_view, "field 'ruler_view'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm'");
    target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
  }

  @Override public void unbind(T target) {
    target.title_bar = null;
    target.select_height = null;
    target.ruler_view = null;
    target.btn_confirm = null;
  }
}
