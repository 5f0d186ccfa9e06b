/*
 * Connects a SelectWeight screen to its views: bind finds the title bar, weight label, ruler and
 * confirm button by id and stores them in the target's fields, and unbind clears all four.
 */
package com.renvoro.health.customer100.ui.health.activity.select_details;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.view.RulerView;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class SelectWeight$$ViewBinder<T extends SelectWeight> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.title_bar = finder.castView(view, R.id.title_bar, "field 'title_bar'");
    view = finder.findRequiredView(source, R.id.select_weight, "field 'select_weight'");
    target.select_weight = finder.castView(view, R.id.select_weight, "field 'select_weight'");
    view = finder.findRequiredView(source, R.id.select_ruler_view, "field 'ruler_view'");
    target.ruler_view = finder.castView(view, R.id.select_ruler_view, "field 'ruler_view'");
    // No click listener is attached here, unlike the other choice screens; the confirm button gets
    // its plain listener from the activity's initView, so it is not debounced.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm'");
    target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
  }

  @Override public void unbind(T target) {
    target.title_bar = null;
    target.select_weight = null;
    target.ruler_view = null;
    target.btn_confirm = null;
  }
}
