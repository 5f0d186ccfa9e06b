/*
 * Connects a SelectSmoke screen to its views. bind finds the title bar plus the yes and no text
 * views by id, stores them in smokingYes and smokingNo, and sends clicks on either answer to
 * onClickView; unbind clears the fields.
 */
package com.renvoro.health.customer100.ui.health.activity.select_details;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class SelectSmoke$$ViewBinder<T extends SelectSmoke> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.title_bar = finder.castView(view, R.id.title_bar, "field 'title_bar'");
    // The ids yes and no are the same ones the marital screen uses, so which field a view lands in
    // depends only on which screen's layout is being bound.
    view = finder.findRequiredView(source, R.id.yes, "field 'smokingYes' and method 'onClickView'");
    target.smokingYes = finder.castView(view, R.id.yes, "field 'smokingYes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no, "field 'smokingNo' and method 'onClickView'");
    target.smokingNo = finder.castView(view, R.id.no, "field 'smokingNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_bar = null;
    target.smokingYes = null;
    target.smokingNo = null;
  }
}
