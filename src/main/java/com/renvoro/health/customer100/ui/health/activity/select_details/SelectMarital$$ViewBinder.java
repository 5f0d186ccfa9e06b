/*
 * Connects a SelectMarital screen to its views. bind looks up the title bar and the yes and no
 * text views by id and stores them in the target's fields. It also routes clicks on both answers
 * to the single onClickView handler, and unbind clears those fields again.
 */
package com.renvoro.health.customer100.ui.health.activity.select_details;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class SelectMarital$$ViewBinder<T extends SelectMarital> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.title_bar = finder.castView(view, R.id.title_bar, "field 'title_bar'");
    view = finder.findRequiredView(source, R.id.yes, "field 'marriageYes' and method 'onClickView'");
    target.marriageYes = finder.castView(view, R.id.yes, "field 'marriageYes'");
    // Both listeners call the same method, so onClickView tells the answers apart by the clicked
    // view's id; the debouncing wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no, "field 'marriageNo' and method 'onClickView'");
    target.marriageNo = finder.castView(view, R.id.no, "field 'marriageNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * After this the three fields are null, so any later code that reads them fails with a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.title_bar = null;
    target.marriageYes = null;
    target.marriageNo = null;
  }
}
