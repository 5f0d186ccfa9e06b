/*
 * Finds the RecyclerView of an ElectronicFileFragment by its resource id, failing if the layout
 * lacks it, and assigns it to the fragment's list field.
 */
package com.renvoro.health.customer100.ui.health.activity.file;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

public class ElectronicFileFragment$$ViewBinder<T extends com.renvoro.health.customer100.ui.health.activity.file.ElectronicFileFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'");
    target.mRvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'mRvList'");
  }

  /**
   * Unbinding clears that field again.
   */
  @Override public void unbind(T target) {
    target.mRvList = null;
  }
}
