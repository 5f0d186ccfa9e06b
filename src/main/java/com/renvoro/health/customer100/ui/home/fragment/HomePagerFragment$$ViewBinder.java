/*
 * Connects HomePagerFragment's recyclerView field to the view with id homepager_mRecyclerView on
 * bind, and sets the field back to null on unbind.
 */
package com.renvoro.health.customer100.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

public class HomePagerFragment$$ViewBinder<T extends HomePagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails with this field description when the layout has no such id, instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.homepager_mRecyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.homepager_mRecyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
