/*
 * Connects a SelectDietRegular screen to its title bar and to the views with ids yes and no,
 * stored in dietYes and dietNo. Clicks on both are sent to target.onClickView through debouncing
 * listeners, and unbind nulls the three fields. A missing id or a wrong view type makes bind fail
 * with the quoted description.
 */
package com.renvoro.health.customer100.ui.health.activity.select_details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

public class SelectDietRegular$$ViewBinder<T extends SelectDietRegular> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.title_bar = finder.castView(view, R.id.title_bar, "field 'title_bar'");
    view = finder.findRequiredView(source, R.id.yes, "field 'dietYes' and method 'onClickView'");
    target.dietYes = finder.castView(view, R.id.yes, "field 'dietYes'");
    // Both listeners call the same handler, which picks the answer by the id of the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no, "field 'dietNo' and method 'onClickView'");
    target.dietNo = finder.castView(view, R.id.no, "field 'dietNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * The listeners stay attached after unbind; only the three fields are cleared.
   */
  @Override public void unbind(T target) {
    target.title_bar = null;
    target.dietYes = null;
    target.dietNo = null;
  }
}
