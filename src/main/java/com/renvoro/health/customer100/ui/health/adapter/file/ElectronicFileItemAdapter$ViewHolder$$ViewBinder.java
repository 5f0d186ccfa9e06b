/*
 * Looks up the date, hospital, click area and image list views of a file row by id and stores them
 * in the holder's fields. unbind nulls all four fields so the holder drops its references to the
 * row's views.
 */
package com.renvoro.health.customer100.ui.health.adapter.file;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.view.CompatViewPageRecyclerView;

public class ElectronicFileItemAdapter$ViewHolder$$ViewBinder<T extends ElectronicFileItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_hospital, "field 'mTvHospital'");
    target.mTvHospital = finder.castView(view, R.id.tv_hospital, "field 'mTvHospital'");
    view = finder.findRequiredView(source, R.id.ll_click_all, "field 'mLlClickAll'");
    target.mLlClickAll = finder.castView(view, R.id.ll_click_all, "field 'mLlClickAll'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'");
    target.mRvList = finder.castView(view, R.id.rv_list, "field 'mRvList'");
  }

  @Override public void unbind(T target) {
    target.mTvDate = null;
    target.mTvHospital = null;
    target.mLlClickAll = null;
    target.mRvList = null;
  }
}
