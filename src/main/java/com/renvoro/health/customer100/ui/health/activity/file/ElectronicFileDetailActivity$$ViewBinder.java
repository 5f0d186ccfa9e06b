/*
 * Finds the title bar, the date and hospital text views and the image grid of an
 * ElectronicFileDetailActivity by resource id and assigns them to its fields. Unbinding sets them
 * back to null.
 */
package com.renvoro.health.customer100.ui.health.activity.file;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class ElectronicFileDetailActivity$$ViewBinder<T extends com.renvoro.health.customer100.ui.health.activity.file.ElectronicFileDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing one of these ids fails at bind time with an
    // error that names the field.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (SimpleTitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_hospital, "field 'mTvHospital'");
    target.mTvHospital = (TextView) finder.castView(view, R.id.tv_hospital, "field 'mTvHospital'");
    view = finder.findRequiredView(source, R.id.gv_img_show, "field 'mGvImgShow'");
    target.mGvImgShow = (GridView) finder.castView(view, R.id.gv_img_show, "field 'mGvImgShow'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields means the activity no longer holds references to its views after
    // unbinding.
    target.mTitleBar = null;
    target.mTvDate = null;
    target.mTvHospital = null;
    target.mGvImgShow = null;
  }
}
