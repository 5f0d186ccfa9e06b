/*
 * Connects a SelectDrink screen to its title bar and to the yes and no views, stored in drinkYes
 * and drinkNo. Both forward clicks to target.onClickView, and unbind nulls the three fields. bind
 * must finish before the screen reads any of them. A missing id or a mismatched view type stops
 * binding with the quoted description.
 */
package com.renvoro.health.customer100.ui.health.activity.select_details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

public class SelectDrink$$ViewBinder<T extends SelectDrink> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.title_bar = finder.castView(view, R.id.title_bar, "field 'title_bar'");
    view = finder.findRequiredView(source, R.id.yes, "field 'drinkYes' and method 'onClickView'");
    target.drinkYes = finder.castView(view, R.id.yes, "field 'drinkYes'");
    // Debounced so that a rapid second tap in the same frame is ignored and onClickView runs once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no, "field 'drinkNo' and method 'onClickView'");
    target.drinkNo = finder.castView(view, R.id.no, "field 'drinkNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Releases the three field references only; listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.title_bar = null;
    target.drinkYes = null;
    target.drinkNo = null;
  }
}
